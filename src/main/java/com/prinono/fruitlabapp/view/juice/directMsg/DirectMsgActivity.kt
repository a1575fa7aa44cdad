/*
 * Hosts direct-message screens in one container: a ChatScreenFragment built from the intent extras
 * when a "type" extra is present, otherwise DirectMsgTabHolderFragment. The FragmentCallback
 * methods let hosted fragments add, replace or remove fragments in that container, with slide or
 * fade animations. The isRefreshConversation flag decides whether backing out to an empty back
 * stack sets ldRefreshConversationList to true.
 */
package com.prinono.fruitlabapp.view.juice.directMsg

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.ActivityDirectMsgBinding
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.juice.ChatScreenFragment
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel

import timber.log.Timber

class DirectMsgActivity : BaseActivity(), FragmentCallback {
    private lateinit var binding: ActivityDirectMsgBinding
    /**
     * Stays true only on the tab holder path; the direct chat path clears it, so leaving that chat
     * triggers no conversation refresh.
     */
    private var isRefreshConversation = true
    /**
     * Created on first use and scoped to this activity by ViewModelProvider(this), so it survives
     * configuration changes.
     */
    private val directMessageActivityViewModel: DirectMessageActivityViewModel by lazy {
        ViewModelProvider(this).get(DirectMessageActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A "type" extra opens one conversation directly, and its extras are copied into fragment
        // arguments so the fragment can still read them after recreation.
        if (intent.hasExtra("type")) {
            isRefreshConversation = false
            val chatScreenFragment = ChatScreenFragment()
            val bundle = Bundle()
            bundle.putString("avatar", intent.getStringExtra("avatar"))
            bundle.putString("name", intent.getStringExtra("name"))
            bundle.putString("type", intent.getStringExtra("type"))

            // Any type other than exactly "user", including a null extra, takes the group branch.
            if (intent.hasExtra("type") && intent.getStringExtra("type") == "user") {
                bundle.putString("uid", intent.getStringExtra("uid"))
                bundle.putString("status", intent.getStringExtra("status"))
            } else {
                bundle.putString("guid", intent.getStringExtra("guid"))
                bundle.putString("group_owner", intent.getStringExtra("group_owner"))
            }

            chatScreenFragment.arguments = bundle

            // On recreation the fragment manager restores the earlier fragment, so adding again
            // would stack a duplicate; the tab holder branch uses replace, which clears the
            // container first.
            if (savedInstanceState == null) addFragment(chatScreenFragment, false)
        } else {
            replaceFragment(DirectMsgTabHolderFragment(), false)
        }
    }

    /**
     * Adds on top of whatever the container holds. setCustomAnimations takes enter, exit,
     * pop-enter and pop-exit resources, where 0 means none; for example, RIGHT_TO_LEFT slides the
     * new fragment in and slides it out with close_slide_exit when popped.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val supportFragmentManager = this@DirectMsgActivity.supportFragmentManager

        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    // open new Fragment from right to left side
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    // open new Fragment from left to right
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit
                    )
                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    // Fade in Fade out
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
                    )
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out
                    )
                }
                else -> {}
            }

            fragmentTransaction.add(R.id.container, fragment)
            // Without a back stack entry, Back will not undo this add and the count read in
            // onBackPressed stays unchanged; the tag names the entry.
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            fragmentTransaction.commit()

        } catch (e: Exception) {
            // Any failure, such as committing after state is saved, is only logged under an empty
            // tag, and the fragment is not shown.
            Log.e("", e.message ?: "")
        }
    }

    /**
     * The animation type is fixed to NONE, so the when always reaches the empty else branch and
     * the fragment is removed without animation or a back stack entry.
     */
    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val supportFragmentManager = this@DirectMsgActivity.supportFragmentManager
        val animationType = AnimationType.NONE
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    // open new Fragment from right to left side
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    // open new Fragment from left to right
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit
                    )
                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    // Fade in Fade out
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
                    )
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out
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
     * Like addFragment, except that replace first removes every fragment currently in the
     * container, so only the new one remains there.
     */
    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val supportFragmentManager = this@DirectMsgActivity.supportFragmentManager
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    // open new Fragment from right to left side
                    fragmentTransaction.setCustomAnimations(
                        R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit
                    )
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    // open new Fragment from left to right
                    fragmentTransaction.setCustomAnimations(
                        R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit
                    )
                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    // Fade in Fade out
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
                    )
                }
                AnimationType.SLIDE_UP -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out
                    )
                }
                else -> {}
            }
            fragmentTransaction.replace(
                R.id.container, fragment
            )
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * super runs first, so the back stack count checked below is read after any pop it performs;
     * the activity transition then uses the open-slide pair.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.overridePendingTransition(R.anim.open_slide_enter, R.anim.open_slide_exit)

        try {
            // Example: when the activity was opened without "type" and shows only the tab holder,
            // the count is 0 and true is set on ldRefreshConversationList; when it was opened with
            // type "user", the flag is false and nothing is set.
            if (isRefreshConversation && this.supportFragmentManager.backStackEntryCount == 0) {
                directMessageActivityViewModel.ldRefreshConversationList.value = true
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
