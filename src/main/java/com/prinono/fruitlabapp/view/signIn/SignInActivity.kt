/*
 * Hosts the sign-in flow: on a fresh start it puts NewSignInFragment in R.id.container, and as the
 * FragmentCallback it runs the fragment transactions its fragments ask for. addFragment,
 * replaceFragment and removeFragment each begin a transaction on supportFragmentManager, map the
 * AnimationType to custom animations, apply one operation to R.id.container, optionally push a
 * back-stack entry, and commit. Any exception is only logged, so a caller gets no signal that the
 * transaction did not happen.
 */
package com.prinono.fruitlabapp.view.signIn

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity
import timber.log.Timber

class SignInActivity : BaseActivity(),FragmentCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        // Only on a fresh start: after recreation the FragmentManager restores the fragments it
        // already holds, so adding NewSignInFragment again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            // Called with two arguments, so the tag and animation come from the defaults
            // FragmentCallback declares; with no back-stack entry, back from this first screen has
            // nothing to pop.
            addFragment(NewSignInFragment(), false)
        }
    }

    /**
     * Adds fragment on top of whatever R.id.container already holds, so earlier fragments stay
     * attached beneath it. fragmentTag only names the back-stack entry; the fragment itself is
     * added without a tag, so findFragmentByTag will not find it under that name.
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

            // Animations are set before add() because a transaction applies them only to
            // operations added after the call. The four ids are enter, exit, popEnter and popExit,
            // and 0 leaves a slot unanimated, so RIGHT_TO_LEFT animates only the incoming fragment
            // on entry and the leaving one on pop. NONE and any other value fall to else and get
            // no custom animation.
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
                AnimationType.SLIDE_UP->{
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
            // commit() schedules the transaction rather than running it at once, and throws if the
            // activity state is already saved; that exception lands in the catch and the
            // transaction is dropped.
            fragmentTransaction.commit()

        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * animationType is fixed to NONE, so the when below takes its else branch and the fragment is
     * removed without custom animation.
     */
    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val supportFragmentManager = supportFragmentManager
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
                AnimationType.SLIDE_UP->{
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
     * Unlike addFragment, replace() first removes every fragment currently in R.id.container; when
     * a back-stack entry is pushed, popping it reverses the replace and brings those fragments
     * back with the pop animations chosen here.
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
                AnimationType.SLIDE_UP->{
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
     * Adds only a Timber log line after the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.i("OnDestroyed Called")
    }
}
