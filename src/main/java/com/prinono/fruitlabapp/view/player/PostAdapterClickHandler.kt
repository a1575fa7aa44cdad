/*
 * Routes each click that the posts list reports, as a Post plus a PostAdapterClick, to the
 * matching reaction on PlayersPostsTabFragment. The handler keeps no state of its own. It reads
 * and writes the fragment's fields, storing the clicked post in tempPost before several requests.
 * It calls the fragment's userPostsViewModel for follow, rate and like requests, and starts
 * screens, dialogs or fragments for the rest. Share, option and report clicks pass small action
 * objects, built from this handler and the post, to the shared dialog helpers.
 */
package com.prinono.fruitlabapp.view.player

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.ParamType
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.likeDislikePost
import com.prinono.fruitlabapp.utility.navigateToDonateScreen
import com.prinono.fruitlabapp.utility.navigateToFullVideoPage
import com.prinono.fruitlabapp.utility.navigateToPlayerPage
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
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implementing Function2 lets an instance be passed anywhere a (Post, PostAdapterClick) -> Unit
 * lambda is expected. owner is only a getter that returns fragment.
 */
class PostAdapterHandler(val fragment: PlayersPostsTabFragment) : Function2<Post, PostAdapterClick, Unit> {
    private val owner get() = fragment
 
    override operator fun invoke(post: Post, action: PostAdapterClick) {
        when(action) {
            PostAdapterClick.FollowBtn -> {
                // The post is stored on the fragment before the request, so anything reading
                // tempPost afterwards sees this post. A null token or owner id becomes an empty
                // string, so the request is still sent.
                owner.tempPost = post
                owner.userPostsViewModel.followUnFollowResponse(
                    getToken(owner.requireActivity()) ?: "",
                    post.genericPostOwnerId ?: ""
                )
            }
            PostAdapterClick.WatchVideoBtn -> {
                Timber.i("Duration Played at UserVideoPostsFragment %s", post.durationPlayed)
                navigateToFullVideoPage(owner, post, ParamType.PLAYER)
            }
            PostAdapterClick.Slices -> {
                navigateToSlicesVideoPage(owner, post, ParamType.PLAYER)
            }
            PostAdapterClick.Repost -> {
                owner.tempPost = post
                repostFunctionCall(owner, post, owner.userPostsViewModel)
            }
            PostAdapterClick.EmojiYellow -> {
                // The rating is always "5". The last argument is 1 when posttype equals VIDEO_POST
                // and 2 for any other type.
                owner.userPostsViewModel.rateVideo(
                    getToken(owner.requireActivity()) ?: "",
                    post.entityId ?: "",
                    "5",
                    if (post.posttype == VIDEO_POST) 1 else 2
                )
            }
            PostAdapterClick.Like -> {
                // If the fragment has no context, the let yields null as well, so a detached
                // fragment goes to sign-in instead of liking.
                if (owner.context?.let { getUser(it) } == null) {
                    navigateToSignInActivity(owner)
                } else {
                    owner.tempPost = post
                    likeDislikePost(
                        owner,
                        LikeDislikeCallback(owner.userPostsViewModel),
                        owner.userPostsViewModel.postLikeDislikeRepository,
                        post.entityId ?: "",
                        if (post.posttype == VIDEO_POST) 1 else 2,
                        action)
                }
            }
            PostAdapterClick.Comments -> {
                owner.tempPost = post
                // The whole post travels in the intent under the key "post". tempPost is set first
                // so it already holds this post when the launch happens.
                owner.reqContract.launch(Intent(owner.context, CommentActivity::class.java).putExtra("post", post))
            }
            PostAdapterClick.Share -> {
                // With no context, which is the case for a detached fragment, the share sheet is
                // silently skipped.
                owner.context?.let {
                    showShareOptions(
                        it,
                        SharePostAction(this, post),
                        ShareUrlAction(this, post)
                    )
                }
            }
            PostAdapterClick.Donate -> {
                navigateToDonateScreen(owner, post)
            }
            PostAdapterClick.Player -> {
                // Clicks on the user's own post do nothing. The adapter's player is paused before
                // navigating, and if postsAdapter is null only the pause is skipped.
                if (!post.isPostOwner) {
                    owner.postsAdapter?.pauseAndReleaseExoPlayer()
                    navigateToPlayerPage(owner, post)
                }
            }
            PostAdapterClick.GameName -> {
                val gameDetailFragment = GameDetailFragment()
                val bundle = Bundle()
                bundle.putString("uid",post.gameid)
                gameDetailFragment.arguments = bundle
                (owner.requireActivity() as FragmentCallback).addFragment(
                    gameDetailFragment,
                    animationType = AnimationType.RIGHT_TO_LEFT
                )
            }
            PostAdapterClick.Option -> {
                owner.tempPost = post
                owner.showPostOptions(post, OptionClickAction(this, post))
            }
            PostAdapterClick.Flag -> {
                owner.requireActivity().showReportDialog(ReportAction(this, post))
            }
            PostAdapterClick.JuiceLive -> {
                val intent = Intent(owner.context, DirectMsgActivity::class.java)
                intent.putExtra(
                    "uid",
                    (if (post.posttype == VIDEO_POST) post.videoOwnerId ?: ""
                    else post.postOwnerId ?: "").lowercase(Locale.ROOT)
                )
                    .putExtra("type", "user")
                owner.startActivity(intent)
            }
            PostAdapterClick.Challenge -> {
                if (owner.context?.let { getUser(it) } != null) {
                    owner.pauseAndReleasePlayer()
                    val challengeDialog = CreateChallengeDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("creation_from", ChallengeCreationFrom.HomeActivity)
                    // Opponent fields are added only for someone else's post. Challenging from
                    // one's own post opens the dialog with no opponent preset.
                    if (!post.isPostOwner) {
                        bundle.putString("opponent_id", post.genericPostOwnerId)
                        bundle.putString("opponent_name", post.displayname)
                    }
                    challengeDialog.arguments = bundle
                    challengeDialog.show(owner.requireActivity().supportFragmentManager, "CreateChallengeDialogFragment")
                } else
                    navigateToSignInActivity(owner)

            }
            PostAdapterClick.NoLoggedInUser -> {
                navigateToSignInActivity(owner)
            }

            PostAdapterClick.RecordView -> {
                // viewLifecycleOwner throws when the fragment has no view. Launching in the view's
                // lifecycleScope cancels the recording coroutine once that view is destroyed.
                if (owner.isAdded) {
                    owner.viewLifecycleOwner.lifecycleScope.launch { recordVideoViewIfDue(this@PostAdapterHandler, post) }
                }
            }
            else -> {}
        }
    }
}

/** The rate call that PostAdapterHandler hands to likeDislikePost. */
internal typealias LikeDislikeCallback = com.prinono.fruitlabapp.view.game.RateVideoFunction
