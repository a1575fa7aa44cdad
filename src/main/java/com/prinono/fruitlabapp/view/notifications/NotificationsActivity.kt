/*
 * Hosts a single fragment container. On first creation it puts a NotificationsFragment in that
 * container, and afterwards it serves FragmentCallback requests from fragments to add, replace or
 * remove fragments there. Each request opens a FragmentManager transaction, picks custom
 * animations from the AnimationType, may record the step on the back stack under the given tag,
 * and commits. Any exception is logged and swallowed, so a transaction that fails leaves the
 * screen as it was.
 */
package com.prinono.fruitlabapp.view.notifications

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class NotificationsActivity : BaseActivity(), FragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        // After recreation the FragmentManager restores the earlier fragments itself, so adding
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(NotificationsFragment(), false)
        }
    }

    /**
     * Puts the fragment on top in R.id.container while the current one stays beneath it.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            // setCustomAnimations takes enter, exit, popEnter and popExit in that order, and 0
            // means no animation for that slot; with RIGHT_TO_LEFT the new fragment slides in, the
            // old one stays still, and on Back the leaving fragment uses close_slide_exit.
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )

                AnimationType.LEFT_TO_RIGHT ->
                    transaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )

                AnimationType.FADE_IN_FADE_OUT ->
                    transaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )

                AnimationType.SLIDE_UP ->
                    transaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )

                else -> {}
            }
            transaction.add(R.id.container, fragment)
            // Back can undo the add only when it is recorded here; the tag names that back stack
            // entry.
            if (addToBackStack) {
                transaction.addToBackStack(fragmentTag)
            }
            // commit() runs the transaction later on the main thread and throws
            // IllegalStateException if the activity has already saved its state; the catch turns
            // that into a log line with an empty tag.
            transaction.commit()
        } catch (ex: Exception) {
            Log.e("", ex.message ?: "")
        }
    }

    override fun removeFragment(
        fragment: Fragment,
        addToBackStack: Boolean
    ) {
        // Fixed at NONE, so the when below falls to its else branch and the removal runs without
        // custom animations.
        val animationType = AnimationType.NONE
        try {
            val transaction = supportFragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )

                AnimationType.LEFT_TO_RIGHT ->
                    transaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )

                AnimationType.FADE_IN_FADE_OUT ->
                    transaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )

                AnimationType.SLIDE_UP ->
                    transaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )

                else -> {}
            }
            // The removal is not put on the back stack, so Back does not bring the fragment back.
            transaction.remove(fragment)
            transaction.commit()
        } catch (ex: Exception) {
            Log.e("", ex.message ?: "")
        }
    }

    /**
     * Unlike addFragment, replace removes every fragment currently in R.id.container before adding
     * the new one, so only the new one stays in the container.
     */
    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )

                AnimationType.LEFT_TO_RIGHT ->
                    transaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )

                AnimationType.FADE_IN_FADE_OUT ->
                    transaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )

                AnimationType.SLIDE_UP ->
                    transaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )

                else -> {}
            }
            transaction.replace(R.id.container, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(fragmentTag)
            }
            transaction.commit()
        } catch (ex: Exception) {
            Log.e("", ex.message ?: "")
        }
    }


    /**
     * Delegates to the default handling, which pops the fragment back stack first and finishes the
     * activity once the stack is empty.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
