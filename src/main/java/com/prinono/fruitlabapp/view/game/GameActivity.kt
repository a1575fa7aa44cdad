/*
 * Hosts the game screens in one container and carries out fragment navigation requests for them.
 * On a first launch it picks the starting screen: a GameDetailFragment keyed by game id, one keyed
 * by game slug, or else GamesFragment. The id and slug come from a view link parsed in
 * handleIntent, and a "uid" extra read afterwards overrides the id. Each of addFragment,
 * replaceFragment and removeFragment builds one transaction on R.id.container, maps the
 * AnimationType to custom animations and commits it, logging any exception instead of throwing it.
 */
package com.prinono.fruitlabapp.view.game

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.BaseActivity

import timber.log.Timber

class GameActivity : BaseActivity(), FragmentCallback {
    /**
     * Holds the game id from the "uid" extra or from a link whose path contains "game". A null or
     * empty value means there is none, and onCreate checks this field first.
     */
    private var gameId: String? = null
    /**
     * Holds the slug from a link whose path contains "watch". onCreate uses it only when no game
     * id is set.
     */
    private var gameSlug: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_games)
        // The link is parsed before the "uid" extra is read, so an extra replaces any id taken
        // from the link.
        handleIntent(intent)
        if (intent.hasExtra("uid"))
            gameId = intent.getStringExtra("uid")

        // For example, a link ending in /game/abc123 sets gameId to abc123, and the detail screen
        // receives "uid" = "abc123".
        if (gameId != null && gameId!!.isNotEmpty()) {
            val fragment = GameDetailFragment()
            val bundle = Bundle()
            bundle.putString("uid", gameId)
            fragment.arguments = bundle
            // The first screen is kept off the back stack, so Back never pops to an empty
            // container. A recreated activity keeps the restored one.
            if (savedInstanceState == null) addFragment(fragment, false)
        } else if (gameSlug != null && gameSlug!!.isNotEmpty()) {
            val fragment = GameDetailFragment()
            val bundle = Bundle()
            bundle.putString("gameSlug", gameSlug)
            fragment.arguments = bundle
            if (savedInstanceState == null) addFragment(fragment, false)
        } else if (savedInstanceState == null) {
            addFragment(GamesFragment(), false)
        }
    }

    /**
     * The new fragment is added on top of what the container already holds, so earlier fragments
     * stay attached beneath it.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fragmentManager: FragmentManager = supportFragmentManager
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The arguments are enter, exit, popEnter and popExit, and 0 leaves that slot
            // unanimated. NONE and any other value reach the else branch and set no animations.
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
            fragmentTransaction.add(R.id.container, fragment)
            // The tag names the back stack entry. Without it, Back does not undo this add.
            if (addToBackStack)
                fragmentTransaction.addToBackStack(fragmentTag)
            // The commit runs asynchronously. An exception from it, such as committing after state
            // is saved, is caught below, and the change is not applied.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        // animationType is fixed at NONE, so the when below takes its else branch and the removal
        // runs without custom animations.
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
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Every fragment in the container is replaced by the given one. With addToBackStack, Back
     * restores the previous ones.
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
            fragmentTransaction.replace(R.id.container, fragment)
            if (addToBackStack)
                fragmentTransaction.addToBackStack(fragmentTag)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * A new link sent to this existing instance is parsed into the same fields, but onCreate,
     * where the screen is chosen, does not run again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Only ACTION_VIEW intents are parsed. The last path segment becomes gameId when the path
     * contains "game", or else gameSlug when it contains "watch", and any other intent leaves both
     * fields unchanged.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        Timber.d("Data : ${intent.data} Action : ${intent.action}")
        Timber.d("Data.path : ${intent.data?.path} Action : ${intent.action}")
        if (Intent.ACTION_VIEW == action) {
            // last path segment of the link, without any query string
            val id: String = if (data.toString().contains("?")) {
                // With a query, the search for '/' runs backward from the '?'. For a link ending
                // in /game/abc123?ref=x, the segment is the text between that slash and the '?',
                // which gives abc123.
                data.toString().substring(
                    data.toString().lastIndexOf('/', data.toString().indexOf('?')) + 1,
                    data.toString().indexOf('?')
                )
            } else {
                // Without a query, the segment is everything after the last '/', so a link ending
                // in /watch/my-slug gives my-slug.
                data.toString().substring(data.toString().lastIndexOf('/') + 1)
            }
            // "game" is tested first, so a path containing both words sets gameId. The test is a
            // substring match, so a path containing "games" also counts.
            if (data?.path != null && data.path!!.contains("game"))
                gameId = id
            else if (data?.path != null && data.path!!.contains("watch"))
                gameSlug = id

        }
    }
}
