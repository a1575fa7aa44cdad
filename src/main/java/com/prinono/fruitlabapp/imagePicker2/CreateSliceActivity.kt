/*
 * Hosts the slice video recording screen, starting with SliceVideoRecordFragment, and serves
 * FragmentCallback requests from its fragments. Each of the three methods builds one transaction
 * on supportFragmentManager and chooses animations from the AnimationType. It applies the change
 * to R.id.container or to the given fragment, pushes to the back stack when asked, and then
 * commits. Any exception is caught and logged.
 */
package com.prinono.fruitlabapp.imagePicker2

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class CreateSliceActivity : BaseActivity(), FragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        // Skipped when restoring state, because the fragment manager brings back the saved
        // fragment and a second copy would overlap it.
        if (savedInstanceState == null) {
            // A fixed tag string is used, but with addToBackStack false the tag is never passed to
            // the back stack.
            addFragment(SliceVideoRecordFragment(), false, "CreateSliceVideoFragment", AnimationType.FADE_IN_FADE_OUT)
        }

    }

    override fun addFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String, animationType: AnimationType) {
        val fragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    // Enter and pop-exit animate only the fragment being added, once on arrival
                    // and once when it leaves on back. Exit and pop-enter are 0, so the fragment
                    // underneath does not move.
                    fragmentTransaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)

                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                }
                AnimationType.SLIDE_UP -> {
                    // SLIDE_UP uses slide_up for the arriving fragment and slide_down for the one
                    // returning on back. fade_out applies to whichever fragment leaves, in either
                    // direction.
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                }
                else -> {
                }
            }
            // Several fragments can share the container this way, with later ones drawn above
            // earlier ones.
            fragmentTransaction.add(R.id.container, fragment)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            fragmentTransaction.commit()
        } catch (e: Exception) {
            // Exceptions end here and are only logged, including the IllegalStateException thrown
            // by committing after state is saved.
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
            // Every fragment already in R.id.container is removed first. When a back-stack entry
            // is added, pressing back puts them back.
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
        // NONE reaches the empty else branch, so the when below never sets animations in this
        // method.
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
            fragmentTransaction.remove(fragment)
            // The removal is applied later on the main thread, after this call returns.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }


}
