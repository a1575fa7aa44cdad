/*
 * Shows a playlist screen inside one container view. On first creation it copies the serialized
 * Playlist from the launching intent into the arguments of a new PlayerPlaylistFragment and adds
 * that fragment. The add, remove and replace overrides implement FragmentCallback. Each one opens
 * a transaction on the support fragment manager, maps an AnimationType to custom animations,
 * applies the change to R.id.container and commits. Any exception thrown while a transaction is
 * built or committed is logged and not rethrown.
 */
package com.prinono.fruitlabapp.view.playlist

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class PlayListActivity : BaseActivity(), FragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        // Without a "playlist" extra no fragment is added and the container stays empty. A
        // recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null && intent.hasExtra("playlist")) {
            val frag = PlayerPlaylistFragment()
            val bundle = Bundle()
            // The unchecked cast throws if the extra holds something other than a Playlist.
            // Nothing here catches that, so onCreate fails.
            val content = intent.getSerializableExtra("playlist") as Playlist
            bundle.putSerializable("playlist", content)
            frag.arguments = bundle
            // The tag and animation type come from the defaults declared on FragmentCallback. The
            // fragment is not put on the back stack, so pressing back from it has no entry to pop.
            addFragment(frag, false)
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
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The four setCustomAnimations arguments are enter, exit, popEnter and popExit.
            // RIGHT_TO_LEFT slides the new fragment in and, when that entry is popped, slides it
            // out; a 0 means no animation for that slot. Any value not listed, such as NONE, sets
            // no custom animation.
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> fragmentTransaction.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )
                AnimationType.LEFT_TO_RIGHT -> fragmentTransaction.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )
                AnimationType.FADE_IN_FADE_OUT -> fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )

                AnimationType.SLIDE_UP -> fragmentTransaction.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                else -> {}
            }
            // add keeps any fragments already in the container underneath, unlike replaceFragment.
            fragmentTransaction.add(R.id.container, fragment)
            if (addToBackStack)
                // The tag names the back stack entry, so it can later be popped by name. It is
                // used only when addToBackStack is true.
                fragmentTransaction.addToBackStack(fragmentTag)
            // commit runs the transaction later, not at once. If it is called after the activity
            // state has been saved, it throws IllegalStateException, which the catch below logs.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        // The animation is fixed at NONE, so the when below always falls to its else branch and
        // removal is never animated.
        val animationType = AnimationType.NONE
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> fragmentTransaction.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )
                AnimationType.LEFT_TO_RIGHT -> fragmentTransaction.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )
                AnimationType.FADE_IN_FADE_OUT -> fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                AnimationType.SLIDE_UP -> fragmentTransaction.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                else -> {}
            }

            // The removal is committed without a back stack entry, so back cannot bring the
            // fragment back.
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
        val fragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> fragmentTransaction.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )
                AnimationType.LEFT_TO_RIGHT -> fragmentTransaction.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )
                AnimationType.FADE_IN_FADE_OUT -> fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                AnimationType.SLIDE_UP -> fragmentTransaction.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                else -> {}
            }
           // replace removes every fragment currently in the container before adding this one. If
           // the transaction is on the back stack, popping it restores them.
           fragmentTransaction.replace(R.id.container, fragment)
           if (addToBackStack)
                fragmentTransaction.addToBackStack(fragmentTag)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    override fun onBackPressed() {
        // The framework pops the top back stack entry if there is one. Otherwise it finishes the
        // activity.
        super.onBackPressed()
    }
}
