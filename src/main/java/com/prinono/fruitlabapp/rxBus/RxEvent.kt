/*
 * Groups data classes that each carry the payload of one kind of app event; the outer class has no
 * state or members of its own and only namespaces them, so code names them as RxEvent.X. Being
 * data classes, events with equal fields compare equal.
 */
package com.prinono.fruitlabapp.rxBus

import com.prinono.fruitlabapp.model.editMyProfile.Myprofile
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.DialogStatus
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom

class RxEvent {

    /**
     * updateNotificationUI defaults to true, so a sender passes false only to report a
     * notification without asking for the UI to refresh.
     */
    data class EventNotificationReceived(
        val notificationReceived: Boolean,
        val updateNotificationUI: Boolean = true
    )

    data class EventJuiceDMReceived(
        val juiceDMReceived: Boolean
    )

    data class EventPostDeleted(
        val postId: String
    )

    data class EventRewardAdsLoaded(
        val isRewardAdsLoaded: Boolean
    )

    data class EventProfilePhotoChanged(
        val newPhotoUri: String
    )

    data class EventMoPubInitialized(
        val isMoPubInitialized: Boolean
    )

    data class ChallengeSuccessFullyCreated(
        val dialogStatus: DialogStatus,
        val challengeCreationFrom: ChallengeCreationFrom,
        val challenge_id: String
    )

    data class ChallengeSuccessFullyAccepted(
        val isChallengeAccepted: Boolean
    )

    data class PublicChallengeSuccessFullyAccepted(
        val isChallengeAccepted: Boolean
    )

    data class ChallengeAcceptedRefresh(
        val isChallengeAccepted: Boolean
    )

    data class RatingUpdated(
        val ratingPosted: Boolean
    )

    /**
     * Every count is nullable and defaults to null, so a sender may fill in only the counts it
     * has; null means not supplied rather than zero.
     */
    data class ChallengeCount(
        val total: Int? = null,
        val new: Int? = null,
        val incoming: Int? = null,
        val started: Int? = null
    )

    data class EventIsUserFollowed(
        val userId: String
    )

    /**
     * feedPostUpdate falls back to FeedPostUpdate.ACTION when a sender gives only the post.
     */
    data class EventPostUpdate(
        val post: Post,
        val feedPostUpdate: FeedPostUpdate = FeedPostUpdate.ACTION
    )

    data class EventMyProfile(
        val myProfile: Myprofile?
    )
}
