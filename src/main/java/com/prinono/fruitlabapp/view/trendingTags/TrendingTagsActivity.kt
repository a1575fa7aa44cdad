/*
 * Hosts a stack of fragments in one container for a trending tag, which comes either from a VIEW
 * link whose last path segment is the tag or from a serialized TrendingTag extra. onCreate and
 * onNewIntent both pass the intent to handleIntent, which fills the shared trendingTag field, and
 * then push a TrendingTagsPostsFragment built from it. The add, remove and replace methods serve
 * fragments through the FragmentCallback interface. Back presses and challenge-dialog events from
 * the RxBus restart video playback in whichever fragment is on top. The bus subscription made in
 * onCreate is held until onDestroy disposes of it.
 */
package com.prinono.fruitlabapp.view.trendingTags

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.DialogStatus
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.arcade.ArcadeHomeFragment
import com.prinono.fruitlabapp.view.arcade.ArcadeNewChallengesFragment
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.game.GameVideosTabFragment
import com.prinono.fruitlabapp.view.homepage.UserVideoPostsFragment
import com.prinono.fruitlabapp.view.player.PrinonoProfileFragment
import com.prinono.fruitlabapp.view.player.PlayersPostsTabFragment
import com.prinono.fruitlabapp.view.playlist.PlayerPlaylistFragment
import io.reactivex.disposables.Disposable
import timber.log.Timber

class TrendingTagsActivity : BaseActivity(), FragmentCallback {
    /**
     * Set by handleIntent for VIEW intents and overwritten by a "trending_tag" extra in onCreate.
     * It stays null if neither is present, and onNewIntent keeps the old value when the new intent
     * is not VIEW.
     */
    var trendingTag: TrendingTag? = null
    /**
     * Assigned in onCreate and disposed of in onDestroy.
     */
    lateinit var dialogCreatedDisposable : Disposable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        val intent = intent
        handleIntent(intent)
        // The extra is read after handleIntent, so when an intent carries both a link and an
        // extra, the extra wins.
        if (intent.hasExtra("trending_tag"))
            trendingTag = intent.getSerializableExtra("trending_tag") as TrendingTag
        // With neither a link nor an extra, no fragment is added and the container stays empty.
        // A recreated activity keeps the fragments that the fragment manager restored.
        if (savedInstanceState == null) trendingTag?.let {
            val fragObj: Fragment = TrendingTagsPostsFragment()
            val fragBundle = Bundle()
            fragBundle.putSerializable("trending_tag", trendingTag)
            fragObj.arguments = fragBundle
            // Overrides cannot declare default values, so this two-argument call takes the tag and
            // animation defaults from the FragmentCallback declaration.
            addFragment(fragObj, true)
        }

