package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.aboutProfile.OpenSocialPageResponse
import com.prinono.fruitlabapp.model.aboutProfile.PlayerReferralDataResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

//====================== Separate APIService for Social Links  ======================
interface AboutProfileAPIService {

    //region========================= OPEN Social API ======================================
    @GET("open-social-page")
    fun openSocialPage(@Header("Authorization") authorization: String): Call<OpenSocialPageResponse>
    //endregion

    //region========================= SAVE Social API ======================================

    @FormUrlEncoded
    @POST("save-social-page")
    fun saveSocialPage(@Header("Authorization") authorization: String,
                       @Field("twitter") twitter: String = "",
                       @Field("facebook") facebook: String = "",
                       @Field("instagram") instagram: String = "",
                       @Field("paypal") paypal: String = "",
                       @Field("youtube") youtube: String = "",
                       @Field("twitch") twitch: String = "",
                       @Field("discord") discord: String = "",
                       @Field("biostatus") bioStatus: String = "",
                       @Field("tiktok") tiktok: String = ""): Call<ResponseModel>
    //endregion


    // region========================= Get Player Referral Data ======================================
    @GET("get-player-referral-data")
    fun getPlayerReferralData(@Header("Authorization") authorization: String): Call<PlayerReferralDataResponse>
    //endregion
}
