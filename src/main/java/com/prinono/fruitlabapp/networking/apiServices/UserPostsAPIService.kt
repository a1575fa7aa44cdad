/*
 * Declares Retrofit requests for post feeds, single posts, video pages, ad tracking, ratings,
 * reposts, reports and featured players. The feed variants all post to one endpoint and differ by
 * the mode field and the filter fields beside it, while the two generic methods pass caller-built
 * fields through a map. Most requests carry the user token as a form field. rateVideo, rePost,
 * removeRepost, reportPost and reportBugToServer send it as an Authorization header, and
 * getHomepageFeaturedPlayers takes no parameters.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.homepage.HomepageFeaturedPlayersResponse
import com.prinono.fruitlabapp.model.homepage.RateVideoModel
import com.prinono.fruitlabapp.model.playlist.DeletePlaylistPostResponse
import com.prinono.fruitlabapp.model.singlePhotoPost.SinglePhotoPostResponse
import com.prinono.fruitlabapp.model.userPosts.AdStartedResponse
import com.prinono.fruitlabapp.model.userPosts.OpenVideoPageResponse
import com.prinono.fruitlabapp.model.userPosts.UserPostsResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserPostsAPIService {

    /**
     * exceptvideoid defaults to an empty string that is still sent; feedtype has no default and
     * must always be passed.
     */
    @POST("get-user-posts-v2")
    @FormUrlEncoded
    fun getUserPosts(
        @Field("page") page: Int,
        @Field("mode") mode: String = "home",
        @Field("token") token: String,
        @Field("feedtype") feedType: String,
        @Field("exceptvideoid") exceptVideoId: String = ""
    ): Call<UserPostsResponse>

    @POST("get-user-posts-v2")
    @FormUrlEncoded
    fun getUserPostsByTags(
        @Field("page") page: Int,
        @Field("mode") mode: String = "tag",
        @Field("token") token: String,
        @Field("tag") tag: String
    ): Call<UserPostsResponse>

    /**
     * The game id is sent as typeid next to a fixed type code. getUserPostsOfParticularUser uses
     * the same typeid field for a user id.
     */
    @POST("get-user-posts-v2")
    @FormUrlEncoded
    fun getUserPostsOfParticularGame(
        @Field("page") page: Int,
        @Field("mode") mode: String = "game",
        @Field("token") token: String,
        @Field("type") type: String = "g101",
        @Field("typeid") gameId: String
    ): Call<UserPostsResponse>

    @POST("get-user-posts-v2")
    @FormUrlEncoded
    fun getUserPostsOfPlaylist(
        @Field("page") page: Int,
        @Field("mode") mode: String = "playlist",
        @Field("token") token: String,
        @Field("playlistid") playlistId: String
    ): Call<UserPostsResponse>

    /**
     * token is nullable, and Retrofit omits a null field, so a call without a token sends no token
     * field. sortby is also dropped when null but is sent empty with its default.
     */
    @POST("get-user-posts-v2")
    @FormUrlEncoded
    fun getUserPostsOfParticularUser(
        @Field("page") page: Int,
        @Field("mode") mode: String = "user",
        @Field("token") token: String?,
        @Field("type") type: String = "u101",
        @Field("typeid") userId: String,
        @Field("sortby") sortBy: String? = ""
    ): Call<UserPostsResponse>

    /**
     * Unlike the other feed variants it sends no page field. postid defaults to an empty string,
     * which is still sent.
     */
    @POST("get-user-posts-v2")
    @FormUrlEncoded
    fun getSingleUserPosts(
        @Field("mode") mode: String = "post",
        @Field("postid") postId: String = "",
        @Field("token") token: String?
    ): Call<UserPostsResponse>

    @POST("open-video-page")
    @FormUrlEncoded
    fun openVideoPage(
        @Field("videoid") videoId: String,
        @Field("token") token: String
    ):Call<OpenVideoPageResponse>

    /**
     * ad_skipped is an Int, so the caller must turn its skip flag into a number before calling.
     */
    @POST("ad-completed")
    @FormUrlEncoded
    fun adCompleted(
        @Field("token") token: String,
        @Field("enc_pipsbankid") encPipsBankId: String,
        @Field("ad_skipped") adSkipped: Int
    ): Call<ResponseModel>

    /**
     * None of the five fields has a default, so every one must be supplied on each call.
     */
    @POST("ad-started")
    @FormUrlEncoded
    fun adStarted(
        @Field("token") token: String,
        @Field("enc_videoid") encVideoId: String,
        @Field("enc_viewid") encViewId: String,
        @Field("vocid") vocId: String,
        @Field("usercountryid") countryId: String
    ):Call<AdStartedResponse>

    @POST("record-video-view-v2")
    @FormUrlEncoded
    fun recordVideoView(
        @Field("videoid") videoId: String,
        @Field("token") token: String,
    ): Call<ResponseModel>

    @POST("rate-a-video-v2")
    @FormUrlEncoded
    fun rateVideo(
        @Header("Authorization") token: String,
        @Field("entityid") entityId: String,
        @Field("rating") rating: String,
        @Field("entitytype") entityType: Int
    ):Call<RateVideoModel>

    /**
     * Each map entry becomes a form field. A HashMap gives no ordering, and an empty map sends
     * only the header.
     */
    @POST("re-post")
    @FormUrlEncoded
    fun rePost(
        @Header("Authorization") token: String,
        @FieldMap params: HashMap<String, String>
    ): Call<ResponseModel>

    /**
     * The repostId parameter is sent under the field name postid.
     */
    @POST("remove-re-post")
    @FormUrlEncoded
    fun removeRepost(
        @Header("Authorization") token: String,
        @Field("postid") repostId: String
    ): Call<DeletePlaylistPostResponse>

    /**
     * Sends the same fields as reportBugToServer; the two differ only in endpoint path.
     */
    @POST("report-video")
    @FormUrlEncoded
    fun reportPost(
        @Header("Authorization") token: String,
        @Field("entityid") entityId: String,
        @Field("entitytype") entityType: Int,
        @Field("reason") reason: String
    ):Call<ResponseModel>

    @POST("report-bug")
    @FormUrlEncoded
    fun reportBugToServer(
        @Header("Authorization") token: String,
        @Field("entityid") entityId: String,
        @Field("entitytype") entityType: Int,
        @Field("reason") reason: String
    ):Call<ResponseModel>

    @POST("get-single-photo-post")
    @FormUrlEncoded
    fun getSinglePhotoPost(
        @Field("messageboardid") messageBoardId: String,
        @Field("token") token: String
    ):Call<SinglePhotoPostResponse>

    /**
     * Has no parameters or headers, so the request is identical for every caller.
     */
    @GET("get-featured-apps")
    fun getHomepageFeaturedPlayers():Call<HomepageFeaturedPlayersResponse>

    /**
     * page is its own parameter; a page key inside the map adds a second page field to the form
     * instead of replacing it.
     */
    @POST("slice-next-list-v1")
    @FormUrlEncoded
    fun getGenericUserSlicePosts(
        @Field("page") page: Int,
        @FieldMap params: HashMap<String, String>
    ): Call<UserPostsResponse>

    /**
     * Uses the same endpoint as the feed variants above but has no fixed mode or token field, so
     * mode, token and any filters come only from the map.
     */
    @POST("get-user-posts-v2")
    @FormUrlEncoded
    fun getGenericUserPosts(
        @Field("page") page: Int,
        @FieldMap params: HashMap<String, String>
    ): Call<UserPostsResponse>
}
