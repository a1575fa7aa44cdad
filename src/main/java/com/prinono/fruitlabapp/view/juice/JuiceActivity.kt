/*
 * Hosts ChannelTabFragment and the fragments it opens in one container. It implements
 * FragmentCallback with add, replace and remove transactions plus optional animations. It also
 * opens single posts: getSingleUserPost requests a post by id, and the observer set up in onCreate
 * routes the loaded post to the video, photo or fact screen. The comment id kept on the view model
 * is passed along. onResume and onPause set and clear the Juice screen flag.
 */
package com.prinono.fruitlabapp.view.juice

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.ActivityJuiceBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.FACT_POST
import com.prinono.fruitlabapp.utility.IMAGES_POST
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.navigateToFullVideoPage
import com.prinono.fruitlabapp.utility.navigateToSingleFactScreen
import com.prinono.fruitlabapp.utility.navigateToSinglePhotoScreen
import com.prinono.fruitlabapp.utility.navigateToSlicesVideoPage
import com.prinono.fruitlabapp.utility.setOnJuiceScreenFlag
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel

/**
 * Hosts the Juice channels screen and the screens opened from it. While it is in front, chat
 * pushes are not shown as notifications.
 */
class JuiceActivity : BaseActivity(), FragmentCallback {
    private lateinit var binding: ActivityJuiceBinding
    private val userPostsViewModel by lazy { ViewModelProvider(this).get(UserPostsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJuiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) replaceFragment(ChannelTabFragment(), false)
        observeSingleUserPostResponse()
    }

    override fun onResume() {
        super.onResume()
        setOnJuiceScreenFlag(true)
    }

    override fun onPause() {
        super.onPause()
        setOnJuiceScreenFlag(false)
    }

    /** Opens a post over this screen, as HomePageActivity does. */
    fun getSingleUserPost(postId: String, commentId: String? = null) {
        userPostsViewModel.getSingleUserPosts(postId, getToken())
        // The comment id waits on the view model until the response arrives and is cleared after a
        // success.
        userPostsViewModel.tempCommentId = commentId
    }

    private fun observeSingleUserPostResponse() {
        // Each emission hides the loader first; only Loading shows it again.
        userPostsViewModel.observeSingleUserPostResponse().observe(this) { resource ->
            hideDotsLoadersDialog()
            when (resource?.status) {
                Status.Loading -> showDotsLoadersDialog()
                Status.Success -> {
                    // Only the first post of the response is used; with none, nothing opens.
                    resource.data?.postDataHolder?.posts?.firstOrNull()?.let { post ->
                        val commentId = userPostsViewModel.tempCommentId
                        when (post.posttype) {
                            // A video with feedType 1 opens the full video page, and any other
                            // feedType opens the slices page. A post type matching none of the
                            // three constants opens nothing.
                            VIDEO_POST -> if (post.feedType == 1) navigateToFullVideoPage(post, commentId)
                            else navigateToSlicesVideoPage(post, commentId)
                            IMAGES_POST -> navigateToSinglePhotoScreen(post, commentId)
                            FACT_POST -> navigateToSingleFactScreen(post, commentId)
                        }
                    }
                    // Cleared even when no post opened, so a later request without a comment id
                    // does not reuse this one.
                    userPostsViewModel.tempCommentId = null
                }
                Status.Error -> showErrorDialog(resource.message, {})
                else -> {}
            }
        }
    }

    override fun addFragment(fragment: Fragment, addToBackStack: Boolean, name: String, animationType: AnimationType) {
        val transaction = supportFragmentManager.beginTransaction()
        setAnimations(transaction, animationType)
        // add keeps the current fragment in the container and places the new one on top of it.
        transaction.add(R.id.container, fragment)
        // The transaction goes on the back stack only when asked, so back then pops it; otherwise
        // it stays until removed.
        if (addToBackStack) transaction.addToBackStack(name)
        transaction.commit()
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String, animationType: AnimationType) {
        val transaction = supportFragmentManager.beginTransaction()
        setAnimations(transaction, animationType)
        transaction.replace(R.id.container, fragment)
        if (addToBackStack) transaction.addToBackStack(fragmentTag)
        transaction.commit()
    }

    private fun setAnimations(transaction: FragmentTransaction, animationType: AnimationType) {
        when (animationType) {
            // The four values are the enter, exit, pop-enter and pop-exit animations, and 0 means
            // none. For the slides, only the incoming fragment moves in, and it moves out again
            // when popped.
            AnimationType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
            AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)
            AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            AnimationType.SLIDE_UP -> transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
            else -> {}
        }
    }
}
