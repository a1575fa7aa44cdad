/*
 * Routes each click on a post row of TrendingTagsPostsFragment to an action chosen by its
 * PostAdapterClick value. Some actions navigate to the full video, slices, player, game detail,
 * comments or direct messages. Rating, liking, reposting and following go through the fragment's
 * userPostsViewModel. Share, option, report and challenge open dialogs, and their callbacks are
 * built with this handler. Several branches store the post in the fragment's tempPost before
 * calling out, and click types not listed do nothing.
 */
package com.prinono.fruitlabapp.view.trendingTags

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
import com.prinono.fruitlabapp.utility.showReportDialog
import com.prinono.fruitlabapp.utility.likeDislikePost
import com.prinono.fruitlabapp.utility.repostFunctionCall
import com.prinono.fruitlabapp.utility.showShareOptions
import com.prinono.fruitlabapp.utility.showPostOptions
import com.prinono.fruitlabapp.utility.navigateToFullVideoPage
import com.prinono.fruitlabapp.utility.navigateToSlicesVideoPage
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.navigateToPlayerPage
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

internal class PostClickHandler(private val owner: TrendingTagsPostsFragment) :
    (Post, PostAdapterClick) -> Unit {
    /**
     * Lets objects built with this handler reach the owning fragment.
     */
    internal val fragment: TrendingTagsPostsFragment get() = owner

    override fun invoke(post: Post, action: PostAdapterClick) {
        when (action) {
            PostAdapterClick.RecordView -> {
                // The coroutine runs in the view's lifecycle scope, so it is cancelled with the
                // view, and recording is skipped while the fragment is not added.
                if (owner.isAdded) {
                    owner.viewLifecycleOwner.lifecycleScope.launch {
                        recordPostView(this@PostClickHandler, post)
                    }
                }
            }

            PostAdapterClick.WatchVideoBtn -> {
                Timber.i("Duration Played at UserVideoPostsFragment %s", post.durationPlayed)
                // Both video pages get ParamType.TAGS and the current tag, which is null while
                // trendingTag is unset.
                navigateToFullVideoPage(
                    owner,
                    post,
                    ParamType.TAGS,
                    owner.trendingTag?.tag
                )
            }

            PostAdapterClick.Slices -> {
                navigateToSlicesVideoPage(
                    owner,
                    post,
                    ParamType.TAGS,
                    owner.trendingTag?.tag
                )
            }

            PostAdapterClick.Repost -> {
                // The post is kept in tempPost before the repost call, as the like and comment
                // branches also do.
                owner.tempPost = post
                owner.repostFunctionCall(post, owner.userPostsViewModel)
            }

            PostAdapterClick.EmojiYellow -> {
                // Rates with the fixed value "5". The last argument is 1 for VIDEO_POST and 2 for
                // any other type. A missing token or entity id is sent as an empty string.
                owner.userPostsViewModel.rateVideo(
                    owner.requireActivity().getToken() ?: "",
                    post.entityId ?: "",
                    "5",
                    if (post.posttype == VIDEO_POST) 1 else 2
                )
            }

            PostAdapterClick.Like -> {
                // A null context counts as no user, so a detached fragment is also sent to
                // sign-in.
                if (owner.context?.let { getUser(it) } == null) {
                    owner.navigateToSignInActivity()
                } else {
                    owner.tempPost = post
                    // rateVideo is passed as a function reference along with the like/dislike
                    // repository, and the post type maps to 1 or 2 as in the rating branch.
                    owner.likeDislikePost(
                        owner.userPostsViewModel::rateVideo,
                        owner.userPostsViewModel.postLikeDislikeRepository,
                        post.entityId ?: "",
                        if (post.posttype == VIDEO_POST) 1 else 2,
                        PostAdapterClick.Like
                    )
                }
            }

            PostAdapterClick.Comments -> {
                owner.tempPost = post
                // Launching through reqContract hands CommentActivity's result back to the
                // fragment, and the post travels as the "post" extra.
                owner.reqContract.launch(
                    Intent(owner.context, CommentActivity::class.java).putExtra(
                        "post",
                        post
                    )
                )
            }

            PostAdapterClick.Share -> {
                // Nothing is shown when the fragment has no context.
                owner.context?.showShareOptions(SharingActivityLaunch(this, post), ShareUrlAction(this, post))
            }

            PostAdapterClick.Player -> {
                owner.navigateToPlayerPage(post)
            }

            PostAdapterClick.GameName -> {
                val fragment = GameDetailFragment()
                val bundle = Bundle()
                bundle.putString("uid", post.gameid)
                // The game id is passed as "uid". The host activity must implement
                // FragmentCallback, or the cast throws ClassCastException.
                fragment.arguments = bundle
                (owner.requireActivity() as FragmentCallback).addFragment(
                    fragment,
                    animationType = AnimationType.RIGHT_TO_LEFT
                )
            }

            PostAdapterClick.FollowBtn -> {
                // The same call is made whether the user is following or not.
                // updateFollowUnFollowState later reads message2 to decide which state applies.
                owner.userPostsViewModel.followUnFollowResponse(
                    owner.requireActivity().getToken() ?: "",
                    post.genericPostOwnerId ?: ""
                )
            }

            PostAdapterClick.Option -> {
                owner.showPostOptions(
                    post,
                    OptionClickAction(this, post)
                )
            }

            PostAdapterClick.Flag -> {
                owner.requireActivity().showReportDialog(
                    ReportReasonAction(this, post)
                )
            }

            PostAdapterClick.JuiceLive -> {
                val intent = Intent(owner.context, DirectMsgActivity::class.java)
                // Video posts use videoOwnerId and other posts use postOwnerId. The id is
                // lowercased with Locale.ROOT so the device locale does not change it, e.g. "AbC"
                // becomes "abc".
                val videoOwnerId =
                    if (post.posttype == VIDEO_POST) post.videoOwnerId ?: "" else post.postOwnerId ?: ""
                intent.putExtra("uid", videoOwnerId.lowercase(Locale.ROOT)).putExtra(
                    "type",
                    "user"
                )
                owner.startActivity(intent)
            }

            PostAdapterClick.Challenge -> {
                if (owner.context?.let { getUser(it) } != null) {
                    // The player is paused and released before the challenge dialog opens.
                    owner.pauseAndReleasePlayer()

                    val createChallengeDialogFragment = CreateChallengeDialogFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "creation_from",
                                ChallengeCreationFrom.TrendingTagActivity
                            )
                            // The post's author is preset as the opponent only when the current
                            // user does not own the post.
                            if (!post.isPostOwner) {
                                putString("opponent_id", post.genericPostOwnerId)
                                putString("opponent_name", post.displayname)
                            }
                        }
                    }
                    createChallengeDialogFragment.show(
                        owner.requireActivity().supportFragmentManager,
                        "CreateChallengeDialogFragment"
                    )
                } else {
                    owner.navigateToSignInActivity()
                }
            }

            PostAdapterClick.NoLoggedInUser -> {
                owner.navigateToSignInActivity()
            }

            else -> {}
        }
    }
}
