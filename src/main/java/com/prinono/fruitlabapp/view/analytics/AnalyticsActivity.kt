/*
 * Hosts the analytics screen and carries out the fragment navigation requests of the callback
 * interface inside the single R.id.container of the shared layout. onCreate adds the first
 * AnalyticsFragment only on a fresh start. Each navigation method opens a transaction, picks
 * custom animations from the AnimationType, performs its add, replace or remove, and may record a
 * back stack entry before it commits. Any exception is logged and the operation is dropped.
 */
package com.prinono.fruitlabapp.view.analytics

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class AnalyticsActivity : BaseActivity(), FragmentCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        // After recreation the FragmentManager restores its own fragments, so adding again here
        // would stack a duplicate; false keeps the first screen off the back stack.
        if (savedInstanceState == null) addFragment(AnalyticsFragment(), false)
    }

    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val manager = supportFragmentManager
        try {
            val transaction = manager.beginTransaction()
            // setCustomAnimations takes enter, exit, popEnter and popExit in that order, where 0
            // means no animation; for RIGHT_TO_LEFT the new fragment slides in, the outgoing one
            // has no exit animation, and on back the popped fragment leaves with close_slide_exit.
            // Animations apply only to operations added after this call, so this must come before
            // add; NONE and any other value use the default transition.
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

                else -> {
                }
            }
            // add places the fragment on top of whatever is already in the container, so earlier
            // fragments stay attached beneath it.
            transaction.add(R.id.container, fragment)
            // fragmentTag names the back stack entry, not the fragment, since add is called
            // without a tag.
            if (addToBackStack) transaction.addToBackStack(fragmentTag)
            // commit only schedules the transaction; if it is called after the activity state was
            // saved it throws IllegalStateException, which the catch below turns into a log line.
            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val manager = supportFragmentManager
        // Fixed to NONE, so the when below always falls to its else branch and removal runs with
        // the default transition.
        val animationType = AnimationType.NONE
        try {
            val transaction = manager.beginTransaction()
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

                else -> {
                }
            }
            transaction.remove(fragment)
            // The removal is committed without a back stack entry, so back navigation does not
            // bring the fragment back.
            transaction.commit()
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
        val manager = supportFragmentManager
        try {
            val transaction = manager.beginTransaction()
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

                else -> {
                }
            }
            // replace removes every fragment currently in the container before adding the new one;
            // with addToBackStack true, back navigation restores them, otherwise they are
            // destroyed.
            transaction.replace(R.id.container, fragment)
            if (addToBackStack) transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }
}
