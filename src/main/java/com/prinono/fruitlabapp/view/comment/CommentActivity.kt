/*
 * Hosts the comments screen in one container. It reads an optional post, video and comment id from
 * the launching intent and, on first creation only, passes them to a new CommentsFragment as
 * arguments. As a FragmentCallback, it lets hosted fragments add, replace or remove fragments in
 * R.id.container. Add and replace turn an AnimationType into enter, exit, pop-enter and pop-exit
 * animations, and push onto the back stack under the given tag when asked. Each change is one
 * transaction committed at once, and any exception while building or committing it is logged, not
 * thrown.
 */
package com.prinono.fruitlabapp.view.comment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.model.userPosts.Video
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity
import timber.log.Timber

class CommentActivity : BaseActivity(), FragmentCallback {

    /**
     * Each of these stays null when its extra is missing from the intent.
     */
    private var post: Post? = null
    private var video: Video? = null
    private var commentId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_players)

        if (intent.hasExtra("post")) {
            post = intent.getParcelableExtra("post")
            Timber.i("Comment Activity " + post)
        }

        if (intent.hasExtra("video")) {
            // The extra comes back as a Serializable and is cast to Video, so a value of another
            // type would throw ClassCastException here.
            val videoObj = intent.getSerializableExtra("video")
            videoObj?.let { vid ->
                video = vid as Video
            }
        }
        if(intent.hasExtra("commentId"))
            commentId = intent.getStringExtra("commentId")

        // On recreation the fragment manager restores the comments fragment.
        if (savedInstanceState != null) return
        val commentFrag: Fragment = CommentsFragment()
        val bundle = Bundle()
        // The post is read from the intent again rather than from the field, which gives the same
        // value. A missing extra is stored as null.
        bundle.putParcelable("post", intent.getParcelableExtra("post"))
        // A null video or commentId is still put under its key, so the fragment finds the key
        // present with a null value.
        bundle.putSerializable("video", video)
        bundle.putSerializable("commentId", commentId)
        commentFrag.arguments = bundle
        // Not put on the back stack, so pressing back from this first screen leaves the activity
        // instead of emptying the container.
        addFragment(commentFrag, false, CommentsFragment::class.java.simpleName)
    }

    /**
     * The four setCustomAnimations arguments are enter, exit, popEnter and popExit, and 0 means no
     * animation for that slot. For example, RIGHT_TO_LEFT slides the new fragment in with
     * open_slide_enter and, on back, slides it out with close_slide_exit, while the fragment
     * underneath does not move.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )
                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )
                }
                AnimationType.NONE -> {}
            }
            // add stacks the fragment on top of whatever is already in the container rather than
            // removing it.
            fragmentTransaction.add(R.id.container, fragment)
            // Only when this is on the back stack does pressing back undo the add and play the pop
            // animations. The tag names the back stack entry.
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            fragmentTransaction.commit()
        } catch (e: Exception) {
            // The exception is only logged, so the caller gets no sign that the fragment was not
            // added.
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Removes the given fragment in its own committed transaction with no custom animation. The
     * transaction is not put on the back stack, so back cannot bring the fragment back.
     */
    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val animationType = AnimationType.NONE
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )
                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )
                }
                else -> {}
            }
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Uses the same animation mapping as addFragment, but replace first removes every fragment now
     * in R.id.container. With addToBackStack, pressing back brings those fragments back.
     */
    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String, animationType: AnimationType) {
        val fragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )
                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )
                }
                AnimationType.NONE -> {}
            }
            fragmentTransaction.replace(R.id.container, fragment)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }
}
