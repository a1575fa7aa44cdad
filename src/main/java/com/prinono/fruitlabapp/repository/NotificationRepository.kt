/*
 * Wraps the notification endpoints in asynchronous calls whose results are published through
 * LiveData. Each request method takes the user token, posts Resource.Loading to its own
 * MutableLiveData, enqueues a Retrofit call, and then turns the outcome into Resource.Success or
 * Resource.Error on that same LiveData. The observe methods hand out those LiveData instances, so
 * a caller subscribes through the matching observe method and then triggers the request. Results
 * arrive later, and each LiveData keeps only the latest one. All request methods share one service
 * instance and the same mapping of HTTP errors, server-reported failures and exceptions into
 * Resource.Error.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.notification.GetNotificationsResponse
import com.prinono.fruitlabapp.model.notification.NotificationCountResponseModel
import com.prinono.fruitlabapp.model.notification.ReadNotificationResponse
import com.prinono.fruitlabapp.model.notification.UpdateNotificationPreferenceResponse
import com.prinono.fruitlabapp.model.notification.UserNotificationPreferencesResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.NotificationsAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps one MutableLiveData per operation, and each one is reused across calls. If the same method
 * is called twice before the first reply arrives, both callbacks write to one LiveData, and
 * whichever callback runs last sets the value observers end with.
 */
class NotificationRepository {

    /**
     * Created once for each repository instance. The safe call on getClient() makes this nullable,
     * and every request method reaches it through ?. as well. So when no client is returned,
     * nothing is enqueued and the LiveData keeps the Loading state that was posted just before.
     */
    private val notificationsAPIService = RetrofitClient.getClient()?.create(NotificationsAPIService::class.java)

    // LiveData for getNotifications
    private var ldNotificationsResponse: MutableLiveData<Resource<GetNotificationsResponse?>> = MutableLiveData()

    // LiveData for notification count
    private var ldNotificationCountResponse: MutableLiveData<Resource<NotificationCountResponseModel?>> = MutableLiveData()

    // LiveData for unread notification count
    private var ldUnreadNotificationCountResponse: MutableLiveData<Resource<NotificationCountResponseModel?>> = MutableLiveData()

    // LiveData for read notification response
    private var ldReadNotificationResponse: MutableLiveData<Resource<ReadNotificationResponse?>> = MutableLiveData()

    // LiveData for mark all notification as read response
    private var ldMarkAllReadResponse: MutableLiveData<Resource<ReadNotificationResponse?>> = MutableLiveData()

    // LiveData for delete all notifications response
    private var ldDeleteAllNotificationResponse: MutableLiveData<Resource<ResponseModel?>> = MutableLiveData()

    // LiveData for delete a notification response
    private val ldDeleteNotificationResponse : MutableLiveData<Resource<ReadNotificationResponse?>> by lazy { MutableLiveData() }

    // LiveData for  userNotificationPreferences  response
    private var ldUserNotificationPreferencesResponse : MutableLiveData<Resource<UserNotificationPreferencesResponse?>> = MutableLiveData()

    // LiveData for   updateNotificationPreferences  response
    private var ldUpdateNotificationPreferenceResponse : MutableLiveData<Resource<UpdateNotificationPreferenceResponse?>> = MutableLiveData()

