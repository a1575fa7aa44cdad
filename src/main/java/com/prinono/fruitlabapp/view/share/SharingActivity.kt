/*
 * Receives share intents and shows a ShareMsgTabHolderFragment in R.id.container. For ACTION_SEND,
 * onCreate first checks for a stored user and sends signed-out users to SignInActivity. Otherwise
 * it passes plain text or an image stream URI to the holder through its arguments. The
 * FragmentCallback methods let hosted fragments add, replace or remove fragments in that same
 * container. Each method builds one transaction with an optional set of custom animations, and any
 * exception is logged instead of being thrown.
 */
package com.prinono.fruitlabapp.view.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import timber.log.Timber

class SharingActivity : BaseActivity(), FragmentCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every fragment transaction below targets R.id.container, so that view has to exist in
        // this layout.
        setContentView(R.layout.activity_sign_in)
        // On recreation the fragment manager restores the holder fragment, so the intent isn't
        // handled again.
        if (savedInstanceState != null) return
        if (intent?.action == Intent.ACTION_SEND) {

            val userData = this.getUser()
            // With no stored user the share is dropped: the sign-in screen opens and this activity
            // finishes without adding any fragment.
            if (userData == null) {

                startActivity(Intent(this, SignInActivity::class.java))
                finish()

            } else {
                // Only the exact type "text/plain" or a type starting with "image/", for example
                // "image/jpeg", is handled. Any other type, such as "video/mp4", leaves the
                // container empty.
                if (intent.type == "text/plain") {
                    handleSendText(intent)
                } else if (intent.type?.startsWith("image/") == true) {
                    handleSendImage(intent)
                }
            }
        } else if (intent?.hasExtra(Intent.EXTRA_TEXT) == true) {
            // Intents other than ACTION_SEND are still handled as text shares when they carry
            // EXTRA_TEXT.
            handleSendText(intent)
        }
    }

    /**
     * Adds on top of whatever is already in the container. When addToBackStack is true the entry
     * is named fragmentTag, so pressing back pops this fragment.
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
            // means no animation for that slot. RIGHT_TO_LEFT therefore animates only the incoming
            // fragment and its later pop.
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
            transaction.add(R.id.container, fragment)
            if (addToBackStack) transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (e: Exception) {
            // Exceptions thrown while building or committing the transaction are logged with their
            // message and are not passed on to the caller.
            Log.e("", e.message.orEmpty())
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        // Fixed to NONE, so the when below takes the empty else branch and the fragment is removed
        // without custom animations.
        val animationType = AnimationType.NONE
        try {
            val transaction = supportFragmentManager.beginTransaction()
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
            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message.orEmpty())
        }
    }

    /**
     * Unlike addFragment, replace removes every fragment currently in R.id.container before adding
     * the new one. With addToBackStack, pressing back restores the replaced fragments.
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
            transaction.replace(R.id.container, fragment)
            if (addToBackStack) transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message.orEmpty())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("OnDestroyed Called")
    }


    /**
     * The holder is created only when EXTRA_TEXT is non-null. The text travels under
     * "textToShare", the key that ShareMsgTabHolderFragment reads.
     */
    private fun handleSendText(intent: Intent) {
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
            val shareMsgHolderFragment = ShareMsgTabHolderFragment()
            val bundle = Bundle()
            bundle.putString("textToShare", it)
            shareMsgHolderFragment.arguments = bundle
            // Called with two arguments, so the tag and animation come from defaults declared on
            // FragmentCallback. Passing false means the holder is not put on the back stack.
            addFragment(shareMsgHolderFragment, false)
        }
    }

    /**
     * The stream extra is used only if it is a Uri. Any other Parcelable, or a missing extra, adds
     * nothing. The URI is passed as a string under "imagesIntent" and parsed back by the holder
     * fragment.
     */
    private fun handleSendImage(intent: Intent) {
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            val shareMsgHolderFragment = ShareMsgTabHolderFragment()
            val bundle = Bundle()
            bundle.putString("imagesIntent", it.toString())
            shareMsgHolderFragment.arguments = bundle
            addFragment(shareMsgHolderFragment, false)
        }
    }

}
