/*
 * Routes profile fetches, profile edits, password changes and image and video uploads to a
 * MyProfileRepository. It then exposes that repository's LiveData of Resource-wrapped responses.
 * The request methods above the "Response Here" block return Unit; the observe methods below hand
 * out the streams a screen watches for results. The only state held is the repository instance.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.aboutProfile.ProfileImageUploadResponse
import com.prinono.fruitlabapp.model.aboutProfile.UploadUserProfileVideoResponse
import com.prinono.fruitlabapp.model.editMyProfile.MyProfileResponse
import com.prinono.fruitlabapp.repository.MyProfileRepository

import okhttp3.MultipartBody

class MyProfileViewModel : ViewModel() {

    /**
     * One repository per ViewModel, created at construction and kept for the ViewModel's lifetime.
     */
    private val myProfileRepository = MyProfileRepository()

    /*
    API Here
     */
    fun getMyProfile(token: String) {
        myProfileRepository.getMyProfile(token)

    }

    /**
     * sendMarketingCommunication defaults to 0 but sits before two required parameters, so callers
     * that omit it must name bioStatus and biography. For example, updateMyProfile(t, "A", "B",
     * bioStatus = s, biography = b) forwards 0 for it.
     */
    fun updateMyProfile(
        token: String,
        firstName: String,
        lastName: String,
        sendMarketingCommunication: Int = 0,
        bioStatus: String, biography: String
    ) {

        myProfileRepository.updateMyProfile(
            token,
            firstName,
            lastName,
            sendMarketingCommunication,
            bioStatus,
            biography
        )
        
    }

    fun updateMyProfilePassword(token: String, password: String) {
        myProfileRepository.updateMyProfilePassword(token, password)
    }

    /**
     * Upload methods take an already built MultipartBody.Part; choosing the form name and media
     * type is left to the caller, since nothing here builds or changes the part.
     */
    fun uploadProfileImage(token: String, image: MultipartBody.Part) {
        myProfileRepository.uploadProfileImage(token, image)
    }

    fun uploadProfileImageBg(token: String, image: MultipartBody.Part) {
        myProfileRepository.uploadProfileImageBg(token, image)
    }

    fun uploadUserProfileVideo(token: String, video: MultipartBody.Part) {
        myProfileRepository.uploadUserProfileVideo(token, video)
    }

    /*
    Response Here
     */
    fun observeMyProfileResponse(): MutableLiveData<Resource<MyProfileResponse>> {
        return myProfileRepository.observeMyProfileResponse()
    }

    /**
     * Profile fetch and profile update both carry MyProfileResponse yet are exposed through two
     * separate repository getters.
     */
    fun observeUpdateMyProfileResponse(): MutableLiveData<Resource<MyProfileResponse>> {
        return myProfileRepository.observeUpdateMyProfileResponse()
    }

    fun observeUpdateMyProfilePasswordResponse(): MutableLiveData<Resource<ResponseModel>> {
        return myProfileRepository.observeUpdateMyProfilePasswordResponse()
    }

    fun observeProfileImageUploadResponse(): MutableLiveData<Resource<ProfileImageUploadResponse>> {
        return myProfileRepository.observeProfileImageUploadResponse()
    }

    /**
     * Foreground and background image uploads share ProfileImageUploadResponse; observe the getter
     * that matches the upload method called.
     */
    fun observeProfileImageBgUploadResponse(): MutableLiveData<Resource<ProfileImageUploadResponse>> {
        return myProfileRepository.observeProfileImageBgUploadResponse()
    }

    fun observeUploadUserProfileVideoResponse(): MutableLiveData<Resource<UploadUserProfileVideoResponse>> {
        return myProfileRepository.observeUploadUserProfileVideoResponse()
    }
}
