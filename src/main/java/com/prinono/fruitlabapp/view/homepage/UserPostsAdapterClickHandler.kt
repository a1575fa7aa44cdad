/*
 * Routes each post-card click, keyed by PostAdapterClick, to an action on the fragment. Actions
 * include view-model calls for rating, following, reporting and view counting, activities started
 * directly or through fragment.reqContract, and dialogs or fragments shown through the host
 * activity. The Repost, Like, Comments and Option branches first store the post in
 * fragment.tempPost. The handler keeps no state of its own and reads the token, context and
 * userPostsViewModel from the fragment on each call. Click types without a branch do nothing.
 */
package com.prinono.fruitlabapp.view.homepage

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.IMAGES_POST
import com.prinono.fruitlabapp.utility.ParamType
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.hashMap
import com.prinono.fruitlabapp.utility.likeDislikePost
import com.prinono.fruitlabapp.utility.navigateToFullVideoPage
import com.prinono.fruitlabapp.utility.navigateToPlayerPage
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.repostFunctionCall
import com.prinono.fruitlabapp.utility.showPostOptions
import com.prinono.fruitlabapp.utility.showReportDialog
import com.prinono.fruitlabapp.utility.showShareOptions
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import com.prinono.fruitlabapp.view.videoPlayer.slices_video_player.SlicesVideoPlayerActivity
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