        // Subscribes again on every creation, including after recreation, so each activity
        // instance holds its own subscription to dispose.
        initializeCreateChallengeRedirectionDialogObserver()

    }
    /**
     * Adds the fragment on top of whatever the container already holds instead of replacing it, so
     * the lower fragment stays added underneath. The animation ids follow the setCustomAnimations
     * order of enter, exit, popEnter, popExit, and a 0 means no animation in that slot. For
     * example, RIGHT_TO_LEFT slides the new fragment in and animates it again only when it is
     * popped.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fm: FragmentManager = getSupportFragmentManager()
        try {
            val ft: FragmentTransaction = fm.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> ft.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )
                AnimationType.LEFT_TO_RIGHT -> ft.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )
                AnimationType.FADE_IN_FADE_OUT -> ft.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                AnimationType.SLIDE_UP -> ft.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                AnimationType.NONE -> {
                }
            }
            ft.add(R.id.container, fragment)
            // Only stacked transactions are undone by Back; without this the added fragment stays
            // until it is removed explicitly.
            if (addToBackStack) {
                ft.addToBackStack(fragmentTag)
            }
            ft.commit()
        } catch (e: Exception) {
            // Any failure, such as committing after state has been saved, is logged under an empty
            // tag and the transaction is dropped.
            Log.e("", e.message ?: "")
        }
    }

    /**
     * The animation type is a local constant NONE, so the when never sets custom animations and
     * the fragment is removed at once. The transaction is not put on the back stack.
     */
    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fm = supportFragmentManager
        val animationType = AnimationType.NONE
        try {
            val ft = fm.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> ft.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )
                AnimationType.LEFT_TO_RIGHT -> ft.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )
                AnimationType.FADE_IN_FADE_OUT -> ft.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                AnimationType.SLIDE_UP -> ft.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                AnimationType.NONE -> {
                }
            }
            ft.remove(fragment)
            ft.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Works like addFragment, but replace first removes every fragment added to the container, so
     * they come back only if this transaction is on the back stack and later popped.
     */
    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        fragmentTag: String,
        animationType: AnimationType
    ) {
        val fm: FragmentManager = getSupportFragmentManager()
        try {
            val ft: FragmentTransaction = fm.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> ft.setCustomAnimations(
                    R.anim.open_slide_enter,
                    0,
                    0,
                    R.anim.close_slide_exit
                )
                AnimationType.LEFT_TO_RIGHT -> ft.setCustomAnimations(
                    R.anim.close_slide_enter,
                    0,
                    0,
                    R.anim.open_slide_exit
                )
                AnimationType.FADE_IN_FADE_OUT -> ft.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                AnimationType.SLIDE_UP -> ft.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.fade_out,
                    R.anim.slide_down,
                    R.anim.fade_out
                )
                AnimationType.NONE -> {
                }
            }
            ft.replace(R.id.container, fragment)
            if (addToBackStack) {
                ft.addToBackStack(fragmentTag)
            }
            ft.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        Timber.i("Trending tag backPressed")
        // super handles the press first, popping the top back stack entry through the fragment
        // manager or finishing the activity, so the count checked below describes what remains.
        super.onBackPressed()
        // With entries left, the fragment now showing in the container has its playback resumed.
        // For example, popping an ArcadeNewChallengesFragment restarts the video of the posts
        // fragment beneath it.
        if (fragmentManager.backStackEntryCount > 0) {
            val backEntry = fragmentManager.getBackStackEntryAt(
                fragmentManager.backStackEntryCount - 1
            )
            Timber.i("BackStack : Current Fragment = ${backEntry.name}")
            resumeCurrentFragment()

        } else {
            super.onBackPressed()
        }

    }

    /**
     * Runs when an intent is delivered to this existing instance instead of creating a new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        if (intent.action == Intent.ACTION_VIEW) {
            trendingTag?.let {
                val fragObj: Fragment = TrendingTagsPostsFragment()
                val fragBundle = Bundle()
                fragBundle.putSerializable("trending_tag", it)
                fragObj.arguments = fragBundle
                // The covered fragment's player is paused and released before the new posts
                // fragment is stacked over it.
                pauseReleasePlayer()
                addFragment(fragObj, true)
            }
        }
    }

    /**
     * Only VIEW intents change trendingTag; extras are not read here.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        Timber.d("Data : ${intent.data} Action : ${intent.action}")
        Timber.d("Data.path : ${intent.data?.path} Action : ${intent.action}")


        if (action == Intent.ACTION_VIEW) {
            val hashTag: String

            // The tag is the last path segment of the link, without any query part
            if ("$data".contains("?")) {
                // For data ending in "/tag/speedrun?x=1", indexOf('?') finds the query start and
                // lastIndexOf('/') searches backward from there to the slash before "speedrun".
                // The substring between them is "speedrun".
                hashTag = "$data".substring("$data".lastIndexOf('/', "$data".indexOf('?')) + 1, "$data".indexOf('?'))
            } else {
                // Without a query, everything after the last slash is used, so a link ending in
                // "/" gives an empty tag. A null Uri formats as the text null, which has no slash,
                // so that whole text becomes the tag.
                hashTag = "$data".substring("$data".lastIndexOf('/') + 1)
            }

            // Each VIEW intent builds a new TrendingTag with an empty second field rather than
            // updating the old one.
            trendingTag= TrendingTag(hashTag,"")
        }
    }

    /**
     * Listens for challenge-created events for the lifetime of the activity; the subscription is
     * kept in dialogCreatedDisposable for onDestroy.
     */
    private fun initializeCreateChallengeRedirectionDialogObserver() {
        dialogCreatedDisposable = RxBus.listen(RxEvent.ChallengeSuccessFullyCreated::class.java)
            .subscribe {
                // The event destructures in declaration order into status, origin and challenge
                // id, so reordering its properties would change which value each name receives.
                val (dialogStatus, creationFrom, id) = it
                // Events from challenge dialogs opened on other screens are ignored here, so they
                // push no fragment into this activity.
                if (creationFrom == ChallengeCreationFrom.TrendingTagActivity) {
                    when (dialogStatus) {
                        DialogStatus.CHALLENGE_CREATED -> {
                            // The new challenge's fragment is stacked with a fade. Its back stack
                            // name is the class's simple name, read from a second instance built
                            // only for that.
                            Timber.i("ChallengeCreated")
                            (this as FragmentCallback).addFragment(
                                ArcadeNewChallengesFragment().apply {
                                    arguments = Bundle().apply {
                                        putString("challenge_id", id)
                                        putInt("post_type", 3)
                                    }
                                },
                                name = ArcadeNewChallengesFragment().javaClass.simpleName,
                                animationType = AnimationType.FADE_IN_FADE_OUT
                            )
                        }
                        // A dismissed dialog leaves the covered fragment in place, so only its
                        // playback has to be restarted. Other statuses are ignored.
                        DialogStatus.DISMISSED -> {
                            resumeCurrentFragment()
                        }
                        else -> {

                        }
                    }
                }
            }
    }

    /**
     * Calls resumePlayBack on the topmost fragment in the container when it is one of the seven
     * listed types. Any other fragment, or an empty container, is left alone.
     */
    private fun resumeCurrentFragment() {
        Timber.i("Dismissed listen")
        val current = supportFragmentManager.findFragmentById(R.id.container)
        when (current) {
            is PlayersPostsTabFragment -> current.resumePlayBack()
            is PrinonoProfileFragment -> current.resumePlayBack()
            is PlayerPlaylistFragment -> current.resumePlayBack()
            is GameVideosTabFragment -> current.resumePlayBack()
            is UserVideoPostsFragment -> current.resumePlayBack()
            is ArcadeHomeFragment -> current.resumePlayBack()
            is TrendingTagsPostsFragment -> current.resumePlayBack()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids reading the lateinit disposable when onCreate ended
        // before subscribing. Disposing stops the bus from delivering events to a destroyed
        // activity.
        if (::dialogCreatedDisposable.isInitialized) {
            if (!dialogCreatedDisposable.isDisposed) {
                dialogCreatedDisposable.dispose()
            }
        }
    }

    /**
     * Releases the topmost fragment's player when that fragment is one of the six listed types; no
     * other fragment is touched.
     */
    private fun pauseReleasePlayer() {
        val current = supportFragmentManager.findFragmentById(R.id.container)
        when (current) {
            is PlayersPostsTabFragment -> current.pauseAndReleasePlayer()
            is PrinonoProfileFragment -> current.pauseAndReleasePlayer()
            is PlayerPlaylistFragment -> current.pauseAndReleasePlayer()
            is GameVideosTabFragment -> current.pauseAndReleasePlayer()
            is UserVideoPostsFragment -> current.pauseAndReleasePlayer()
            is TrendingTagsPostsFragment -> current.pauseAndReleasePlayer()
        }
    }

}
