package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.aboutProfile.OpenSocialPageResponse
import com.prinono.fruitlabapp.model.aboutProfile.PlayerReferralDataResponse
import com.prinono.fruitlabapp.repository.AboutProfileRepository

/**
 * A thin layer over one AboutProfileRepository per view model instance. The request methods return
 * nothing; each result arrives through the LiveData from the matching observe method.
 */
class AboutProfileViewModel : ViewModel() {

    /** Variable of [AboutProfileRepository] class*/
    private val aboutProfileRepository = AboutProfileRepository()

    /**
     * Calls [AboutProfileRepository]'s openSocialPage method to open the social page of the request player
     * @param token (String) of the requesting player.
     */
    fun openSocialPage(token: String) {
        // The outcome is published to the LiveData from observeOpenSocialPageResponse, not
        // returned here.
        aboutProfileRepository.openSocialPage(token)
    }

    /**
     * Calls [AboutProfileRepository]'s saveSocialPage method to save details of social page of the request player
     * @param token Token (String) of the requesting player.
     * @param twitter twitter (String) which is required to save the twitter link of the requested player
     * @param facebook facebook (String) which is required to save the facebook link of the requested player
     * @param instagram instagram (String) which is required to save the instagram link of the requested player
     * @param paypal paypal (String) which is required to save the paypal link of the requested player
     * @param youtube youtube (String) which is required to save the youtube link of the requested player
     * @param twitch twitch (String) which is required to save the twitch link of the requested player
     * @param discord discord (String) which is required to save the discord link of the requested player
     * @param bioStatus bioStatus (String) which is required to save the about of the requested player
     * @param tiktok tiktok (String) which is required to save the tiktok link of the requested player
     */
    fun saveSocialPage(
        token: String,
        twitter: String = "",
        facebook: String = "",
        instagram: String = "",
        paypal: String = "",
        youtube: String = "",
        twitch: String = "",
        discord: String = "",
        bioStatus: String = "",
        tiktok: String = ""
    ) {
        // All ten arguments are Strings passed by position, so a swapped order would still
        // compile. Keep this order in line with the repository's parameters. Any field the caller
        // leaves out reaches the repository as an empty string.
        aboutProfileRepository.saveSocialPage(
            token, twitter, facebook, instagram, paypal, youtube, twitch, discord, bioStatus, tiktok
        )
    }

    /**
     * Calls [AboutProfileRepository]'s getPlayerReferralData method to get invite data of player
     * @param token Token (String) of the requesting player.
     */
    fun getPlayerReferralData(token: String) {
        // The referral data is delivered through observePlayerReferralDataResponse.
        aboutProfileRepository.getPlayerReferralData(token)
    }

    /**
     * Calls [AboutProfileRepository]'s observeOpenSocialPageResponse method to observes the [OpenSocialPageResponse] LiveData
     *returns [LiveData][androidx.lifecycle.LiveData] of type Resource<OpenSocialPageResponse>
     */
    fun observeOpenSocialPageResponse(): MutableLiveData<Resource<OpenSocialPageResponse>> {
        // This is handed out as MutableLiveData, so callers can also set values on it, not only
        // observe it.
        return aboutProfileRepository.observeOpenSocialPageResponse()
    }

    /**
     * Calls [AboutProfileRepository]'s observeSaveSocialPageResponse method to observes the [ResponseModel] LiveData
     *returns [LiveData][androidx.lifecycle.LiveData] of type Resource<ResponseModel>
     */
    fun observeSaveSocialPageResponse(): MutableLiveData<Resource<ResponseModel>> {
        return aboutProfileRepository.observeSaveSocialPageResponse()
    }

    /**
     * Calls [AboutProfileRepository]'s observePlayerReferralDataResponse method to observes the [PlayerReferralDataResponse] LiveData
     *returns [LiveData][androidx.lifecycle.LiveData] of type Resource<PlayerReferralDataResponse>
     */
    fun observePlayerReferralDataResponse(): MutableLiveData<Resource<PlayerReferralDataResponse>> {
        return aboutProfileRepository.observePlayerReferralDataResponse()
    }
}