class UserPostsAdapterClickHandler(private val fragment: UserVideoPostsFragment) : Function2<Post, PostAdapterClick, Unit> {
    override fun invoke(post: Post, clickType: PostAdapterClick) {
        when(clickType){
            PostAdapterClick.Repost -> {
                fragment.tempPost = post
                fragment.repostFunctionCall(post,fragment.userPostsViewModel)
            }
            PostAdapterClick.JuiceLive -> {
                val intent = Intent(fragment.context, DirectMsgActivity::class.java)
                // Video posts use videoOwnerId and all others use postOwnerId, with null becoming
                // "". Lowercasing with Locale.ROOT keeps the id independent of the device locale.
                val uid = if(post.posttype == VIDEO_POST) post.videoOwnerId ?: "" else post.postOwnerId ?: ""
                val id = uid.lowercase(Locale.ROOT)
                intent.putExtra("uid", id).putExtra("type", "user")
                fragment.startActivity(intent)
            }
            PostAdapterClick.EmojiYellow -> {
                // Sends a fixed rating of "5". The last argument is 1 for VIDEO_POST and 2
                // otherwise, the same mapping the Like branch uses.
                fragment.userPostsViewModel.rateVideo(fragment.requireActivity().getToken().orEmpty(), post.entityId.orEmpty(),
                    "5",if (post.posttype == VIDEO_POST) 1 else 2)
            }
            PostAdapterClick.FollowBtn -> {
                // A missing token or owner id is still sent, as an empty string.
                fragment.userPostsViewModel.followUnFollowResponse(fragment.requireActivity().getToken().orEmpty(),post.genericPostOwnerId.orEmpty())
            }
            PostAdapterClick.NoLoggedInUser -> fragment.navigateToSignInActivity()
            PostAdapterClick.Player -> fragment.navigateToPlayerPage(post)
            PostAdapterClick.WatchVideoBtn -> {
                // Logs durationPlayed before navigating.
                Timber.i("Duration Played at UserVideoPostsFragment ${post.durationPlayed}")
                fragment.navigateToFullVideoPage(post, ParamType.HOME)
            }
            PostAdapterClick.Slices -> {
                val map = fragment.hashMap(post, ParamType.HOME)
                // Opens through fragment.reqContract, like Comments, carrying the post and the map
                // hashMap builds for ParamType.HOME.
                fragment.reqContract.launch(
                    Intent(
                        fragment.activity, SlicesVideoPlayerActivity::class.java
                    ).putExtra("post", post).putExtra("param_map", map)
                )
                // Called right after the launch, so the slide-in animation applies to that
                // activity start.
                fragment.requireActivity().overridePendingTransition(R.anim.open_slide_enter, R.anim.nothing)

            }
            PostAdapterClick.Like -> {
                // Like requires a signed-in user. Without a context or user it goes to sign-in and
                // returns before tempPost changes.
                if(fragment.context?.let { getUser(it) }==null) { fragment.navigateToSignInActivity(); return}
                fragment.tempPost = post
                // Passes rateVideo as a function reference together with the like repository, so
                // likeDislikePost decides when to rate.
                fragment.likeDislikePost(
                    fragment.userPostsViewModel::rateVideo,
                    fragment.userPostsViewModel.postLikeDislikeRepository, post.entityId.orEmpty(),
                    if (post.posttype == VIDEO_POST) 1 else 2,
                    PostAdapterClick.Like
                )
            }
            PostAdapterClick.Comments -> {
                fragment.tempPost = post
                fragment.reqContract.launch(
                    Intent(fragment.context, CommentActivity::class.java).putExtra("post", post)
                )
            }
            PostAdapterClick.GameName -> {
                // The game id travels under the "uid" key. The host activity must implement
                // FragmentCallback, or the cast throws ClassCastException.
                val gameDetailFragment = GameDetailFragment()
                val bundle = Bundle()
                bundle.putString("uid", post.gameid)
                gameDetailFragment.arguments = bundle
                (fragment.requireActivity() as FragmentCallback).addFragment(
                    gameDetailFragment,
                    animationType = AnimationType.RIGHT_TO_LEFT
                )
            }
            PostAdapterClick.Option -> {
                fragment.tempPost = post
                // OptionClickHandler receives the same post that was just stored in tempPost.
                fragment.showPostOptions(post, OptionClickHandler(fragment, post))

            }
            PostAdapterClick.Share -> {
                // Without a context the share sheet is skipped silently.
                fragment.context?.showShareOptions(OpenSharingAction(fragment, post), ShareAction(fragment, post))
            }
            PostAdapterClick.Flag -> {
                // The dialog's callback supplies the report text. The type code and id depend on
                // posttype: 5 sends "5" with postid, VIDEO_POST sends "6" with entityId,
                // IMAGES_POST sends "4" with entityId, and anything else sends "1" with gameid.
                // The last argument is always "2".
                fragment.requireActivity().showReportDialog { repostRequest ->
                    when (post.posttype) {
                        5 -> fragment.userPostsViewModel.reportIssuePost(fragment.requireContext().getToken().orEmpty(), "5", post.postid.orEmpty(), repostRequest, "2" )
                        VIDEO_POST -> {
                            fragment.userPostsViewModel.reportIssuePost(fragment.requireContext().getToken().orEmpty(), "6", post.entityId.orEmpty(), repostRequest, "2" )
                        }
                        IMAGES_POST -> {
                            fragment.userPostsViewModel.reportIssuePost(fragment.requireContext().getToken().orEmpty(), "4", post.entityId.orEmpty(), repostRequest, "2" )
                        }
                        else -> {
                            fragment.userPostsViewModel.reportIssuePost(fragment.requireContext().getToken().orEmpty(), "1", post.gameid.orEmpty(), repostRequest, "2" )
                        }
                    }
                }
            }
            PostAdapterClick.Challenge -> {
                // Challenge requires a signed-in user. Without one it goes to sign-in and no
                // dialog opens.
                if(fragment.context?.let { getUser(it) } !=null){
                    // Stops playback before the dialog covers the list.
                    fragment.pauseAndReleasePlayer()
                    val creationDialog = CreateChallengeDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("creation_from", ChallengeCreationFrom.HomeActivity)
                    // Sets an opponent only when the viewer does not own the post. On their own
                    // post the dialog opens with no opponent set.
                    if (!post.isPostOwner) {
                        bundle.putString("opponent_id", post.genericPostOwnerId)
                        bundle.putString("opponent_name", post.displayname)
                    }
                    creationDialog.arguments=bundle
                    creationDialog.show(fragment.requireActivity().supportFragmentManager, "CreateChallengeDialogFragment")
                }else{
                    fragment.navigateToSignInActivity()
                }
            }
            PostAdapterClick.RecordView -> {
                // Skipped when the fragment is not added: viewLifecycleOwner throws without a view.
                if(fragment.isAdded){
                    fragment.viewLifecycleOwner.lifecycleScope.launch{
                        // Marks this fragment's arguments, when it has any, to show the view has
                        // been counted.
                        fragment.arguments?.putInt("view_counted", 1)
                        // The record type is "5" for VIDEO_POST and "6" for every other post type.
                        fragment.userPostsViewModel.getUserRecordViewCounted(post.entityId.orEmpty(),fragment.requireActivity().getToken().orEmpty(),if (post.posttype == VIDEO_POST) "5" else "6")
                    }
                }

            }
            else -> {
            }
        }
    }
}
