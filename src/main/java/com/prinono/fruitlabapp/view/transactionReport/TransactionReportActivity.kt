/*
 * Hosts the transaction reports: on a fresh start it puts TransactionReportsTabHolderFragment in
 * R.id.container of activity_common, and as the FragmentCallback it runs add, replace and remove
 * transactions for its fragments. Each method begins a transaction, maps the AnimationType to
 * custom animations, applies one operation to R.id.container, optionally pushes a back-stack entry
 * and commits, logging and swallowing any exception.
 */
package com.prinono.fruitlabapp.view.transactionReport

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class TransactionReportActivity : BaseActivity(), FragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        // Skipped on recreation, since the FragmentManager restores the tab holder itself and
        // adding it again would put two in the container.
        if (savedInstanceState == null) {
            // Added without a back-stack entry, so back from the tab holder has nothing to pop and
            // finishes the activity.
            addFragment(TransactionReportsTabHolderFragment(), false)
        }
    }

    /**
     * Stacks fragment over the current contents of R.id.container; fragmentTag names only the
     * back-stack entry, not the fragment.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {

        val supportFragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            // Animations must be set before add() to apply to it; the slots are enter, exit,
            // popEnter and popExit, and 0 leaves a slot unanimated. FADE_IN_FADE_OUT animates all
            // four, SLIDE_UP slides in on entry and down on pop while the other fragment fades
            // out, and NONE or any other value adds no custom animation.
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0, 0, R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0, 0, R.anim.open_slide_exit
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
            fragmentTransaction.add(R.id.container, fragment)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            // Commit is asynchronous; if the state is already saved it throws, and the catch only
            // logs, so nothing is added.
            fragmentTransaction.commit()

        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val supportFragmentManager = supportFragmentManager
        // Fixed to NONE, so the when below falls through to else and the fragment is removed
        // without custom animation.
        val animationType = AnimationType.NONE
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter, 0, 0,
                        R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0, 0, R.anim.open_slide_exit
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
     * replace() removes all fragments in R.id.container first; a back-stack entry, when requested,
     * lets back undo it and restore them with the pop animations.
     */
    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val supportFragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter, 0, 0,
                        R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0, 0, R.anim.open_slide_exit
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
            fragmentTransaction.replace(R.id.container, fragment)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            fragmentTransaction.commit()

        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Defers to the default handling, which pops the fragment back stack if it has entries and
     * otherwise finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