    /**
     * Function to get Notification List
     */
    fun getNotification(token: String, page : Int) {
        // Builds the authorization argument handed to the service: for token "abc" it is "bearer
        // abc". Every request method builds it the same way, with the lowercase prefix.
        val authorization = "bearer $token"

        // Loading is posted before the request so observers can show progress. postValue is used
        // because it is allowed from any thread, and it only schedules the update.
        ldNotificationsResponse.postValue(Resource.Loading())

        // enqueue returns at once and runs the request in the background. The page number is
        // passed through unchanged, so the caller keeps track of which page comes next.
        notificationsAPIService?.getNotification(authorization, page)
            ?.enqueue(object : Callback<GetNotificationsResponse> {
                // Retrofit calls onFailure when no HTTP response was obtained, for example on a
                // lost connection or a timeout.
                override fun onFailure(call: Call<GetNotificationsResponse>, t: Throwable) {
                    // The Throwable is dropped, so observers get only a fixed generic message with
                    // no error code and cannot tell one transport failure from another.
                    ldNotificationsResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<GetNotificationsResponse>,
                    response: Response<GetNotificationsResponse>
                ) {
                    // Everything that reads the response is wrapped, so an exception while parsing
                    // the error body or reading its fields ends as the generic error and does not
                    // escape the callback.
                    try {
                        // isSuccessful means an HTTP status of 200 to 299. The body is then
                        // checked for its own success flag, because a 2xx reply can still report a
                        // failure.
                        if (response.isSuccessful) {
                            val getNotificationsResponse = response.body()

                            // Only success values 1 and 0 are handled. With a null body or any
                            // other success value, nothing is posted and observers stay on
                            // Loading.
                            if (getNotificationsResponse?.success == 1) {
                                ldNotificationsResponse.postValue(Resource.Success(getNotificationsResponse))
                            } else if (getNotificationsResponse?.success == 0) {
                                // Assigns value directly instead of posting. That is only allowed
                                // on the main thread, which is where Retrofit on Android delivers
                                // enqueue callbacks. An absent server message becomes an empty
                                // string.
                                ldNotificationsResponse.value = Resource.Error(
                                    getNotificationsResponse.message ?: "",
                                    null,
                                    errorCode = getNotificationsResponse.errorCode.toString()
                                )
                            }
                        } else {
                            // Non-2xx replies are parsed as a JSON object. If there is no error
                            // body, fromJson receives null and returns null, the has() call on the
                            // next line throws, and the catch posts the generic error.
                            val jsonObjError =
                                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            // ErrorCode is read as an int and turned into text. For
                            // {"Message":"Token expired","ErrorCode":401} this gives "401", and
                            // without the key it gives "0". A non-numeric ErrorCode throws and
                            // ends in the catch.
                            val errorCode =
                                if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                            // Message is required. If the key is absent, the lookup returns null,
                            // asString throws, and the generic error is posted instead.
                            ldNotificationsResponse.postValue(
                                Resource.Error(
                                    jsonObjError["Message"].asString,
                                    null,
                                    errorCode = errorCode
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Catches every exception raised in onResponse, including the null and
                        // format cases above. The exception itself is not passed on to observers.
                        ldNotificationsResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }


    /**
     * Function to get notification count
     */
    fun getNotificationCount(token: String) {
        // Only the token is sent, with no page or filter, so the count is whatever the service
        // returns for this authorization value.
        val authorization = "bearer $token"

        // This writes to a different LiveData from getUnreadNotificationCount, although both carry
        // NotificationCountResponseModel, so observers of one count never receive the other.
        ldNotificationCountResponse.postValue(Resource.Loading())

        notificationsAPIService?.getNotificationCount(authorization)
            ?.enqueue(object : Callback<NotificationCountResponseModel> {
                override fun onFailure(call: Call<NotificationCountResponseModel>, t: Throwable) {
                    ldNotificationCountResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<NotificationCountResponseModel>,
                    response: Response<NotificationCountResponseModel>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val getNotificationCountResponse = response.body()

                            // As in getNotification, the whole body is posted on success, and
                            // observers read the count from the model.
                            if (getNotificationCountResponse?.success == 1) {
                                ldNotificationCountResponse.postValue(Resource.Success(getNotificationCountResponse))
                            } else if (getNotificationCountResponse?.success == 0) {
                                ldNotificationCountResponse.value = Resource.Error(
                                    getNotificationCountResponse.message ?: "",
                                    null,
                                    errorCode = getNotificationCountResponse.errorCode.toString()
                                )
                            }
                        } else {
                            // Uses the same error-body parsing as getNotification. A body that is
                            // not a JSON object makes Gson throw, and the catch handles it.
                            val jsonObjError =
                                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            val errorCode =
                                if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                            ldNotificationCountResponse.postValue(
                                Resource.Error(
                                    jsonObjError["Message"].asString,
                                    null,
                                    errorCode = errorCode
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ldNotificationCountResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }

    /**
     * Function to get unread notification count
     */
    fun getUnreadNotificationCount(token: String) {
        val authorization = "bearer $token"

        // Has its own Loading state, so a screen that shows both counts can track each request
        // separately.
        ldUnreadNotificationCountResponse.postValue(Resource.Loading())

        // Same request shape as getNotificationCount, but it calls a different service method. A
        // caller that needs both counts must call both methods and observe both LiveData.
        notificationsAPIService?.getUnreadNotificationCount(authorization)
            ?.enqueue(object : Callback<NotificationCountResponseModel> {
                override fun onFailure(call: Call<NotificationCountResponseModel>, t: Throwable) {
                    ldUnreadNotificationCountResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<NotificationCountResponseModel>,
                    response: Response<NotificationCountResponseModel>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val getNotificationCountResponse = response.body()

                            if (getNotificationCountResponse?.success == 1) {
                                ldUnreadNotificationCountResponse.postValue(Resource.Success(getNotificationCountResponse))
                            } else if (getNotificationCountResponse?.success == 0) {
                                // The model's errorCode is turned into text so it fits the String
                                // errorCode that Resource.Error also receives on the HTTP-error
                                // path.
                                ldUnreadNotificationCountResponse.value = Resource.Error(
                                    getNotificationCountResponse.message ?: "",
                                    null,
                                    errorCode = getNotificationCountResponse.errorCode.toString()
                                )
                            }
                        } else {
                            val jsonObjError =
                                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            val errorCode =
                                if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                            ldUnreadNotificationCountResponse.postValue(
                                Resource.Error(
                                    jsonObjError["Message"].asString,
                                    null,
                                    errorCode = errorCode
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ldUnreadNotificationCountResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }


    /** *******************************************************************************
     ********** Function to mark a notification as read by notification id.**********
     *****************************************************************************
     */
    fun readNotification(token: String, notificationId : Int) {
        val authorization = "bearer $token"

        // Posts to the single-read LiveData, which is separate from the one markAllRead uses, so
        // the two operations do not trigger each other's observers.
        ldReadNotificationResponse.postValue(Resource.Loading())

        // The notification id is sent as an Int here, while deleteNotification takes its ids as
        // Strings.
        notificationsAPIService?.readNotification(authorization, notificationId)?.enqueue(object :
            Callback<ReadNotificationResponse?> {
            override fun onFailure(call: Call<ReadNotificationResponse?>, t: Throwable) {
                ldReadNotificationResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<ReadNotificationResponse?>,
                response: Response<ReadNotificationResponse?>
            ) {
                try {
                    if(response.isSuccessful) {
                        val getReadNotificationsResponse = response.body()

                        if (getReadNotificationsResponse?.success == 1) {
                            // The response is posted as returned and is not tagged with
                            // notificationId, so an observer that needs to know which item was
                            // read must keep that id itself.
                            ldReadNotificationResponse.postValue(Resource.Success(getReadNotificationsResponse))
                        } else if (getReadNotificationsResponse?.success == 0) {
                            // The message is passed without the empty-string fallback used in
                            // getNotification, so the model's value goes straight into the Error.
                            ldReadNotificationResponse.value = Resource.Error(
                                getReadNotificationsResponse.message,
                                null,
                                errorCode = getReadNotificationsResponse.errorCode.toString()
                            )
                        }

                    } else {
                        val jsonObjError =
                            Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        val errorCode =
                            if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                        ldReadNotificationResponse.postValue(
                            Resource.Error(
                                jsonObjError["Message"].asString,
                                null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldReadNotificationResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

        })
    }

    /**
     * Function to mark all notifications as read
     */
    fun markAllRead(token: String) {
        val authorization = "bearer $token"

        // Shares ReadNotificationResponse with readNotification but has its own LiveData and
        // Loading state.
        ldMarkAllReadResponse.postValue(Resource.Loading())

        // No id or user is sent. The operation is identified only by the authorization value.
        notificationsAPIService?.markAllRead(authorization)
            ?.enqueue(object : Callback<ReadNotificationResponse?> {
                override fun onFailure(call: Call<ReadNotificationResponse?>, t: Throwable) {
                    ldMarkAllReadResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<ReadNotificationResponse?>,
                    response: Response<ReadNotificationResponse?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val getMarkAllReadResponse = response.body()

                            if (getMarkAllReadResponse?.success == 1) {
                                // Only the server's confirmation is published. No other LiveData
                                // here is refreshed, so the counts and the list need their own
                                // calls again afterwards.
                                ldMarkAllReadResponse.postValue(Resource.Success(getMarkAllReadResponse))
                            } else if (getMarkAllReadResponse?.success == 0) {
                                ldMarkAllReadResponse.value = Resource.Error(
                                    getMarkAllReadResponse.message ?: "",
                                    null,
                                    errorCode = getMarkAllReadResponse.errorCode.toString()
                                )
                            }
                        } else {
                            val jsonObjError =
                                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            val errorCode =
                                if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                            ldMarkAllReadResponse.postValue(
                                Resource.Error(
                                    jsonObjError["Message"].asString,
                                    null,
                                    errorCode = errorCode
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ldMarkAllReadResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }

    /**
     * Function to delete all notifications
     */
    fun deleteAllNotification(token: String, userId: String) {
        val authorization = "bearer $token"

        // The result type is the shared ResponseModel rather than a notification-specific model.
        ldDeleteAllNotificationResponse.postValue(Resource.Loading())

        // Unlike markAllRead, the userId is sent explicitly together with the token.
        notificationsAPIService?.deleteAllNotifications(authorization, userId)
            ?.enqueue(object : Callback<ResponseModel> {
                override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                    ldDeleteAllNotificationResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                    try {
                        if (response.isSuccessful) {
                            val responseModel = response.body()

                            if (responseModel?.success == 1) {
                                // Success is posted without changing the body. Observers must
                                // clear any list they hold themselves.
                                ldDeleteAllNotificationResponse.postValue(Resource.Success(responseModel))
                            } else if (responseModel?.success == 0) {
                                ldDeleteAllNotificationResponse.value = Resource.Error(
                                    responseModel.message,
                                    null,
                                    errorCode = responseModel.errorCode.toString()
                                )
                            }
                        } else {
                            val jsonObjError =
                                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            val errorCode =
                                if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                            ldDeleteAllNotificationResponse.postValue(
                                Resource.Error(
                                    jsonObjError["Message"].asString,
                                    null,
                                    errorCode = errorCode
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ldDeleteAllNotificationResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }

    /** *******************************************************************************
     ********** Function to delete a notification by notification id.**********
     ***************************************************************************
     */
    fun deleteNotification(token: String, userId : String , notificationId : String) {
        val authorization = "bearer $token"

        // ldDeleteNotificationResponse is created lazily, so this line also creates it if nothing
        // has accessed it yet. The instance is the same either way.
        ldDeleteNotificationResponse.postValue(Resource.Loading())

        // Arguments are forwarded in the order authorization, userId, notificationId. All are
        // Strings, so swapping two of them still compiles.
        notificationsAPIService?.deleteNotification(authorization, userId ,notificationId )?.enqueue(object :
            Callback<ReadNotificationResponse?> {
            override fun onFailure(call: Call<ReadNotificationResponse?>, t: Throwable) {
                ldDeleteNotificationResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<ReadNotificationResponse?>,
                response: Response<ReadNotificationResponse?>
            ) {
                try {
                    if(response.isSuccessful) {
                        val getDeleteNotificationsResponse = response.body()

                        if (getDeleteNotificationsResponse?.success == 1) {
                            // Tag the response with the deleted notification's id
                            getDeleteNotificationsResponse.id = notificationId
                            // Because the id is written into the body before posting, observers
                            // can tell which entry was removed, even when several deletes share
                            // this one LiveData.
                            ldDeleteNotificationResponse.postValue(Resource.Success(getDeleteNotificationsResponse))
                        } else if (getDeleteNotificationsResponse?.success == 0) {
                            // Failure results are not tagged with the id, so on an error observers
                            // cannot tell which delete failed.
                            ldDeleteNotificationResponse.value = Resource.Error(
                                getDeleteNotificationsResponse.message,
                                null,
                                errorCode = getDeleteNotificationsResponse.errorCode.toString()
                            )
                        }

                    } else {
                        val jsonObjError =
                            Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        val errorCode =
                            if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                        ldDeleteNotificationResponse.postValue(
                            Resource.Error(
                                jsonObjError["Message"].asString,
                                null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldDeleteNotificationResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

        })
    }
    /**
     *  Function to get  user Notification Preferences.
     */
    fun getUserNotificationPreferences(token: String) {
        val authorization = "bearer $token"

        // Fetches the stored preference flags. The update method below posts to a different
        // LiveData, so reading and writing preferences are observed separately.
        ldUserNotificationPreferencesResponse.postValue(Resource.Loading())

        // The service method needs only the authorization value, so these are the preferences of
        // the user behind the token.
        notificationsAPIService?.getUserNotificationPreferences(authorization)
            ?.enqueue(object : Callback<UserNotificationPreferencesResponse> {
                override fun onFailure(call: Call<UserNotificationPreferencesResponse>,
                                       t: Throwable
                ) {
                    ldUserNotificationPreferencesResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<UserNotificationPreferencesResponse>,
                    response: Response<UserNotificationPreferencesResponse>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val getNotifyReadResponse = response.body()

                            if (getNotifyReadResponse?.success == 1) {
                                // The whole response is posted, and observers read the individual
                                // flags from the model.
                                ldUserNotificationPreferencesResponse.postValue(Resource.Success(getNotifyReadResponse))
                            } else if (getNotifyReadResponse?.success == 0) {
                                ldUserNotificationPreferencesResponse.value = Resource.Error(
                                    getNotifyReadResponse.message,
                                    null,
                                    errorCode = getNotifyReadResponse.errorCode.toString()
                                )
                            }
                        } else {
                            val jsonObjError =
                                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            val errorCode =
                                if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                            ldUserNotificationPreferencesResponse.postValue(
                                Resource.Error(
                                    jsonObjError["Message"].asString,
                                    null,
                                    errorCode = errorCode
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ldUserNotificationPreferencesResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }

    /**
     *  Function to Update  user Notification Preferences.
     */
    fun updateUserNotificationPreferences(
        token: String ,
        comment : Int,
        newPost : Int,
        following : Int,
        donation : Int,
        arcade : Int,
        updates : Int,
        postLiked : Int
    ) {
        // Uses the same authorization format as the other methods. The seven Int flags follow in
        // the order the service method declares them.
        val authorization = "bearer $token"
        // Loading is posted before any check on the flags. Their values are sent exactly as given.
        ldUpdateNotificationPreferenceResponse.postValue(Resource.Loading())

        // The flags are passed by position in this exact order. Since all of them are Int,
        // swapping two at a call site still compiles but changes the wrong preference.
        notificationsAPIService?.updateUserNotificationPreferences(authorization,comment,newPost,following,donation,arcade,updates,postLiked)
            ?.enqueue(object : Callback<UpdateNotificationPreferenceResponse> {
                override fun onFailure(call: Call<UpdateNotificationPreferenceResponse>,
                                       t: Throwable
                ) {
                    ldUpdateNotificationPreferenceResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<UpdateNotificationPreferenceResponse>,
                    response: Response<UpdateNotificationPreferenceResponse>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val getUpdatedPreferencesResponse = response.body()

                            if (getUpdatedPreferencesResponse?.success == 1) {
                                // Only the update's own result is published. The preferences
                                // LiveData is not refreshed, so a caller that wants the stored
                                // values afterwards must call getUserNotificationPreferences
                                // again.
                                ldUpdateNotificationPreferenceResponse.postValue(Resource.Success(getUpdatedPreferencesResponse))
                            } else if (getUpdatedPreferencesResponse?.success == 0) {
                                // Applies the same empty-string fallback for the message as
                                // getNotification.
                                ldUpdateNotificationPreferenceResponse.value = Resource.Error(
                                    getUpdatedPreferencesResponse.message ?: "",
                                    null,
                                    errorCode = getUpdatedPreferencesResponse.errorCode.toString()
                                )
                            }
                        } else {
                            val jsonObjError =
                                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            val errorCode =
                                if (jsonObjError.has("ErrorCode")) jsonObjError["ErrorCode"].asInt.toString() else "0"

                            ldUpdateNotificationPreferenceResponse.postValue(
                                Resource.Error(
                                    jsonObjError["Message"].asString,
                                    null,
                                    errorCode = errorCode
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ldUpdateNotificationPreferenceResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }

    /**
     * Function to observe getNotification Response
     */
    fun observeNotificationsResponse(): MutableLiveData<Resource<GetNotificationsResponse?>> {
        // Returns the same instance every time, so subscribing before or after getNotification
        // both work. An observer that starts later still receives the last stored value.
        return ldNotificationsResponse
    }

    /**
     * Function to observe getUnreadNotificationCount response
     */
    fun observeUnreadNotificationCountResponse(): MutableLiveData<Resource<NotificationCountResponseModel?>> {
        // Only results of getUnreadNotificationCount arrive here. The total count has its own
        // observe method below.
        return ldUnreadNotificationCountResponse
    }

    /**
     * Function to observe getNotificationCount response
     */
    fun observeNotificationCountResponse(): MutableLiveData<Resource<NotificationCountResponseModel?>> {
        // Results of getNotificationCount. This is separate from the unread-count LiveData above,
        // even though the types match.
        return ldNotificationCountResponse
    }

    /**
     * Function to observe read Notification Response
     */
    fun observeReadNotificationResponse(): MutableLiveData<Resource<ReadNotificationResponse?>> {
        // Results of readNotification only. mark-all results arrive through
        // observeMarkAllReadResponse.
        return ldReadNotificationResponse
    }

    /**
     * Function to observer mark all read notification Response
     */
    fun observeMarkAllReadResponse(): MutableLiveData<Resource<ReadNotificationResponse?>> {
        // The return type is MutableLiveData, so a caller could also write into it, and every
        // other observer of this instance would see that write.
        return ldMarkAllReadResponse
    }

    /**
     * Function to observer deleteAllNotification Response
     */
    fun observeDeleteAllNotificationResponse(): MutableLiveData<Resource<ResponseModel?>> {
        // Results of deleteAllNotification, carried as the shared ResponseModel.
        return ldDeleteAllNotificationResponse
    }

    /**
     * Function to observe deleteNotification Response
     */
    fun observeDeleteNotificationResponse(): MutableLiveData<Resource<ReadNotificationResponse?>> {
        // If this is called before any delete, it triggers the lazy creation, and later
        // deleteNotification calls post to that same instance.
        return ldDeleteNotificationResponse
    }

    /**
     * Function to observe  userNotificationPreferences  Response
     */
    fun observeUserNotificationPreferencesResponse() : MutableLiveData<Resource<UserNotificationPreferencesResponse?>> {
        // Holds the most recent fetch of the preferences. It is not updated by
        // updateUserNotificationPreferences.
        return ldUserNotificationPreferencesResponse
    }

    /**
     * Function to observe  updateNotificationPreferences  Response
     */
    fun observeUpdateNotificationPreferenceResponse() : MutableLiveData<Resource<UpdateNotificationPreferenceResponse?>> {
        // Holds the result of the most recent update call. A new update replaces it with Loading
        // before its reply arrives.
        return ldUpdateNotificationPreferenceResponse
    }

}
