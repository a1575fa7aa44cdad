/*
 * Declares the Retrofit calls for reading and editing the signed-in player's profile: fetching it,
 * updating its text fields and password, and uploading a profile image, background image or video.
 * Each call takes the Authorization value as a nullable argument, and Retrofit omits that header
 * when it is null. Text updates go as form fields, while uploads go as multipart bodies built by
 * the caller.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.aboutProfile.ProfileImageUploadResponse
import com.prinono.fruitlabapp.model.aboutProfile.UploadUserProfileVideoResponse
import com.prinono.fruitlabapp.model.editMyProfile.MyProfileResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface EditProfileAPIService {

    @GET("my-profile")
    fun getMyProfile(
        @Header("Authorization") accessToken: String?
    ): Call<MyProfileResponse>

    /**
     * send_marketing_communication defaults to 0 but sits before required fields, so Kotlin
     * callers must name the later arguments to skip it. Null names, bio status or biography are
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("update-my-profile")
    fun updateMyProfile(
        @Header("Authorization") accessToken: String?,
        @Field("firstname") firstName : String?,
        @Field("lastname") lastName : String?,
        @Field("send_marketing_communication") sendMailStatus : Int = 0,
        @Field("biostatus") bioStatus : String?,
        @Field("biography") biography : String?
    ): Call<MyProfileResponse>

    @FormUrlEncoded
    @POST("update-my-profile-password")
    fun updateMyProfilePassword(
        @Header("Authorization") accessToken: String?,
        @Field("password") password : String?
    ): Call<ResponseModel>

    @Multipart
    @POST("upload-player-profile-image")
    fun uploadProfileImage(
        @Header("Authorization") accessToken: String?,
        @Part profileImage: MultipartBody.Part?
    ): Call<ProfileImageUploadResponse>

    @Multipart
    @POST("upload-player-profile-background-image")
    fun uploadProfileImageBg(
        @Header("Authorization") accessToken: String?,
        @Part profileImageBg: MultipartBody.Part?
    ): Call<ProfileImageUploadResponse>


    @Multipart
    @POST("upload-user-profile-video")
    fun uploadUserProfileVideo(
        @Header("Authorization") accessToken: String?,
        @Part video: MultipartBody.Part?
    ): Call<UploadUserProfileVideoResponse>
}
