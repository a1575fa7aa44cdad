/*
 * Hosts the account-creation screen. It copies sign-up details from the launching intent into a
 * bundle and starts either an email-verification fragment or a registration fragment in
 * R.id.container. It also implements the fragment callbacks, so hosted fragments can add, replace
 * or remove fragments through the support fragment manager. Each of those runs as one transaction,
 * with an animation set picked by AnimationType and any failure only logged. Both the back key and
 * the back image button close the whole activity.
 */
package com.prinono.fruitlabapp.view.registerUser

import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

class RegisterUserActivity : BaseActivity(),FragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate. getStringExtra yields null for any missing key,
        // and those nulls are forwarded unchanged into the bundle.
        val firstName = intent.getStringExtra("firstName")
        val lastName = intent.getStringExtra("lastName")
        val id = intent.getStringExtra("id")
        val email = intent.getStringExtra("email")
        val country = intent.getStringExtra("country")
        val googleId = intent.getStringExtra("googleId")
        val isVerifyEmail = intent.getBooleanExtra("isVerifyEmail",false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account)
        // The same bundle of seven values becomes the arguments of whichever fragment is created,
        // so both fragments see identical keys.
        val bundle=Bundle().apply {
            putString("firstName", firstName)
            putString("lastName", lastName)
            putString("email", email)
            putString("country", country)
            putString("googleId", googleId)
            putBoolean("isVerifyEmail", isVerifyEmail)
            putString("id",id)

        }
        // On a fresh start, a true flag shows email verification. Otherwise, including when the
        // extra is absent, the registration form is shown.
        if(savedInstanceState==null && isVerifyEmail==true){
            val registerUserFragment = VerifyEmailFragment()
            registerUserFragment.arguments=bundle
            // Adding only when savedInstanceState is null matters: after recreation the fragment
            // manager restores the earlier fragment itself, and a second add would stack a
            // duplicate. Only the fragment is passed, so the other parameters take their declared
            // defaults.
            addFragment(registerUserFragment)
        }else if(savedInstanceState==null){
            val registerUserFragment = RegisterUserFragment()
            registerUserFragment.arguments=bundle
            addFragment(registerUserFragment)

        }

        // Closes the activity rather than stepping back through fragments, the same as
        // onBackPressed.
        findViewById<ImageButton>(R.id.imgBtnBack).setOnClickListener {
            finish()
        }
    }
    /**
     * Adds the fragment on top of whatever is already in R.id.container, optionally recording a
     * tagged back-stack entry, all in one committed transaction.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                // The setCustomAnimations arguments are enter, exit, pop-enter and pop-exit, and 0
                // means no animation. Here only the incoming fragment animates on entry, and it
                // animates again when popped.
                AnimationType.RIGHT_TO_LEFT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0, R.anim.close_slide_exit
                    )

                AnimationType.LEFT_TO_RIGHT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )

                AnimationType.FADE_IN_FADE_OUT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )

                AnimationType.SLIDE_UP ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )

                else -> {}
            }

            // NONE and any other unmatched type fall to the empty else branch and set no
            // animations. add leaves existing fragments in the container attached rather than
            // removing them.
            fragmentTransaction.add(R.id.container, fragment)
            if (addToBackStack) {
                // An entry is recorded only when requested. onBackPressed finishes the activity
                // instead of popping these entries.
                fragmentTransaction.addToBackStack(fragmentTag)
            }

            // commit schedules the transaction asynchronously. If the activity state has already
            // been saved, it throws IllegalStateException, which the catch turns into a log line.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            // Logged with an empty tag, and a null message becomes an empty string.
            Log.e("", e.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager

        // Fixed at NONE, so the when below always reaches its empty else branch and removal is not
        // animated.
        val animationType = AnimationType.NONE
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0,
                        R.anim.close_slide_exit
                    )

                AnimationType.LEFT_TO_RIGHT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )

                AnimationType.FADE_IN_FADE_OUT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )

                AnimationType.SLIDE_UP ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )

                else -> {}
            }

            // Only this fragment is removed, and other fragments in the container are untouched.
            fragmentTransaction.remove(fragment)

            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Swaps the fragments currently in R.id.container for the new one, with the same animation
     * choice and back-stack handling as addFragment.
     */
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
                AnimationType.RIGHT_TO_LEFT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter,
                        0,
                        0, R.anim.close_slide_exit
                    )

                AnimationType.LEFT_TO_RIGHT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter,
                        0,
                        0,
                        R.anim.open_slide_exit
                    )

                AnimationType.FADE_IN_FADE_OUT ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )

                AnimationType.SLIDE_UP ->
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.fade_out,
                        R.anim.slide_down,
                        R.anim.fade_out
                    )

                else -> {}
            }

            // replace removes each fragment added to this container before adding the new one.
            // With a back-stack entry, popping the entry brings them back.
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
     * Finishes immediately, whatever fragment back-stack entries exist.
     */
    override fun onBackPressed() {
        finish()
    }

}
