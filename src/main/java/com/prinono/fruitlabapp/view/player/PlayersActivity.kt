/*
 * Hosts the player profile in R.id.container and implements FragmentCallback, so child fragments
 * can add, replace and remove screens through it. The player id comes from a "uid" extra or a
 * channel link, and the slug from a player link; both are parsed from VIEW intents by
 * handleIntent. On first creation one PlayerProfileFragment is added with these values; after
 * recreation the fragment manager restores it instead. When back navigation empties the back
 * stack, the conversation list in DirectMessageActivityViewModel is flagged for refresh.
 */
package com.prinono.fruitlabapp.view.player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel

import timber.log.Timber

class PlayersActivity:BaseActivity(),FragmentCallback {
    private lateinit var directMessageActivityViewModel:DirectMessageActivityViewModel
    /**
     * Private and never reassigned, so onBackPressed's check depends only on the back stack.
     */
    private var isRefreshConversation:Boolean = true
    /**
     * Set from a channel link in handleIntent, then overridden by a "uid" extra when one is
     * present.
     */
    private var playerId:String? = null
    private var playerSlug:String? = null

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_players)
        // Parsing the link before reading "uid" lets the extra win: a channel link plus a uid
        // extra ends with the extra's value, even a null one.
        this.handleIntent(this.intent)
        if (this.intent.hasExtra("uid")) {
            this.playerId = this.intent.getStringExtra("uid")
        }

        this.directMessageActivityViewModel = ViewModelProvider(this).get(DirectMessageActivityViewModel::class.java)
        // On recreation the fragment manager restores the profile fragment.
        if (savedInstanceState != null) return
        // Both branches build the same fragment: "uid" is always put, even when null, and
        // "playerSlug" only when a player link supplied one.
        if (this.intent.hasExtra("showProfile")) {
            val fragment = PlayerProfileFragment()
            val bundle = Bundle()
            bundle.putString("uid", this.playerId)
            val slug = this.playerSlug
            if (slug != null) {
                bundle.putString("playerSlug", slug)
            }

            fragment.arguments = bundle
            this.addFragment(fragment, false)
        } else {
            val fragment = PlayerProfileFragment()
            val bundle = Bundle()
            bundle.putString("uid", this.playerId)
            val slug = this.playerSlug
            if (slug != null) {
                bundle.putString("playerSlug", slug)
            }

            fragment.arguments = bundle
            this.addFragment(fragment, false)
        }
    }

    /**
     * Slide types set only the enter and pop-exit animations. The fragment is added over whatever
     * is in R.id.container, so earlier screens stay underneath, and a back stack entry named
     * fragmentTag is made only on request. A commit after state is saved throws
     * IllegalStateException, which is caught and logged, and the transaction is dropped.
     */
    override fun addFragment(fragment:Fragment, addToBackStack:Boolean, fragmentTag:String,
            animationType:AnimationType) {
        val fragmentManager = this.supportFragmentManager

        try {
            val transaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)
                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else -> {}
            }

            transaction.add(R.id.container, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(fragmentTag)
            }

            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * animationType is fixed to NONE, so the else branch sets no animation and the fragment is
     * removed directly.
     */
    override fun removeFragment(fragment:Fragment, addToBackStack:Boolean) {
        val fragmentManager = this.supportFragmentManager
        val animationType = AnimationType.NONE

        try {
            val transaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)
                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else -> {}
            }

            transaction.remove(fragment)
            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Uses the same animation choice as addFragment, but replace first removes every fragment in
     * R.id.container.
     */
    override fun replaceFragment(fragment:Fragment, addToBackStack:Boolean, fragmentTag:String,
            animationType:AnimationType) {
        val fragmentManager = this.supportFragmentManager

        try {
            val transaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(R.anim.open_slide_enter, 0, 0, R.anim.close_slide_exit)
                AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(R.anim.close_slide_enter, 0, 0, R.anim.open_slide_exit)
                AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                AnimationType.SLIDE_UP -> transaction.setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.slide_down, R.anim.fade_out)
                else -> {}
            }

            transaction.replace(R.id.container, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(fragmentTag)
            }

            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Runs after the default handling; once no back stack entries remain, it flags the
     * conversation list for refresh. Fragments added with addToBackStack false are never counted
     * here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (this.isRefreshConversation && this.supportFragmentManager.backStackEntryCount == 0) {
            this.directMessageActivityViewModel.ldRefreshConversationList.value = true
        }
    }

    /**
     * Only updates playerId or playerSlug; the fragment already shown is not rebuilt from them.
     */
    protected override fun onNewIntent(intent:Intent) {
        super.onNewIntent(intent)
        val data = intent
        this.handleIntent(data)
    }

    /**
     * Acts only on VIEW intents and leaves both fields unchanged for any other action.
     */
    private fun handleIntent(intent:Intent) {
        val action = intent.action
        val data: Uri? = intent.data
        Timber.d("Data : " + intent.data + " Action : " + intent.action)
        Timber.d("Data.path : " + intent.data?.path + " Action : " + intent.action)
        if ("android.intent.action.VIEW" == action) {
            // Last path segment of the link, without the query string
            val vdoId = if (data.toString().contains("?")) data.toString().substringBefore('?').substringAfterLast('/') else data.toString().substring(data.toString().lastIndexOf('/') + 1)
            Timber.d("vdoId : $vdoId")
            // "player" is tested first, so a path containing both words sets the slug.
            if (data?.path?.contains("player") == true) {
                playerSlug = vdoId
            } else if (data?.path?.contains("channel") == true) {
                playerId = vdoId
            }
        }
    }
}
