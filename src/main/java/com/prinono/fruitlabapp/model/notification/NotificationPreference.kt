/*
 * Holds one set of notification switches, each an Int that Gson reads from a capitalised JSON key.
 */
package com.prinono.fruitlabapp.model.notification

import com.google.gson.annotations.SerializedName

/**
 * A list of these arrives in UserNotificationPreferencesResponse; nType sits beside the category
 * flags and is also the single value UpdateNotificationPreferenceResponse carries.
 */
data class NotificationPreference(
    @SerializedName("Comment_Notification")
    var commentNotification: Int,
    @SerializedName("Donation_Notification")
    var donationNotification: Int,
    @SerializedName("Following_Notification")
    var followingNotification: Int,
    @SerializedName("NType")
    var nType: Int,
    @SerializedName("New_Post_Notification")
    var newPostNotification: Int,
    @SerializedName("Video_Approval_Notification")
    var videoApprovalNotification: Int,
    @SerializedName("Arcade_Notification")
    var arcadeNotification: Int,
    @SerializedName("DM_Notification")
    var dmNotification: Int,
    @SerializedName("Updates_Notification")
    var updatesNotification: Int,
    @SerializedName("PostLiked_Notification")
    var postLikedNotification: Int
)
