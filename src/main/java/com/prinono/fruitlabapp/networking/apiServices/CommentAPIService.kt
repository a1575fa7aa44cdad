/*
 * Declares the Retrofit calls for reading, posting, editing and deleting comments and replies, and
 * for loading stickers and their categories. Each method builds a Call that sends nothing until a
 * caller runs execute or enqueue on it. The read calls carry no Authorization header, while the
 * write calls take the token as a non-null argument. Entity, comment and page values travel as
 * form fields, and Kotlin default arguments fill in page 1 and an empty comment id when a caller
 * leaves them out.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.comments.CommentRepliesResponse
import com.prinono.fruitlabapp.model.comments.DeleteCommentResponse
import com.prinono.fruitlabapp.model.comments.PostCommentResponse
import com.prinono.fruitlabapp.model.comments.StickersCategoriesResponse
import com.prinono.fruitlabapp.model.comments.StickersResponse
import com.prinono.fruitlabapp.model.comments.VideoCommentResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CommentAPIService {

    /**
     * Retrofit drops a null entityid from the form. The default commentid is still sent, as an
     * empty field rather than left out.
     */
    @FormUrlEncoded
    @POST("get-video-comments")
    fun getVideoComments(
        @Field("entityid") id: String?,
        @Field("commenttype") type: Int,
        @Field("page") page: Int = 1,
        @Field("commentid") commentID: String? = ""
    ): Call<VideoCommentResponse>

    /**
     * The field names come from the map keys the caller builds, so this call fixes nothing about
     * the comment's fields beyond form encoding.
     */
    @FormUrlEncoded
    @POST("post-new-comment")
    fun postNewComment(
        @Header("Authorization") auth: String,
        @FieldMap map: Map<String, String>
    ): Call<PostCommentResponse>

    @FormUrlEncoded
    @POST("remove-comment")
    fun removeComment(
        @Header("Authorization") auth: String,
        @Field("entityid") id: String?,
        @Field("commentid") commentId: String?,
        @Field("commenttype") type: Int
    ): Call<DeleteCommentResponse>


    @FormUrlEncoded
    @POST("update-existing-comment")
    fun updateExistingComment(
        @Header("Authorization") auth: String,
        @Field("entityid") entityId: String?,
        @Field("commentid") commentId: String?,
        @Field("comment") comment: String?,
        @Field("commenttype") type: Int
    ): Call<PostCommentResponse>


    @FormUrlEncoded
    @POST("get-comment-replies")
    fun getCommentReplies(
        @Field("commentid") id: String?,
        @Field("commenttype") type: Int,
        @Field("page") page: Int = 1
    ): Call<CommentRepliesResponse>


    @FormUrlEncoded
    @POST("get-stickers-v2")
    fun getStickers(
        @Field("categoryid") id: String? = ""
    ): Call<StickersResponse>


    @GET("get-stickers-categories")
    fun getStickersCategories(): Call<StickersCategoriesResponse>

}
