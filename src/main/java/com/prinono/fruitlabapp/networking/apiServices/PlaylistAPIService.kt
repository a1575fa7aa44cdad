/*
 * Declares Retrofit endpoints for creating, editing and deleting a user's playlists, changing the
 * posts a playlist holds, and listing posts that can be added. Several methods share one path and
 * are told apart only by a mode value whose default is set in the method signature. Passing a
 * different mode therefore changes the server action. Create and update go as multipart forms so a
 * thumbnail file can travel with the text parts, while the rest are form-encoded or GET requests.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.playlist.CreatePlaylistResponse
import com.prinono.fruitlabapp.model.playlist.DeletePlaylistPostResponse
import com.prinono.fruitlabapp.model.playlist.OpenPlaylistEditPageResponse
import com.prinono.fruitlabapp.model.playlist.PhotoPostsToAddingPlaylistResponse
import com.prinono.fruitlabapp.model.playlist.UpdatePlaylistResponse
import com.prinono.fruitlabapp.model.playlist.UserPlayListPublicResponse
import com.prinono.fruitlabapp.model.playlist.UserPlayListResponse
import com.prinono.fruitlabapp.model.playlist.VideoPostsToAddingPlaylistResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PlaylistAPIService {

    /**
     * getUserPlayLists and getUserPlaylists differ only in capitalization. The first calls the
     * master endpoint with the Authorization header, and the second reads a player's playlists by
     * user id with no header.
     */
    @GET("get-user-playlists-master")
    fun getUserPlayLists(
        @Header("Authorization") token: String
    ): Call<UserPlayListResponse>

    @GET("get-user-playlists")
    fun getUserPlaylists(
        @Query("userid") userId: String
    ): Call<UserPlayListPublicResponse>

    /**
     * The mode part defaults to "new" as a form-typed RequestBody. A null thumbnail part is left
     * out of the multipart body, so a playlist can be created without an image.
     */
    @Multipart
    @POST("manage-user-playlists")
    fun createNewUserPlayList(
        @Header("Authorization") token: String,
        @Part("mode") mode: RequestBody = "new".toRequestBody(MultipartBody.FORM),
        @Part("title") title: RequestBody,
        @Part thumbnail: MultipartBody.Part?,
        @Part("displayorder") displayOrder: Int
    ): Call<CreatePlaylistResponse>

    /**
     * This uses the same endpoint as creation with mode "update"; playlistid selects the playlist
     * and activestatus is sent as a separate part.
     */
    @Multipart
    @POST("manage-user-playlists")
    fun updateUserPlayList(
        @Header("Authorization") token: String,
        @Part("mode") mode: RequestBody = "update".toRequestBody(MultipartBody.FORM),
        @Part("title") title: RequestBody,
        @Part thumbnail: MultipartBody.Part?,
        @Part("playlistid") playlistId: RequestBody,
        @Part("displayorder") displayOrder: Int,
        @Part("activestatus") activeStatus: RequestBody,
    ): Call<UpdatePlaylistResponse>

    /**
     * Deletion uses a form-encoded body on the same endpoint with mode "delete", so no thumbnail
     * or title is sent.
     */
    @FormUrlEncoded
    @POST("manage-user-playlists")
    fun deleteUserPlayList(
        @Header("Authorization") token: String,
        @Field("mode") mode: String = "delete",
        @Field("playlistid") playlistId: String
    ): Call<ResponseModel>

    /**
     * Adding and deleting posts share this endpoint: mode picks the action, posttype the kind of
     * post, and postids carries all ids in one string.
     */
    @FormUrlEncoded
    @POST("manage-user-playlist-posts")
    fun addUserPlaylistPosts(
        @Header("Authorization") token: String,
        @Field("mode") mode: String = "add",
        @Field("playlistid") playlistId: String,
        @Field("posttype") postType: Int,
        @Field("postids") postIds: String
    ): Call<ResponseModel>

    @FormUrlEncoded
    @POST("manage-user-playlist-posts")
    fun deleteUserPlaylistPosts(
        @Header("Authorization") token: String,
        @Field("mode") mode: String = "delete",
        @Field("playlistid") playlistId: String,
        @Field("posttype") postType: Int,
        @Field("postids") postIds: String
    ): Call<DeletePlaylistPostResponse>

    /**
     * The playlist id goes in the query string while the session travels in the header.
     */
    @GET("open-playlist-edit-page")
    fun openPlaylistEditPage(
        @Header("Authorization") token: String,
        @Query("playlistid") playlistid: String
    ): Call<OpenPlaylistEditPageResponse>

    /**
     * The photo and video variants call the same endpoint. The default posttype, 2 here and 1 for
     * videos, picks the kind, and page defaults to 1.
     */
    @GET("get-user-posts-to-addin-playlist")
    fun getUserPhotoPostsToAddingPlaylist(
        @Header("Authorization") authorization: String,
        @Query("playlistid") playListId: String,
        @Query("page") pageNumber: Int = 1,
        @Query("posttype") postType: Int = 2
    ): Call<PhotoPostsToAddingPlaylistResponse>

    @GET("get-user-posts-to-addin-playlist")
    fun getUserVideoPostsToAddingPlaylist(
        @Header("Authorization") authorization: String,
        @Query("playlistid") playListId: String,
        @Query("page") pageNumber: Int = 1,
        @Query("posttype") postType: Int = 1
    ): Call<VideoPostsToAddingPlaylistResponse>
}
