/*
 * Hosts the normal video recording screen and implements FragmentCallback so fragments can add,
 * replace or remove fragments in R.id.container. Each method opens a transaction on
 * supportFragmentManager and picks custom animations from the AnimationType. It then applies the
 * change, optionally records it on the back stack, and commits. Any exception raised along the way
 * is logged rather than thrown.
 */
package com.prinono.fruitlabapp.imagePicker2

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class CreateNormalVideoActivity : BaseActivity(), FragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // recording fragment itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // The fragment is not put on the back stack, so no back-stack entry undoes this add
            // and the tag goes unused.
            addFragment(NormalVideoRecordFragment(), false, NormalVideoRecordFragment::class.simpleName ?: "", AnimationType.FADE_IN_FADE_OUT)
        }

    }

    override fun addFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String, animationType: AnimationType) {
        val fragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    // The arguments are enter, exit, pop-enter and pop-exit, and 0 means no
                    // animation for that phase. Only the incoming fragment slides in, and only it
                    // slides out when popped.
                    fragmentTransaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)

                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                }
                else -> {
                }
            }
            // add places the fragment on top of whatever is already in the container, leaving
            // earlier fragments attached.
            fragmentTransaction.add(R.id.container, fragment)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            // commit schedules the transaction asynchronously. Committing after the activity has
            // saved its state throws IllegalStateException, which the catch below logs.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            // The message is logged under an empty tag, and the caller gets no signal that the
            // transaction did not happen.
            Log.e("", e.message ?: "")
        }
    }

    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String, animationType: AnimationType) {
        val fragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)

                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                }
                else -> {
                }
            }
            // replace removes every fragment currently in the container before adding this one.
            // When addToBackStack is true, pressing back restores them.
            fragmentTransaction.replace(R.id.container, fragment)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        // NONE matches none of the listed branches, so removal always runs without custom
        // animations.
        val animationType: AnimationType = AnimationType.NONE

        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)

                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                }
                else -> {
                }
            }
            // The removal takes effect only when the committed transaction runs, not when this
            // method returns.
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }


}
