/*
 * Turns each click from the post list into an action for the playlist fragment. Follow, rating,
 * like and view-count requests go to the fragment's userPostsViewModel, while the other click
 * types open screens, sheets or dialogs for navigation, sharing, options, reporting, comments,
 * chat and challenges. The listener is a plain function of (Post, PostAdapterClick) and keeps no
 * state of its own; the only fragment field it writes is tempPost. Click types without a branch do
 * nothing.
 */
package com.prinono.fruitlabapp.view.playlist

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GsonUtilExt
import com.prinono.fruitlabapp.utility.ParamType
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.navigateToFullVideoPage
import com.prinono.fruitlabapp.utility.navigateToSlicesVideoPage
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.navigateToDonateScreen
import com.prinono.fruitlabapp.utility.navigateToPlayerPage
import com.prinono.fruitlabapp.utility.repostFunctionCall
import com.prinono.fruitlabapp.utility.likeDislikePost
import com.prinono.fruitlabapp.utility.showShareOptions
import com.prinono.fruitlabapp.utility.showPostOptions
import com.prinono.fruitlabapp.utility.showReportDialog

class PostClickListener(private val playerFragment: PlayerPlaylistFragment) : (Post, PostAdapterClick) -> Unit {
    /**
     * Gives the action objects created below access to the fragment; they receive this listener
     * rather than the fragment itself.
     */
    internal val fragment: PlayerPlaylistFragment get() = playerFragment

