/*
 * Hosts a video player screen built around one Post read from the launching intent. On first
 * creation it passes that post, plus the optional "param_map" and "commentId" extras, as arguments
 * to a LandscapeVideoPlayerFragment2 placed in R.id.container. As a FragmentCallback, it lets
 * fragments add, replace or remove fragments in that same container with a chosen animation set.
 * Orientation changes update isLandscape on the activity-scoped PlayerActivityViewModel, and
 * onBackPressed reads that flag to decide between leaving full screen and closing the screen.
 */
package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aghajari.zoomhelper.ZoomHelper
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import timber.log.Timber

class LandscapeVideoPlayerActivity2 : BaseActivity(), FragmentCallback {

    /**
     * Stays null when the intent has no "post" extra, in which case no fragment is ever added and
     * the container stays empty.
     */
    private var post: Post? = null

    private lateinit var playerActivityViewModel: PlayerActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        // Scoped to this activity, so the same instance survives configuration changes; it must
        // exist before onBackPressed or onConfigurationChanged run, since both read or write
        // isLandscape.
        playerActivityViewModel = ViewModelProvider(this)[PlayerActivityViewModel::class.java]
        if (intent.hasExtra("post")) {
            post = intent.getParcelableExtra("post")
        }

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment itself, and adding another here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            Timber.i("Post : $post")
            post?.let { mPost ->
                Timber.i("Post %s", mPost)
                val fragment = LandscapeVideoPlayerFragment2()
                val bundle = Bundle()
                // Reads the extra from the intent again instead of reusing mPost; both come from
                // the same "post" key.
                bundle.putParcelable("post", intent.getParcelableExtra("post"))
                if (intent.hasExtra("param_map")) {
                    bundle.putSerializable("param_map", intent.getSerializableExtra("param_map"))
                }
                if (intent.hasExtra("commentId")) {
                    bundle.putString("commentId", intent.getStringExtra("commentId"))
                }
                fragment.arguments = bundle
                // Not put on the back stack, so pressing back does not pop this fragment and leave
                // an empty container.
                addFragment(fragment, false)
            }

        }
    }

    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fragmentManager = supportFragmentManager
        try {
            val transaction = fragmentManager.beginTransaction()
            // Each branch passes four animations in the order enter, exit, popEnter, popExit,
            // where 0 means no animation for that slot. Any other type, such as NONE, falls to the
            // empty else branch and is not animated.
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )

                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )

                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )

                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                else -> {}
            }

            // add keeps whatever is already in the container, so the new fragment is drawn on top
            // of it.
            transaction.add(R.id.container, fragment)
            if (addToBackStack) transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (ex: Exception) {
            Log.e("", ex.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        // Fixed to NONE, so the when below always takes the else branch and removal is never
        // animated.
        val animationType = AnimationType.NONE
        try {
            val transaction = fragmentManager.beginTransaction()

            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )

                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )

                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )

                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                else -> {}
            }

            // The removal is not recorded on the back stack, so back cannot bring the fragment
            // back.
            transaction.remove(fragment)
            transaction.commit()

        } catch (ex: Exception) {
            Log.e("", ex.message ?: "")
        }
    }


    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fragmentManager = supportFragmentManager

        try {
            val transaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )

                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )

                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )

                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                else -> {}
            }

            // replace removes every fragment currently in the container before adding this one.
            // With addToBackStack, a back press reverses the whole swap.
            transaction.replace(R.id.container, fragment)
            if (addToBackStack)
                transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (ex: Exception) {
            Log.e("", ex.message ?: "")
        }
    }

    override fun onBackPressed() {
        // In landscape, back only asks the view model to leave full screen and keeps the activity
        // open; in portrait it closes with a slide_down exit animation.
        if(playerActivityViewModel.isLandscape){
                playerActivityViewModel.exitFullScreenMode()
        }else{
            super.onBackPressed()
            overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
       // ZoomHelper sees each touch first; if it consumes the event, normal dispatch is skipped
       // and the views never receive it. A null event throws here.
       return ZoomHelper.getInstance().dispatchTouchEvent(ev!!, this) || super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Orientations other than landscape or portrait leave the flag unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerActivityViewModel.isLandscape = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerActivityViewModel.isLandscape = false
        }
        Timber.i("OnConfiguration Change")

    }


}
