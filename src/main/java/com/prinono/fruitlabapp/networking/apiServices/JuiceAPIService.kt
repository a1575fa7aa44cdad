/*
 * Declares the Retrofit calls for chat groups, chat moderators, deleting a chat message and
 * blocking a user from juice. Every method returns the raw ResponseBody, so callers parse the
 * payload themselves and must close the body.
 */
package com.prinono.fruitlabapp.networking.apiServices

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface JuiceAPIService {

    @GET("get-chat-groups")
    fun getChatGroups(
        @Header("Authorization") auth: String?
    ): Call<ResponseBody>


    @GET("get-chat-moderators")
    fun getChatModerators(
        @Header("Authorization") auth: String?
    ): Call<ResponseBody>


    /**
     * All three identifiers go as form fields, and any that is null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("delete-chat-message")
    fun deleteChatMessage(
        @Header("Authorization") auth: String?,
        @Field("message_userid") messageUserId: String?,
        @Field("messageid") messageId: String?,
        @Field("groupid") groupId: String?
    ): Call<ResponseBody>


    @FormUrlEncoded
    @POST("block-user-from-juice")
    fun blockUserFromJuice(
        @Header("Authorization") auth: String?,
        @Field("userid_to_block") userId: String?
    ): Call<ResponseBody>

}
