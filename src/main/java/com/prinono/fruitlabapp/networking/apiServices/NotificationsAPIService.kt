/*
 * Declares the Retrofit calls for the signed-in user's notifications: paging the list, marking
 * items read, deleting, counting, and reading or updating per-type preferences. Every call takes a
 * nullable Authorization value, which Retrofit omits when null. Several methods share an endpoint
 * and differ only in the fields they send and the model that parses the reply.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.notification.GetNotificationsResponse
import com.prinono.fruitlabapp.model.notification.NotificationCountResponseModel
import com.prinono.fruitlabapp.model.notification.ReadNotificationResponse
import com.prinono.fruitlabapp.model.notification.UpdateNotificationPreferenceResponse
import com.prinono.fruitlabapp.model.notification.UserNotificationPreferencesResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationsAPIService {

    @FormUrlEncoded
    @POST("get-notifications-v2")
    fun getNotification(
        @Header("Authorization") auth: String?,
        @Field("page") page: Int = 1
    ): Call<GetNotificationsResponse>

    @FormUrlEncoded
    @POST("read-notifications")
    fun readNotification(
        @Header("Authorization") auth: String?,
        @Field("id") id: Int
    ): Call<ReadNotificationResponse>

    /**
     * This uses the same endpoint as readNotification, but id is a string that defaults to empty.
     * The field is therefore sent empty instead of carrying one number.
     */
    @FormUrlEncoded
    @POST("read-notifications")
    fun markAllRead(
        @Header("Authorization") auth: String?,
        @Field("id") id: String? = ""
    ): Call<ReadNotificationResponse>

    @FormUrlEncoded
    @POST("delete-notifications")
    fun deleteNotification(
        @Header("Authorization") auth: String?,
        @Field("userid") userId: String?,
        @Field("id") id: String?
    ): Call<ReadNotificationResponse>

    /**
     * This uses the same endpoint as deleteNotification but sends no id field, and it parses the
     * reply as the generic ResponseModel.
     */
    @FormUrlEncoded
    @POST("delete-notifications")
    fun deleteAllNotifications(
        @Header("Authorization") auth: String?,
        @Field("userid") userId: String?
    ): Call<ResponseModel>

    @GET("get-notifications-count")
    fun getNotificationCount(
        @Header("Authorization") auth: String?
    ): Call<NotificationCountResponseModel>

    @GET("get-unread-notifications-count")
    fun getUnreadNotificationCount(
        @Header("Authorization") auth: String?
    ): Call<NotificationCountResponseModel>

    /**
     * This is a POST with no form fields, so the request goes out with an empty body.
     */
    @POST("get-user-notification-preferences")
    fun getUserNotificationPreferences(
        @Header("Authorization") auth: String?
    ): Call<UserNotificationPreferencesResponse>


    /**
     * Every preference defaults to 1, and all seven are always sent because they are non-null
     * Ints. A Kotlin caller that changes one flag must pass the others, or they go out as 1.
     */
    @FormUrlEncoded
    @POST("update-user-notification-preferences")
    fun updateUserNotificationPreferences(
        @Header("Authorization") auth: String?,
        @Field("comment") comment: Int = 1,
        @Field("newpost") newPost: Int = 1,
        @Field("following") following: Int = 1,
        @Field("donation") donation: Int = 1,
        @Field("arcade") arcade: Int = 1,
        @Field("updates") updates: Int = 1,
        @Field("postLiked") postLiked: Int = 1
    ): Call<UpdateNotificationPreferenceResponse>

}
