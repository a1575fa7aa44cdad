/*
 * Hosts the leaderboard screen and acts as the FragmentCallback that its fragments call to add,
 * replace or remove fragments in R.id.container. Add and replace map an AnimationType to custom
 * transition animations and build one transaction on the support FragmentManager. They optionally
 * record it on the back stack under the tag, then commit it. Any exception while building or
 * committing is caught and logged, so a failed transition leaves the current fragments as they
 * were.
 */
package com.prinono.fruitlabapp.view.leaderBoard

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class LeaderBoardActivity : BaseActivity(), FragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leaderboard)
        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // already in the container, so adding again would stack a second tab holder on top of it.
        if (savedInstanceState == null) addFragment(LeaderBoardTabHolderFragment(), false)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the given slide animations replace the default transition
        // of the activity that is closing.
        overridePendingTransition(R.anim.open_slide_enter,R.anim.open_slide_exit)
    }

    /**
     * Adds on top of what is in R.id.container, leaving the previous fragment attached beneath.
     * The setCustomAnimations arguments are enter, exit, pop-enter and pop-exit, with 0 meaning no
     * animation. For RIGHT_TO_LEFT the new fragment enters with open_slide_enter, the covered one
     * stays still, and on a back-stack pop the added fragment leaves with close_slide_exit.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        supportFragmentManager.apply {
            try {
                val transaction = beginTransaction()
                when (animationType) {
                    AnimationType.RIGHT_TO_LEFT -> transaction?.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )
                    AnimationType.LEFT_TO_RIGHT -> transaction?.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )
                    AnimationType.FADE_IN_FADE_OUT -> transaction?.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    AnimationType.SLIDE_UP -> transaction?.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )
                    else -> Unit
                }
                transaction?.add(R.id.container, fragment)
                // Without a back-stack entry, Back does not undo this add; the tag lets the entry
                // be found or popped by name later.
                if (addToBackStack) transaction?.addToBackStack(fragmentTag)
                transaction?.commit()
            } catch (e: Exception) {
                Log.e("", e.message ?: "")
            }
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.apply {
            try {
                val transaction = beginTransaction()
                // The when is on the fixed value NONE, which none of the listed branches match, so
                // removal always runs through the else branch with no custom animation.
                when (AnimationType.NONE) {
                    AnimationType.RIGHT_TO_LEFT -> transaction?.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )
                    AnimationType.LEFT_TO_RIGHT -> transaction?.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )
                    AnimationType.FADE_IN_FADE_OUT -> transaction?.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    AnimationType.SLIDE_UP -> transaction?.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )
                    else -> Unit
                }

                transaction?.remove(fragment)
                transaction?.commit()
            } catch (e: Exception) {
                Log.e("", e.message ?: "")
            }
        }
    }

    /**
     * Replace removes every fragment currently in R.id.container before adding the new one, and
     * popping its back-stack entry brings the old one back. With SLIDE_UP the new fragment slides
     * up while the old fades out; on Back the returning fragment uses slide_down and the leaving
     * one fades out.
     */
    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        supportFragmentManager.apply {
            try {
                val transaction = beginTransaction()
                when (animationType) {
                    AnimationType.RIGHT_TO_LEFT -> transaction?.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )
                    AnimationType.LEFT_TO_RIGHT -> transaction?.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )
                    AnimationType.FADE_IN_FADE_OUT -> transaction?.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    AnimationType.SLIDE_UP -> transaction?.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )
                    else -> Unit
                }
                transaction?.replace(R.id.container, fragment)
                if (addToBackStack) transaction?.addToBackStack(fragmentTag)
                transaction?.commit()
            } catch (e: Exception) {
                Log.e("", e.message ?: "")
            }
        }
    }


}