    override fun invoke(post: Post, clickType: PostAdapterClick) {
        when (clickType) {
            // A missing token or owner id is sent as "", so the request is still made.
            PostAdapterClick.FollowBtn -> {
                playerFragment.userPostsViewModel.followUnFollowResponse(
                    playerFragment.requireActivity().getToken() ?: "",
                    post.genericPostOwnerId
                        ?: ""
                )
            }
            PostAdapterClick.WatchVideoBtn -> {
                Timber.i("Duration Played at UserVideoPostsFragment %s", post.durationPlayed)
                playerFragment.navigateToFullVideoPage(post, ParamType.PLAYLIST, playerFragment.playlist?.playlistId)
            }
            PostAdapterClick.Slices -> {
                playerFragment.navigateToSlicesVideoPage(
                    post,
                    ParamType.PLAYLIST,
                    playerFragment.playlist?.playlistId
                )
            }
            PostAdapterClick.Repost -> {
                // Set in the Repost, Like and Comments branches, so the fragment holds the post
                // whose action was started from this click.
                playerFragment.tempPost = post
                playerFragment.repostFunctionCall(post, playerFragment.userPostsViewModel)
            }
            PostAdapterClick.EmojiYellow -> {
                // Rates with the fixed value "5"; the last argument is 1 for video posts and 2 for
                // every other post type, the same mapping the Like branch uses.
                playerFragment.userPostsViewModel.rateVideo(
                    playerFragment.requireActivity().getToken() ?: "",
                    post.entityId ?: "",
                    "5",
                    if (post.posttype == VIDEO_POST) 1 else 2
                )
            }
            PostAdapterClick.Like -> {
                // Liking needs a signed-in user; without one the user is sent to sign in and no
                // request is made.
                if (playerFragment.context?.getUser() == null) {
                    playerFragment.navigateToSignInActivity()
                } else {
                    playerFragment.tempPost = post
                    // The rating call is passed as a function reference, so likeDislikePost
                    // decides when and whether to invoke it.
                    playerFragment.likeDislikePost(
                        playerFragment.userPostsViewModel::rateVideo,
                        playerFragment.userPostsViewModel.postLikeDislikeRepository,
                        post.entityId ?: "",
                        if (post.posttype == VIDEO_POST) 1 else 2, PostAdapterClick.Like,
                    )
                }
            }
            PostAdapterClick.Comments -> {
                playerFragment.tempPost = post
                val intent = Intent(playerFragment.context, CommentActivity::class.java).apply {
                    putExtra("post", post)
                }
                // Launched through reqContract instead of startActivity, so the fragment receives
                // CommentActivity's result.
                playerFragment.reqContract.launch(intent)
            }
            PostAdapterClick.Share -> {
                // With no context, as when the fragment is detached, no share options are shown.
                playerFragment.context?.let { context ->
                    context.showShareOptions(
                        OpenSharingAction(this, post),
                        ShareUrlAction(this, post)
                    )
                }
            }
            PostAdapterClick.Donate -> {
                playerFragment.navigateToDonateScreen(post)
            }
            PostAdapterClick.Player -> playerFragment.navigateToPlayerPage(post)
            PostAdapterClick.GameName -> {
                // The host activity must implement FragmentCallback; otherwise the cast throws
                // ClassCastException.
                playerFragment.requireActivity().let {
                    val gameFragment = GameDetailFragment()
                    val bundle = Bundle()
                    bundle.putString("uid", post.gameid)
                    gameFragment.arguments = bundle
                    (it as FragmentCallback)
                        .addFragment(gameFragment, animationType = AnimationType.RIGHT_TO_LEFT)
                }
            }
            PostAdapterClick.Option -> {
               playerFragment.showPostOptions(post, OptionClickAction(this, post))
            }
            PostAdapterClick.Flag -> {
                playerFragment.requireActivity().showReportDialog(ReportReasonAction(this, post))
            }
            PostAdapterClick.JuiceLive -> {
                val intent = Intent(playerFragment.context, DirectMsgActivity::class.java)
                // The chat target is the video owner for video posts and the post owner otherwise,
                // with "" for a null id, lowercased before it is sent.
                intent.putExtra("uid",
                    when (post.posttype) {VIDEO_POST -> {
                        post.videoOwnerId ?: ""
                    } else -> {
                        post.postOwnerId ?: ""
                    }
                    }.lowercase()).putExtra("type","user")
                playerFragment.startActivity(intent)
            }
            PostAdapterClick.Challenge -> {
                if (playerFragment.context?.getUser() == null) {
                    playerFragment.navigateToSignInActivity()
                } else {
                    playerFragment.pauseAndReleasePlayer()
                    val createChallengeFragment = CreateChallengeDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "creation_from",
                        ChallengeCreationFrom.HomeActivity
                    )
                    // Opponent fields are filled only for someone else's post, so a challenge
                    // started from one's own post opens with no opponent set.
                    if (!post.isPostOwner) {
                        bundle.putString("opponent_id", post.genericPostOwnerId)
                        bundle.putString("opponent_name", post.displayname)
                    }
                    createChallengeFragment.arguments = bundle
                    createChallengeFragment.show(playerFragment.requireActivity().supportFragmentManager, "CreateChallengeDialogFragment")
                }
            }
            PostAdapterClick.NoLoggedInUser -> {
                playerFragment.navigateToSignInActivity()
            }
            PostAdapterClick.RecordView -> {
                if (playerFragment.isAdded) {
                    playerFragment.viewLifecycleOwner.lifecycleScope.launch {
                        // A post with viewtype 6 is reported as a "slice" view, using
                        // totalTimeStamp as the duration without dividing it; all other posts are
                        // reported as "video".
                        if (post.viewtype == 6) {
                            // The request is serialized to JSON with Gson, and a missing token or
                            // entity id is sent as "".
                            val viewCountRequest = ViewCountRequest(entityId = post.entityId ?: "", type = "slice", duration = post.totalTimeStamp?.toInt() ?: 0)
                            playerFragment.userPostsViewModel.videoViewCountResponse(
                                playerFragment.requireActivity().getToken() ?: "",
                                GsonUtilExt.gsonInstance().toJson(viewCountRequest))
                        } else {
                            // For video posts the duration is durationPlayed divided by 1000, so
                            // 45500 becomes 45; other posts use totalTimeStamp divided by 1000, or
                            // 0 when it is null.
                            playerFragment.userPostsViewModel.videoViewCountResponse(
                                playerFragment.requireActivity().getToken() ?: "",
                                GsonUtilExt.gsonInstance()
                                    .toJson(
                                        ViewCountRequest(
                                            entityId = post.entityId ?: "",
                                            type = "video",
                                            duration = if (post.posttype == VIDEO_POST) {
                                                (post.durationPlayed / 1000).toInt()
                                            } else {
                                                (post.totalTimeStamp?.toLong())?.div(1000)?.toInt() ?: 0
                                            }
                                        )
                                    )
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
