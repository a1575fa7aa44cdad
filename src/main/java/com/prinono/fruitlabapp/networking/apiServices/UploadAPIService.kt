/*
 * Declares Retrofit requests for creating, editing, listing and deleting a user's photo and video
 * posts, plus the video upload steps, tag suggestions and the rewarded-ad end call. Every method
 * except getAutoSuggestTags sends an Authorization header. Most are form-encoded POSTs or
 * query-string GETs, and the thumbnail upload is multipart. Kotlin fills in defaulted parameters
 * before Retrofit builds the request, so default values are still sent unless they are null.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.myPost.MyVideosResponse
import com.prinono.fruitlabapp.model.myPost.UpdateMyVideoResponse
import com.prinono.fruitlabapp.model.myPost.photo.MyPhotoPostResponse
import com.prinono.fruitlabapp.model.upload.AutoSuggestTagsResponse
import com.prinono.fruitlabapp.model.upload.OpenVideoUploadPageResponse
import com.prinono.fruitlabapp.model.upload.ProcessVideoAfterUploadResponse
import com.prinono.fruitlabapp.model.upload.RewardAdsEndResponse
import com.prinono.fruitlabapp.model.upload.UploadAreaDetailsResponse
import com.prinono.fruitlabapp.model.upload.UploadVideoThumbnailResponse
import com.prinono.fruitlabapp.model.upload.editPhotoPost.NewPostResponse
import com.prinono.fruitlabapp.model.upload.editPhotoPost.OpenPhotoEditPost
import com.prinono.fruitlabapp.model.upload.editVideo.OpenEditVideoPageResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UploadAPIService {

    /**
     * postOrientation is nullable with no default, so callers must always pass it, and Retrofit
     * drops the field when it is null. tags defaults to an empty string, which is still sent, and
     * is_square defaults to 0.
     */
    @POST("create-new-user-post-v2")
    @FormUrlEncoded
    fun createNewUserPost(
        @Header("Authorization") auth: String,
        @Field("message") message: String,
        @Field("allow_comment") allowComment: String = "Yes",
        @Field("tags") tags: String = "",
        @Field("post_orientation") postOrientation: String?,
        @Field("is_square") isSquare: Int = 0
    ): Call<NewPostResponse>

    @POST("create-new-fact-post")
    @FormUrlEncoded
    fun createNewFactPost(
        @Header("Authorization") auth: String,
        @Field("message") message: String,
        @Field("allow_comment") allowComment: String = "Yes"
    ):Call<NewPostResponse>

    /**
     * Retrofit reads both method annotations whatever their order. images is a single string, so
     * the caller must join several images into one value before calling.
     */
    @FormUrlEncoded
    @POST("make-post-live-v2")
    fun makePostLive(
        @Header("Authorization") auth: String,
        @Field("postid") postID: String,
        @Field("images") images: String
    ): Call<NewPostResponse>

    /**
     * Each defaulted field is sent even when left at its default. A caller that changes only the
     * message therefore still sends allow_comment=Yes and empty tags and status.
     */
    @POST("update-user-post-v2")
    @FormUrlEncoded
    fun updateUserPost(
    @Header("Authorization") auth: String,
    @Field("messageboardid") messageboardid: String,
    @Field("message") message: String,
    @Field("allow_comment") allowComment: String = "Yes",
    @Field("tags") tags: String = "",
    @Field("status") status: String = ""
    ): Call<OpenPhotoEditPost>

    @POST("open-userphotopost-toedit")
    @FormUrlEncoded
    fun openUserPhotoPostEdit(
        @Header("Authorization") auth: String,
        @Field("messageboardid") messageboardid: String
    ): Call<OpenPhotoEditPost>

    /**
     * page has no default here, so the caller always chooses the page; type and filterby default
     * to fixed values that are always sent.
     */
    @POST("get-user-photo-posts")
    @FormUrlEncoded
    fun getUserPhotoPost(
        @Header("Authorization") auth: String,
        @Field("page") page: Int,
        @Field("type") type: String = "images",
        @Field("filterby" ) filterBy: String = "All"
    ):Call<MyPhotoPostResponse>

    @POST("delete-user-post")
    @FormUrlEncoded
    fun deleteUserPhotoPost(
        @Header("Authorization") auth: String,
        @Field("messageboardid") messageboardid: String
    ):Call<ResponseModel>


    /**
     * A GET whose status and page go in the query string. Because page follows the defaulted
     * status, a Kotlin caller that omits status must pass page by name.
     */
    @GET("my-videos")
    fun getMyVideos(
        @Header("Authorization") auth: String,
        @Query("status") status: String = "All",
        @Query("page") page: Int
    ): Call<MyVideosResponse>

    @POST("update-my-video-status")
    @FormUrlEncoded
    fun updateMyVideoStatus(
        @Header("Authorization") auth: String,
        @Field("videoid") videoid: String,
        @Field("status") status: String
    ): Call<UpdateMyVideoResponse>

    @POST("delete-a-video")
    @FormUrlEncoded
    fun deleteVideoPost(
        @Header("Authorization") auth: String,
        @Field("videoid") videoid: String
    ): Call<ResponseModel>

    @GET("open-edit-video-page")
    fun openEditVideoPage(
        @Header("Authorization") auth: String,
        @Query("videoid") videoid: String
    ): Call<OpenEditVideoPageResponse>

    /**
     * The only request in this interface with no Authorization header. searchtext is sent as a
     * query value, and Retrofit URL-encodes it.
     */
    @GET("es-autosuggest-tags")
    fun getAutoSuggestTags(
        @Query("searchtext") searchtext: String
    ):Call<AutoSuggestTagsResponse>

    /**
     * None of the ten fields has a default, so every one must be supplied. The reply reuses the
     * model returned by openEditVideoPage.
     */
    @POST("save-video-page-v2")
    @FormUrlEncoded
    fun saveVideoPage(
        @Header("Authorization") auth: String,
        @Field("videoid") videoid: String,
        @Field("title") title: String,
        @Field("deviceid") deviceid: String,
        @Field("age_restriction") age_restriction: String,
        @Field("description") description: String,
        @Field("allow_comment") allow_comment: String,
        @Field("video_type") video_type: String,
        @Field("gamecategoryid") gamecategoryid: String,
        @Field("gameid") gameid: String,
        @Field("tags") tags: String
    ): Call<OpenEditVideoPageResponse>

    /**
     * The empty-string defaults are still sent as empty challengechildid and gameid query values
     * rather than being left out.
     */
    @GET("open-video-upload-page")
    fun openVideoUploadPage(
        @Header("Authorization") auth: String,
        @Query("challengechildid") challengeChildId: String = "",
        @Query("gameid") gameId: String = ""
    ): Call<OpenVideoUploadPageResponse>

    @GET("get-upload-area")
    fun getUploadArea(@Header("Authorization") authorization: String): Call<UploadAreaDetailsResponse>

    /**
     * Takes the same optional challengechildid and gameid pair as openVideoUploadPage, both
     * defaulting to empty strings that are still sent; feedtype is an integer field.
     */
    @POST("process-video-after-upload-v2")
    @FormUrlEncoded
    fun processVideoAfterUpload(
        @Header("Authorization") authorization: String,
        @Field("filepath") filepath: String,
        @Field("feedtype") feedtype: Int,
        @Field("challengechildid") challengeChildId: String = "",
        @Field("gameid") gameId: String = ""
    ): Call<ProcessVideoAfterUploadResponse>

    /**
     * A multipart request. The videoid part must be a RequestBody rather than a String, and the
     * thumbnail MultipartBody.Part carries its own name and file headers, so its annotation names
     * nothing.
     */
    @Multipart
    @POST("upload-video-thumbnail")
    fun uploadVideoThumbnail(
        @Header("Authorization") auth: String,
        @Part("videoid") videoid: RequestBody,
        @Part thumbnail: MultipartBody.Part
    ):Call<UploadVideoThumbnailResponse>

    /**
     * type defaults to null, and Retrofit then drops the field, so the default call sends only the
     * header and a form with no type.
     */
    @POST("rewards-ad-end")
    @FormUrlEncoded
    fun getRewardsAdEnd(
        @Header("Authorization") auth: String,
        @Field("type") type: String? = null
    ):Call<RewardAdsEndResponse>
}
