/*
 * Routes every click on a game video post to the matching action on GameVideosTabFragment. Each
 * call receives the clicked Post and a PostAdapterClick value. Each branch navigates, opens a
 * dialog or activity, or calls into the fragment's userPostsViewModel. Repost, Like and Comments
 * first store the post in tabFragment.tempPost. Missing tokens and ids are mostly sent as empty
 * strings, but REMOVE_POST sends nothing unless both a token and an entity id exist. Click types
 * without a branch do nothing.
 */
package com.prinono.fruitlabapp.view.game

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.OptionClickType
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
import com.prinono.fruitlabapp.utility.share
import com.prinono.fruitlabapp.utility.showPostOptions
import com.prinono.fruitlabapp.utility.showReportDialog
import com.prinono.fruitlabapp.utility.showShareOptions
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import com.prinono.fruitlabapp.view.share.SharingActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Implements Function2 with arity 2, so an instance can be passed wherever a (Post,
 * PostAdapterClick) -> Unit callback is expected.
 */
internal class PostClickHandler(private val tabFragment: GameVideosTabFragment) :
    Lambda<Unit>(2),
    Function2<Post, PostAdapterClick, Unit> {
    override fun invoke(
        item: Post,
        clickType: PostAdapterClick,
    ) {
        when (clickType) {
            // This is the same request the UNFOLLOW menu option sends. A missing token or owner id
            // goes out as "".
            PostAdapterClick.FollowBtn -> {
                tabFragment.userPostsViewModel.followUnFollowResponse(
                    tabFragment.requireActivity().getToken() ?: "",
                    item.genericPostOwnerId ?: "",
                )
            }

            PostAdapterClick.WatchVideoBtn -> {
                // Logs durationPlayed before opening the full video page in GAME mode.
                Timber.i("Duration Played at UserVideoPostsFragment %s", item.durationPlayed)
                tabFragment.navigateToFullVideoPage(item, ParamType.GAME)
            }

            PostAdapterClick.Slices -> {
                tabFragment.navigateToSlicesVideoPage(item, ParamType.GAME)
            }

            PostAdapterClick.Repost -> {
                // Remembers the clicked post on the fragment before the repost starts. Like and
                // Comments do the same.
                tabFragment.tempPost = item
                tabFragment.repostFunctionCall(item, tabFragment.userPostsViewModel)
            }

            PostAdapterClick.Like -> {
                // If there is no context or getUser finds no user, this opens sign-in and returns
                // from invoke, so tempPost is left unchanged.
                tabFragment.context?.let { getUser(it) } ?: run {
                    tabFragment.navigateToSignInActivity()
                    return
                }
                tabFragment.tempPost = item
                // Video posts send type 1 and every other post type sends 2. For example, a
                // VIDEO_POST sends 1.
                tabFragment.likeDislikePost(
                    LikeCallback(tabFragment.userPostsViewModel),
                    tabFragment.userPostsViewModel.postLikeDislikeRepository,
                    item.entityId ?: "",
                    if (item.posttype == VIDEO_POST) 1 else 2,
                    PostAdapterClick.Like,
                )
            }

            PostAdapterClick.Comments -> {
                tabFragment.tempPost = item
                // Launching through reqContract sends the comment screen's result back to the
                // fragment. The cast below requires Post to be Parcelable.
                tabFragment.reqContract.launch(
                    Intent(tabFragment.context, CommentActivity::class.java).apply {
                        putExtra("post", item as Parcelable)
                    },
                )
            }

            PostAdapterClick.Share -> {
                // The first callback opens SharingActivity with the share URL as EXTRA_TEXT. The
                // second hands the URL to the share extension. Nothing is shown when the fragment
                // has no context.
                tabFragment.context?.showShareOptions({
                    val intent =
                        Intent(
                            tabFragment.requireActivity(),
                            SharingActivity::class.java,
                        )
                    intent.putExtra(Intent.EXTRA_TEXT, item.shareUrl)
                    tabFragment.startActivity(intent)
                }, {
                    tabFragment.context?.share(item.shareUrl)
                })
            }

            PostAdapterClick.Donate -> {
                tabFragment.navigateToDonateScreen(item)
            }

            PostAdapterClick.Player -> {
                tabFragment.navigateToPlayerPage(item)
            }

            PostAdapterClick.GameName -> {
                // The game id is passed under "uid". The host activity must implement
                // FragmentCallback, or the cast throws ClassCastException.
                val intentFragment = GameDetailFragment()
                val bundle = Bundle()
                bundle.putString("uid", item.gameid)
                intentFragment.arguments = bundle

                (tabFragment.requireActivity() as FragmentCallback).addFragment(
                    intentFragment,
                    animationType = AnimationType.RIGHT_TO_LEFT,
                )
            }

            PostAdapterClick.Option -> {
                // reason is used only by REPORT. The other options ignore it.
                tabFragment.showPostOptions(item) { optionType, reason ->
                    when (optionType) {
                        OptionClickType.REPORT -> {
                            // A missing token or entity id is sent as "", unlike REMOVE_POST
                            // below.
                            tabFragment.userPostsViewModel.submitReport(
                                tabFragment.context?.getToken() ?: "",
                                item.entityId ?: "",
                                item.posttype,
                                reason,
                            )
                        }

                        OptionClickType.UNFOLLOW -> {
                            tabFragment.userPostsViewModel.followUnFollowResponse(
                                tabFragment.requireActivity().getToken() ?: "",
                                item.genericPostOwnerId ?: "",
                            )
                        }

                        OptionClickType.PAUSE_VIDEO -> {
                            // Stops playback and releases the player when the options sheet asks
                            // to pause.
                            tabFragment.pauseAndReleasePlayer()
                        }

                        OptionClickType.REMOVE_POST -> {
                            // Both a token and an entity id are required. If either is null, no
                            // removal is requested.
                            tabFragment.context?.getToken()?.let {
                                item.entityId?.let { id ->
                                    tabFragment.userPostsViewModel.removeRepost(
                                        it,
                                        id,
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }

            PostAdapterClick.Flag -> {
                // This sends the same report as the REPORT option, but the dialog comes straight
                // from the activity and the token is read there.
                tabFragment.requireActivity().showReportDialog { reason ->
                    tabFragment.userPostsViewModel.submitReport(
                        tabFragment.requireActivity().getToken() ?: "",
                        item.entityId ?: "",
                        item.posttype,
                        reason,
                    )
                }
            }

            PostAdapterClick.JuiceLive -> {
                Intent(tabFragment.context, DirectMsgActivity::class.java)
                    .putExtra("uid", ((if (item.posttype == VIDEO_POST) item.videoOwnerId else item.postOwnerId) ?: "").lowercase(Locale.ROOT))
                    .putExtra("type", "user").also { tabFragment.startActivity(it) }
            }

            PostAdapterClick.Challenge -> {
                // A signed-in user is required. Without one, the click goes to sign-in instead.
                if (tabFragment.context?.let { getUser(it) } != null) {
                    // Playback is released before the challenge dialog covers the list.
                    tabFragment.pauseAndReleasePlayer()
                    val dialogFragment = CreateChallengeDialogFragment()
                    val bundle =
                        Bundle().apply {
                            putSerializable(
                                "creation_from",
                                ChallengeCreationFrom.HomeActivity,
                            )
                            // On the viewer's own post no opponent is preset, so the dialog opens
                            // with only creation_from.
                            if (!item.isPostOwner) {
                                putString("opponent_id", item.genericPostOwnerId)
                                putString("opponent_name", item.displayname)
                            }
                        }
                    dialogFragment.arguments = bundle
                    dialogFragment.show(
                        tabFragment.requireActivity().supportFragmentManager,
                        "CreateChallengeDialogFragment",
                    )
                } else {
                    tabFragment.navigateToSignInActivity()
                }
            }

            PostAdapterClick.NoLoggedInUser -> {
                tabFragment.navigateToSignInActivity()
            }

            PostAdapterClick.RecordView -> {
                // Recording is skipped when the fragment is detached. The coroutine runs on the
                // view lifecycle, so it is cancelled with the view.
                if (tabFragment.isAdded) {
                    tabFragment.viewLifecycleOwner.lifecycleScope.launch {
                        recordPostView(tabFragment, item, tabFragment.userPostsViewModel)
                    }
                }
            }

            else -> {}
        }
    }
}
