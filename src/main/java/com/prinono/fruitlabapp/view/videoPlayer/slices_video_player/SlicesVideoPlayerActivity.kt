/*
 * Hosts the slices video player: on first creation it copies the launching intent's extras into a
 * SlicesVideoPlayerFragment and adds it to R.id.container. It also implements FragmentCallback, so
 * fragments can add, remove or replace content in that container through FragmentManager
 * transactions. A shared PlayerActivityViewModel holds the orientation state that decides whether
 * Back leaves fullscreen or closes the activity. Every touch event is offered to ZoomHelper before
 * normal dispatch.
 */
package com.prinono.fruitlabapp.view.videoPlayer.slices_video_player

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.aghajari.zoomhelper.ZoomHelper
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel

class SlicesVideoPlayerActivity : BaseActivity(), FragmentCallback {
    /**
     * Lateinit, so it must be assigned in onCreate before onBackPressed can read isLandscape.
     */
    private lateinit var playerActivityViewModel: PlayerActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        // Scoped to this activity, so the same instance outlives configuration changes such as
        // rotation.
        playerActivityViewModel = ViewModelProvider(this).get(PlayerActivityViewModel::class.java)

        // After recreation the FragmentManager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val myFragment = SlicesVideoPlayerFragment()
            val bundle = Bundle()
            // "post" is copied unconditionally, while the optional extras below are copied only
            // when present.
            bundle.putParcelable("post", intent.getParcelableExtra("post"))
            if (intent.hasExtra("param_map")) {
                bundle.putSerializable("param_map", intent.getSerializableExtra("param_map"))
            }
            if (intent.hasExtra("commentId")) {
                bundle.putString("commentId", intent.getStringExtra("commentId"))
            }

            myFragment.arguments = bundle
            // Not added to the back stack, so Back with no later transactions falls through to
            // finishing the activity.
            addFragment(myFragment, false, SlicesVideoPlayerFragment::class.java.simpleName)
        }

    }


    override fun addFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String, animationType: AnimationType) {
        val supportFragmentManager = supportFragmentManager
        try {
            val transaction = supportFragmentManager.beginTransaction()
            // setCustomAnimations takes enter, exit, popEnter and popExit; for example,
            // RIGHT_TO_LEFT slides the new fragment in, gives the old one no exit animation, and
            // slides it out on pop.
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(R.anim.open_slide_enter,
                            0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(R.anim.close_slide_enter,
                        0, 0, R.anim.open_slide_exit)

                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)

                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else -> {}
            }


            transaction.add(R.id.container, fragment)
            if (addToBackStack)
                transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (ex: Exception) {
            // Any failure is only logged, so the caller gets no signal that the transaction did
            // not commit.
            Log.e("", ex.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val supportFragmentManager = supportFragmentManager
        // With the type fixed to NONE, the when below reaches its else branch and the removal runs
        // without custom animations.
        val animationType: AnimationType = AnimationType.NONE
        try {
            val transaction = supportFragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(R.anim.open_slide_enter,
                            0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(R.anim.close_slide_enter,
                        0, 0, R.anim.open_slide_exit)

                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else -> {}
            }
            transaction.remove(fragment)
            transaction.commit()
        } catch (ex: Exception) {
            Log.e("", ex.message ?: "")
        }
    }

    /**
     * Same animation mapping as addFragment, but replace first removes whatever fragments are in
     * the container; with addToBackStack, Back restores them.
     */
    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String, animationType: AnimationType) {
        val supportFragmentManager = supportFragmentManager
        try {
            val transaction = supportFragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(R.anim.open_slide_enter,
                            0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(R.anim.close_slide_enter,
                        0, 0, R.anim.open_slide_exit)

                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else -> {}
            }
            transaction.replace(R.id.container, fragment)
            if (addToBackStack)
                transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (ex: Exception) {
            Log.e("", ex.message ?: "")
        }
    }

    override fun onBackPressed() {
        // In landscape, Back only leaves fullscreen and keeps the activity open; a second Back in
        // portrait then finishes it.
        if (playerActivityViewModel.isLandscape) {
            playerActivityViewModel.exitFullScreenMode()
        } else {
            super.onBackPressed()
            // Called after super so the closing transition uses nothing for the entering screen
            // and close_slide_exit for this one.
            overridePendingTransition(R.anim.nothing, R.anim.close_slide_exit)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // If ZoomHelper consumes the event, normal dispatch is skipped entirely; ev is treated as
        // non-null here.
        return ZoomHelper.getInstance().dispatchTouchEvent(ev!!, this) || super.dispatchTouchEvent(ev)
    }
}
