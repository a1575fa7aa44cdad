/*
 * Forwards notification paging, counts, read and delete actions, and preference updates to a
 * NotificationRepository, and exposes that repository's LiveData. Each request method returns
 * Unit, and each observe method returns the repository's MutableLiveData. Every observe method
 * declares its Resource payload as nullable, so observers need to handle a null body. Several
 * getters share one payload type, so the getter chosen, not the type, shows which request a value
 * answers.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.notification.GetNotificationsResponse
import com.prinono.fruitlabapp.model.notification.NotificationCountResponseModel
import com.prinono.fruitlabapp.model.notification.ReadNotificationResponse
import com.prinono.fruitlabapp.model.notification.UpdateNotificationPreferenceResponse
import com.prinono.fruitlabapp.model.notification.UserNotificationPreferencesResponse
import com.prinono.fruitlabapp.repository.NotificationRepository

class NotificationViewModel : ViewModel() {

    /**
     * Created with the ViewModel and kept for its lifetime; no other state is held here.
     */
    private val notificationRepository = NotificationRepository()

    /*
API Here
 */
    fun getNotification(token: String, page: Int) {
        // page is passed through as given, with no bounds check or default first page applied
        // here.
        notificationRepository.getNotification(token, page)
    }

    fun getNotificationCount(token: String) {
        notificationRepository.getNotificationCount(token)
    }

    fun getUnreadNotificationCount(token: String) {
        notificationRepository.getUnreadNotificationCount(token)
    }

    /**
     * readNotification takes an Int id while deleteNotification takes String ids, so callers
     * convert to match each signature.
     */
    fun readNotification(token: String, notificationId: Int) {
        notificationRepository.readNotification(token, notificationId)
    }

    fun markAllRead(token: String) {
        notificationRepository.markAllRead(token)
    }

    /**
     * Both delete calls need the userId in addition to the token.
     */
    fun deleteAllNotification(token: String, userId: String) {
        notificationRepository.deleteAllNotification(token, userId)
    }

    fun deleteNotification(token: String, userId: String, notificationId: String) {
        notificationRepository.deleteNotification(token, userId, notificationId)
    }

    fun getUserNotificationPreferences(token: String) {
        notificationRepository.getUserNotificationPreferences(token)
    }

    /**
     * The seven preference flags are all Ints, forwarded positionally in the same order. Swapping
     * two at a call site still compiles, so named arguments keep comment, newPost, following,
     * donation, arcade, updates and postLiked apart.
     */
    fun updateUserNotificationPreferences(
        token: String,
        comment: Int,
        newPost: Int,
        following: Int,
        donation: Int,
        arcade: Int,
        updates: Int,
        postLiked: Int,
    ) {

        notificationRepository.updateUserNotificationPreferences(
            token,
            comment,
            newPost, following, donation, arcade, updates, postLiked
        )
    }

    /*
Response Here
 */
    fun observeNotificationsResponse(): MutableLiveData<Resource<GetNotificationsResponse?>> {
        return notificationRepository.observeNotificationsResponse()
    }

    /**
     * Total and unread counts both use NotificationCountResponseModel but come from separate
     * getters.
     */
    fun observeNotificationCountResponse(): MutableLiveData<Resource<NotificationCountResponseModel?>> {
        return notificationRepository.observeNotificationCountResponse()
    }

    fun observeUnreadNotificationCountResponse(): MutableLiveData<Resource<NotificationCountResponseModel?>> {
        return notificationRepository.observeUnreadNotificationCountResponse()
    }

    fun observeReadNotificationResponse(): MutableLiveData<Resource<ReadNotificationResponse?>> {
        return notificationRepository.observeReadNotificationResponse()
    }

    /**
     * markAllRead, readNotification and deleteNotification all report ReadNotificationResponse,
     * each through its own LiveData.
     */
    fun observeMarkAllReadResponse(): MutableLiveData<Resource<ReadNotificationResponse?>> {
        return notificationRepository.observeMarkAllReadResponse()
    }

    fun observeUserNotificationPreferencesResponse(): MutableLiveData<Resource<UserNotificationPreferencesResponse?>> {
        return notificationRepository.observeUserNotificationPreferencesResponse()
    }

    fun observeUpdateNotificationPreferenceResponse(): MutableLiveData<Resource<UpdateNotificationPreferenceResponse?>> {
        return notificationRepository.observeUpdateNotificationPreferenceResponse()
    }

    /**
     * Unlike the single delete, delete-all reports a plain ResponseModel.
     */
    fun observeDeleteAllNotificationResponse(): MutableLiveData<Resource<ResponseModel?>> {
        return notificationRepository.observeDeleteAllNotificationResponse()
    }

    fun observeDeleteNotificationResponse(): MutableLiveData<Resource<ReadNotificationResponse?>> {
        return notificationRepository.observeDeleteNotificationResponse()
    }


}
