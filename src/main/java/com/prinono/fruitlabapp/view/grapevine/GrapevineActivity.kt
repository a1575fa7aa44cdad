/*
 * Hosts the grapevine screen in a shared layout and implements FragmentCallback by running
 * fragment transactions on the R.id.container view. On a fresh start it places a GrapevineFragment
 * there. Adding, replacing and removing each follow the same path: open a transaction, choose
 * custom animations from AnimationType, apply the change, then commit, logging any exception
 * instead of throwing it. showUserProfile loads the stored user's image into the profile icon, and
 * finish adds a fade transition on exit.
 */
package com.prinono.fruitlabapp.view.grapevine

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.view.BaseActivity

class GrapevineActivity : BaseActivity(), FragmentCallback{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding here again would stack a second copy.
        if (savedInstanceState == null)
            // Not put on the back stack, so a back press cannot pop it and leave the container
            // empty.
            addFragment(GrapevineFragment(), false)
    }

    override fun addFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String
                             , animationType: AnimationType) {
        val fragmentManager: FragmentManager = supportFragmentManager
        try {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // The arguments go enter, exit, popEnter, popExit, and 0 means no animation.
            // RIGHT_TO_LEFT therefore animates only the incoming fragment and its exit when
            // popped. NONE and any other value fall to else, which adds no animation.
            when(animationType){
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT ->
                    transaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)
                AnimationType.FADE_IN_FADE_OUT ->
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                AnimationType.SLIDE_UP ->
                    transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else ->{}
            }
            // add keeps any fragment already in the container underneath the new one rather than
            // removing it.
            transaction.add(R.id.container, fragment)
            if (addToBackStack)
                // The tag names the back stack entry, and popping that entry undoes this add.
                transaction.addToBackStack(fragmentTag)
            // commit schedules the transaction to run later. After the activity's state is saved
            // it throws IllegalStateException, and the catch below only logs it.
            transaction.commit()
        } catch (ex: Exception){
            Log.e("", ex.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager: FragmentManager = supportFragmentManager
        // Fixed to NONE, so the when always takes the else branch and the removal runs without
        // custom animation.
        val animationType: AnimationType? = AnimationType.NONE
        try {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            when(animationType){
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT ->
                    transaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)
                AnimationType.FADE_IN_FADE_OUT ->
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                AnimationType.SLIDE_UP ->
                    transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else ->{}
            }
            // No back stack entry is recorded, so back does not bring the removed fragment back.
            transaction.remove(fragment)
            transaction.commit()
        } catch (ex: Exception){
            Log.e("", ex.message ?: "")
        }
    }


    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag:
    String, animationType: AnimationType) {
        val fragmentManager: FragmentManager = supportFragmentManager
        try {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            when(animationType){
                AnimationType.RIGHT_TO_LEFT ->
                    transaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT ->
                    transaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)
                AnimationType.FADE_IN_FADE_OUT ->
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                AnimationType.SLIDE_UP ->
                    transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else ->{}
            }
            // replace removes every fragment now in the container before adding this one. When the
            // transaction is on the back stack, back restores them.
            transaction.replace(R.id.container, fragment)
            if (addToBackStack)
                transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (ex: Exception){
            Log.e("", ex.message ?: "")
        }
    }

    /**
     * getUser may return null. The safe call then passes a null model to Glide, which shows the
     * error drawable. This needs a view with id iconProfile in the current layout.
     */
    fun showUserProfile(){
        val requestManager = GlideApp.with(this)
        val userInfo = getUser(this)
        requestManager
            .load(userInfo?.userImage)
            .error(R.drawable.user_profile_normal)
            .placeholder(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform())
            .into(findViewById<ImageView>(R.id.iconProfile))
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade replaces the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
