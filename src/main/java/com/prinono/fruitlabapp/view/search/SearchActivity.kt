/*
 * Hosts the search screens in a single container, opening with SearchFragment, and carries out the
 * fragment moves those screens request through FragmentCallback. Each of the three transaction
 * methods starts a transaction on supportFragmentManager, sets animations chosen by AnimationType,
 * applies add, replace or remove on R.id.container and commits. Any exception is logged instead of
 * being passed on. There is no header back button here, so going back relies on the system back
 * key, which pops back stack entries before finishing.
 */
package com.prinono.fruitlabapp.view.search

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class SearchActivity:BaseActivity(), FragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        // Runs only on a fresh start. After recreation the fragment manager has already restored
        // SearchFragment, and adding it again would place a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(SearchFragment(), addToBackStack = false)
        }
    }
    /**
     * Layers the fragment over the current one, which stays added beneath it, so only the enter
     * and popExit animations of the chosen type have a fragment to act on. Example: with SLIDE_UP
     * the new screen slides up, and popping its back stack entry fades it out.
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
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            // A failed commit, such as one made after onSaveInstanceState, ends in the catch below
            // and is only logged. The ?: fallback supplies an empty message when the exception
            // carries none.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * The transaction goes on no back stack and plays no custom animation, because the switch
     * tests the constant NONE and only its empty branch runs.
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

    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fm: FragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fm.beginTransaction()
            // replace clears every fragment in the container before adding this one. With SLIDE_UP
            // the new screen slides up while the old one fades out. If the entry is on the back
            // stack, back slides the old screen down into view and fades the new one away.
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

    /**
     * Delegates to the default handling, which pops the newest back stack entry if there is one
     * and otherwise finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
