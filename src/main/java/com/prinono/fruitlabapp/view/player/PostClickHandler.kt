/*
 * Serves as the click callback for profile post cards. It routes each PostAdapterClick value for
 * the tapped post to a view-model request, a new activity, a dialog or sheet, or a fragment pushed
 * through the host activity. The like, comment and repost actions first save the post in
 * profile.tempPost, so it is still there when their results come back. Like and challenge need a
 * signed-in user, and NoLoggedInUser always does; without one, each sends the user to the sign-in
 * screen.
 */
package com.prinono.fruitlabapp.view.player

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.ParamType
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.navigateToDonateScreen
import com.prinono.fruitlabapp.utility.navigateToFullVideoPage
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.navigateToSlicesVideoPage
import com.prinono.fruitlabapp.utility.repostFunctionCall
import com.prinono.fruitlabapp.utility.showPostOptions
import com.prinono.fruitlabapp.utility.showReportDialog
import com.prinono.fruitlabapp.utility.showShareOptions
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/** Dispatches post-card interactions for profile posts (share rows, repost, report, game/donate navigation, etc.). */
internal class PostClickHandler(
    private val profile: PrinonoProfileFragment,
    private val posts: MutableList<Post>,
    private val loggedInUser: User?,
) : (Post, PostAdapterClick) -> Unit {
    override fun invoke(
        post: Post,
        type: PostAdapterClick,
    ) {
        when (type) {
            PostAdapterClick.Like -> {
                // Liking needs a signed-in user. If the context is missing or getUser returns
                // null, the user goes to sign-in and no request is made.
                if (profile.context?.let { getUser(it) } == null) {
                    profile.navigateToSignInActivity()
                    return
                }
                profile.tempPost = post
                // Sends rating "1". The last argument is 1 for video posts and 2 for every other
                // post type, and a missing token or entity id becomes an empty string.
                profile.userPostsViewModel.rateVideo(
                    profile.requireActivity().getToken() ?: "",
                    post.entityId ?: "",
                    "1",
                    if (post.posttype == VIDEO_POST) 1 else 2,
                )
            }
            PostAdapterClick.EmojiYellow -> {
                // Sends the same request as Like with rating "5". It has no sign-in check and does
                // not set tempPost.
                profile.userPostsViewModel.rateVideo(
                    profile.requireActivity().getToken() ?: "",
                    post.entityId ?: "",
                    "5",
                    if (post.posttype == VIDEO_POST) 1 else 2,
                )
            }
            PostAdapterClick.JuiceLive -> {
                val chatIntent = Intent(profile.context, DirectMsgActivity::class.java)
                // Video posts keep their owner in videoOwnerId and other posts in postOwnerId. The
                // id is lowercased with Locale.ROOT, so the result is the same whatever the device
                // language.
                val postOwnerId =
                    if (post.posttype == VIDEO_POST) {
                        post.videoOwnerId ?: ""
                    } else {
                        post.postOwnerId ?: ""
                    }
                chatIntent
                    .putExtra("uid", postOwnerId.lowercase(Locale.ROOT))
                    .putExtra("type", "user")
                profile.startActivity(chatIntent)
            }
            PostAdapterClick.Comments -> {
                profile.tempPost = post
                val intent =
                    Intent(
                        profile.context,
                        CommentActivity::class.java,
                    )
                // The whole post goes into the intent under "post". Launching through reqContract
                // lets the fragment receive CommentActivity's result.
                intent.putExtra("post", post)
                profile.reqContract.launch(intent)
            }
            PostAdapterClick.Option -> {
                showPostOptions(profile, post, PostOptionCallback(profile, post))
            }
            PostAdapterClick.FollowBtn -> {
                // One call covers both follow and unfollow. FollowUnFollowObserver reads which one
                // happened from message2 in the response.
                profile.userPostsViewModel.followUnFollowResponse(
                    profile.requireActivity().getToken() ?: "",
                    post.genericPostOwnerId ?: "",
                )
            }
            PostAdapterClick.WatchVideoBtn -> {
                // Logs how far the video had played before the full video page opens.
                timber.log.Timber.i("Duration Played at UserVideoPostsFragment ${post.durationPlayed}")
                navigateToFullVideoPage(
                    profile,
                    post,
                    ParamType.PRINONO,
                )
            }
            PostAdapterClick.Slices ->
                navigateToSlicesVideoPage(
                    profile,
                    post,
                    ParamType.PRINONO,
                )
            PostAdapterClick.Repost -> {
                profile.tempPost = post
                repostFunctionCall(profile, post, profile.userPostsViewModel)
            }
            // The share chooser needs a context. If the fragment has lost its context, the tap
            // does nothing.
            PostAdapterClick.Share ->
                profile.context?.let { context ->
                    showShareOptions(
                        context,
                        ShareIntentAction(profile, post),
                        ShareToOtherAppAction(profile, post),
                    )
                }
            PostAdapterClick.Donate -> {
                navigateToDonateScreen(profile, post)
            }
            PostAdapterClick.Challenge -> {
                if (profile.context?.let { getUser(it) } != null) {
                    // Pauses and releases the player before the challenge sheet opens over the
                    // screen.
                    profile.pauseAndReleasePlayer()
                    val sheet = CreateChallengeDialogFragment()
                    sheet.arguments =
                        Bundle().apply {
                            putSerializable("creation_from", ChallengeCreationFrom.HomeActivity)
                            // When the post belongs to someone else, its owner is filled in as the
                            // opponent. On the user's own post, no opponent is set.
                            if (!post.isPostOwner) {
                                putString("opponent_id", post.genericPostOwnerId)
                                putString("opponent_name", post.displayname)
                            }
                        }
                    sheet.show(profile.requireActivity().supportFragmentManager, "CreateChallengeDialogFragment")
                } else {
                    profile.navigateToSignInActivity()
                }
            }
            PostAdapterClick.Flag ->
                showReportDialog(profile.requireActivity(), ReportReasonCallback(profile, post))
            PostAdapterClick.NoLoggedInUser ->
                profile.navigateToSignInActivity()
            PostAdapterClick.GameName -> {
                val detailFragment =
                    GameDetailFragment()
                val bundle = Bundle()
                // Passes the post's gameid to the game detail screen under "uid". The cast
                // requires the host activity to implement FragmentCallback.
                bundle.putString("uid", post.gameid)
                detailFragment.arguments = bundle
                (profile.requireActivity() as FragmentCallback).addFragment(
                    detailFragment,
                    animationType = AnimationType.RIGHT_TO_LEFT,
                )
            }
            PostAdapterClick.RecordView -> {
                // Returns early when the fragment is not added, because viewLifecycleOwner needs
                // an attached fragment. The coroutine then logs the entity id, or a warning if the
                // post has none.
                if (!profile.isAdded) return
                profile.viewLifecycleOwner.lifecycleScope.launch {
                    post.entityId?.let { entityId ->
                        Timber.d("FRUIT RECORD - CALLING API WITH ENTITY ID: $entityId")
                    } ?: Timber.w("FRUIT RECORD - NO ENTITY ID FOUND")
                }
            }
            else -> {}
        }
    }
}
