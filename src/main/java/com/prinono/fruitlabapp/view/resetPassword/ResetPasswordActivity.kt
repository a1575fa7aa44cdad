/*
 * Hosts the reset-password flow in one activity whose R.id.container holds fragments, starting
 * with ResetPasswordFragment. Screens move through the FragmentCallback methods here. Each one
 * builds a single transaction on supportFragmentManager, chooses enter and exit animations from an
 * AnimationType, then adds, replaces or removes the fragment and commits. The header back button
 * closes the activity outright rather than stepping back through the fragments. A failure inside a
 * transaction is logged and dropped, so callers never see an exception.
 */
package com.prinono.fruitlabapp.view.resetPassword

import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class ResetPasswordActivity : BaseActivity(), FragmentCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // The first screen stays off the back stack, so pressing back while it is shown finishes
        // the activity instead of leaving an empty container. On recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) addFragment(ResetPasswordFragment(), addToBackStack = false)
        // finish() ends the activity even when fragments sit on the back stack, so this button
        // skips every earlier screen; the system back key instead pops the back stack first.
        findViewById<ImageButton>(R.id.imgBtnBack).setOnClickListener { finish() }
    }

    /**
     * Adds the fragment over whatever is already in the container, so earlier screens stay added
     * underneath and keep their state. Example: with ResetPasswordFragment shown, adding a second
     * fragment with addToBackStack true and RIGHT_TO_LEFT slides the new one in with
     * open_slide_enter. Pressing back pops that entry and plays close_slide_exit on it, leaving
     * the first screen visible again.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fm: FragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fm.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    // The arguments are enter, exit, popEnter and popExit, and zero means no
                    // animation. Only the incoming fragment animates on the way in, and only the
                    // leaving fragment animates when the entry is popped.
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

                AnimationType.NONE -> {
                }
            }
            fragmentTransaction.add(R.id.container, fragment)
            if (addToBackStack) {
                // Only the back stack entry gets this name; the fragment itself is added without a
                // tag, so findFragmentByTag(fragmentTag) will not find it.
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            // commit() is asynchronous: the fragment is attached on a later main-thread pass, not
            // when this method returns. Committing after the activity has saved its state throws
            // IllegalStateException. The catch below absorbs it, so the screen silently stays as
            // it was.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * The removal is not recorded on the back stack. Because the switch tests the constant NONE,
     * only its empty branch runs and no custom animation plays.
     */
    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fm: FragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fm.beginTransaction()
            when (AnimationType.NONE) {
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

                AnimationType.NONE -> {
                }
            }
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * replace removes every fragment currently added to the container before adding the new one.
     * With addToBackStack true, popping the entry reverses that and brings the removed fragments
     * back. Without it, they are destroyed, and back returns to an earlier entry or finishes the
     * activity.
     */
    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fm: FragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fm.beginTransaction()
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

                AnimationType.NONE -> {
                }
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
