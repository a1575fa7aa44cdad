/*
 * Runs the app's main screen: a fragment container under a bottom navigation bar, plus the entry
 * point for deep links, push messages and the upload flow. onCreate first turns any incoming link
 * or "navigation" extra into a fragment or navigation call, wires the bottom menu, and for a
 * stored user starts cache cleanup, push and chat login, and the unread-count request. The upload
 * flow runs as a chain: the upload menu opens an options sheet, each option asks the view model
 * for upload-area details, the observer checks maintenance and daily limits, then opens a picker
 * whose result launcher adds an edit fragment carrying the stored upload keys. Fragments are
 * stacked with add rather than replace, so this activity pauses and resumes video playback in the
 * top fragment itself, and shouldAvoidPlayBackResume suppresses one resume after a picker returns.
 * Views are looked up by id, so every view access has to come after setContentView in onCreate.
 */
package com.prinono.fruitlabapp.view.homepage

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.bumptech.glide.request.RequestOptions
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User as CometChatUser
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.imagePicker2.ImagePickerActivity
import com.prinono.fruitlabapp.imagePicker2.SlicePickerActivity
import com.prinono.fruitlabapp.imagePicker2.VideoPickerActivity
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.homepage.BottomMenu
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.repository.NotificationRepository
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.DialogStatus
import com.prinono.fruitlabapp.utility.FACT_POST
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.IMAGES_POST
import com.prinono.fruitlabapp.utility.Navigation
import com.prinono.fruitlabapp.utility.UploadAreaFrom
import com.prinono.fruitlabapp.utility.UploadPostOption
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.getMaintenanceState
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.beamPushNotificationLogin
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.setMyChallengesCount
import com.prinono.fruitlabapp.utility.setUnreadNotification
import com.prinono.fruitlabapp.utility.setUnreadNotificationCount
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showPostUploadOptions
import com.prinono.fruitlabapp.utility.navigateToFullVideoPage
import com.prinono.fruitlabapp.utility.navigateToPipsInfoScreen
import com.prinono.fruitlabapp.utility.navigateToPlayerPageWithId
import com.prinono.fruitlabapp.utility.navigateToSingleFactScreen
import com.prinono.fruitlabapp.utility.navigateToSinglePhotoScreen
import com.prinono.fruitlabapp.utility.navigateToSlicesVideoPage
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.arcade.ArcadeHomeFragment
import com.prinono.fruitlabapp.view.arcade.ArcadeNewChallengesFragment
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.dailyXpBonus.XpFragment
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.game.GameVideosTabFragment
import com.prinono.fruitlabapp.view.grapevine.GrapevineFragment
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import com.prinono.fruitlabapp.view.myPost.MyPostTabHolderFragment
import com.prinono.fruitlabapp.view.notifications.NotificationsFragment
import com.prinono.fruitlabapp.view.player.DonatePipsFragment
import com.prinono.fruitlabapp.view.player.PrinonoProfileFragment
import com.prinono.fruitlabapp.view.player.PlayerListTabHolderFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.player.PlayersPostsTabFragment
import com.prinono.fruitlabapp.view.playlist.PlayerPlaylistFragment
import com.prinono.fruitlabapp.view.search.SearchFragment
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.prinono.fruitlabapp.view.uploadmenu.FactEditPageFragment
import com.prinono.fruitlabapp.view.uploadmenu.PostEditPageFragment
import com.prinono.fruitlabapp.view.uploadmenu.UploadVideoFragment
import com.prinono.fruitlabapp.viewModel.HomePageViewModel
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.google.firebase.messaging.RemoteMessage
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.pusher.pushnotifications.PushNotificationReceivedListener
import com.pusher.pushnotifications.PushNotifications
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements FragmentCallback so hosted fragments can add, remove or replace fragments in
 * R.id.container through this activity, and OnClickListener so the six bottom-menu views share the
 * single onClick handler.
 */
class HomePageActivity : BaseActivity(), FragmentCallback, View.OnClickListener {

    /**
     * Subscription to juice DM events that swaps the juice icon; assigned near the end of
     * onCreate, so an early return from onCreate leaves it unassigned, which is why onDestroy
     * checks isInitialized before disposing.
     */
    private lateinit var juiceDMDisposable: Disposable
    /**
     * Subscription to challenge-created events, assigned in
     * initializeCreateChallengeRedirectionDialogObserver during onCreate and disposed in
     * onDestroy.
     */
    internal  lateinit var dialogCreatedDisposable : Disposable
    /**
     * Filled once by createBottomMenus; onClick scans it to find which entry owns the clicked view
     * id, so a view missing from this list gets no menu handling.
     */
    private val bottomMenus: MutableList<BottomMenu> = arrayListOf()
    /**
     * The menu entry whose icon was last marked selected; it starts as the videos entry, onClick
     * moves it, and onActivityResult reads it to decide what to open after sign-in.
     */
    private var selectedMenu: BottomMenu? = null
    /**
     * Request code shared by both sign-in launches and matched in onActivityResult.
     */
    private val signInActivityResult = 1002
    /**
     * The activity owns this repository instance, so getUnreadNotificationCount and
     * observeUnreadNotificationCountResponse work on the same request and LiveData.
     */
    private val notificationRepository = NotificationRepository()
    /**
     * Upload credentials copied from the last successful upload-area response; they stay empty
     * until that response arrives and are handed to every upload edit fragment through its
     * arguments.
     */
    private var uploadAccessKey = ""
    private var uploadSecretKey = ""
    /**
     * Activity-scoped view model, created on first use; it holds cache cleanup and the upload-area
     * request, and is internal so other code in the module can reach the same instance.
     */
    internal val homePageViewModel: HomePageViewModel by lazy {
        ViewModelProvider(this)[HomePageViewModel::class.java]
    }
    /**
     * Set to true when a video or slice picker returns RESULT_OK so the resume that follows does
     * not restart playback under the upload screen; resumeCurrentFragment clears it 500 ms later,
     * and setAvoidPlayBackResume clears it at once.
     */
    private var shouldAvoidPlayBackResume = false
    /**
     * Activity-scoped view model for single-post lookup, slug-to-id lookup and the pending comment
     * id used when opening a post.
     */
    private val userPostsViewModel: UserPostsViewModel by lazy {
        ViewModelProvider(this).get(UserPostsViewModel::class.java)
    }

    /**
     * Launcher for the image picker; it is created as a field because registerForActivityResult
     * must be called before the activity reaches STARTED. On RESULT_OK with a non-empty
     * "images_result" list it opens PostEditPageFragment, passing the whole result Intent as
     * "imagesIntent" plus the upload keys.
     */
    private val startForPhotoPostResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val resultCode = result.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        if (it.hasExtra("images_result")) {
                            val objects = it.getStringArrayListExtra("images_result")
                            // The elvis binds tighter than the comparison, so this reads as (size
                            // ?: 0) > 0: a missing list counts as zero and nothing is opened.
                            if (objects?.size ?: 0 > 0) {
                                val uploadVideoFragment = PostEditPageFragment()
                                val bundle = Bundle()
                                bundle.putParcelable("imagesIntent",it)
                                bundle.putString("uploadAccessKey",this.uploadAccessKey)
                                bundle.putString("uploadSecretKey",this.uploadSecretKey)
                                uploadVideoFragment.arguments = bundle
                                // The edit fragment is added on top of whatever is in the
                                // container, so the fragment underneath keeps its view.
                                addFragment(uploadVideoFragment, animationType = AnimationType.RIGHT_TO_LEFT)
                            }
                        }
                    }
                }
            }

    /**
     * Launcher for the video picker. The result may carry a content Uri under "VideoUri", a file
     * path under "video", or both; UploadVideoFragment opens when at least one is present and
     * receives whichever ones were set.
     */
    private val startForVideoPostResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val resultCode = result.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    // Set for any OK result, even one with neither extra, so the resume that
                    // follows this result skips playback.
                    shouldAvoidPlayBackResume = true
                    val intent = result.data
                    var uri: Uri? = null
                    var path: String? = null
                    if (intent != null && intent.hasExtra("VideoUri")) {
                        uri = intent.getParcelableExtra("VideoUri")
                    }
                    if (intent != null && intent.hasExtra("video")) {
                        path = intent.getStringExtra("video")
                    }
                    if (path != null || uri != null) {
                        val uploadVideoFragment = UploadVideoFragment()
                        val bundle = Bundle()
                        if (path != null)
                            bundle.putString("video", path)
                        if (uri != null)
                            bundle.putParcelable("VideoUri", uri)
                        bundle.putString("uploadAccessKey", this.uploadAccessKey)
                        bundle.putString("uploadSecretKey", this.uploadSecretKey)
                        // feedType 1 is the only thing that separates this launcher's fragment
                        // from the slice launcher's, which uses 2; observeSinglePostUserResponse
                        // uses the same values to choose between the full video page and the
                        // slices page.
                        bundle.putInt("feedType", 1)
                        uploadVideoFragment.arguments = bundle
                        addFragment(uploadVideoFragment, animationType = AnimationType.RIGHT_TO_LEFT)
                    }
                }
            }

    /**
     * Launcher for the slice picker; it follows the video launcher step for step, except that it
     * marks the upload with feedType 2.
     */
    private val startForSlicePostResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val resultCode = result.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    shouldAvoidPlayBackResume = true
                    val intent = result.data
                    var uri: Uri? = null
                    var path: String? = null
                    if (intent != null && intent.hasExtra("VideoUri")) {
                        uri = intent.getParcelableExtra("VideoUri")
                    }
                    if (intent != null && intent.hasExtra("video")) {
                        path = intent.getStringExtra("video")
                    }
                    if (path != null || uri != null) {
                        val uploadVideoFragment = UploadVideoFragment()
                        val bundle = Bundle()
                        if (path != null)
                            bundle.putString("video", path)
                        if (uri != null)
                            bundle.putParcelable("VideoUri", uri)
                        bundle.putString("uploadAccessKey", this.uploadAccessKey)
                        bundle.putString("uploadSecretKey", this.uploadSecretKey)
                        bundle.putInt("feedType", 2)
                        uploadVideoFragment.arguments = bundle
                        addFragment(uploadVideoFragment, animationType = AnimationType.RIGHT_TO_LEFT)
                    }
                }
            }

    /**
     * Order matters here. Observers are registered before any request whose response they need,
     * and LiveData hands its latest value to a new observer, so the deep-link request started by
     * handleIntent still reaches observeSinglePostUserResponse. The click listeners and
     * createBottomMenus depend on setContentView having run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        setContentView(R.layout.activity_homepage)
        initializeCreateChallengeRedirectionDialogObserver()
        observeSinglePostUserResponse()
        observeUserIdFromSlugResponse()
        findViewById<LinearLayout>(R.id.juiceMenu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.uploadMenu).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.videosMenu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.playersMenu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.profileMenu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.searchMenu).setOnClickListener(this)
        // Must follow setContentView because each menu entry is built from findViewById results.
        createBottomMenus()
        // userId starts as an empty string, not null, so in the NotificationDeepLink branch it
        // only becomes null when "post_id" is present but getStringExtra returns null.
        var userId: String? = ""
        var commentId: String? = null
        // Everything in this block runs only when a stored user exists; a signed-out launch skips
        // cleanup, push login, chat login and notification counts.
        getUser(this)?.let {
            // launchWhenStarted defers the block until the lifecycle is at least STARTED, and the
            // deletions themselves run on the IO dispatcher to keep the main thread free.
            lifecycle.coroutineScope.launchWhenStarted {
                withContext(Dispatchers.IO) {
                    // The cutoff is now minus 86,400,000 ms; for example a clock reading of
                    // 1,000,000,000 ms deletes entries older than 913,600,000 ms.
                    homePageViewModel.deleteOldEntriesMoreThanADay(
                        System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(
                            24,
                            TimeUnit.HOURS
                        )
                    )

                    // Midnight of the current day
                    val now = Calendar.getInstance()
                    // HOUR_OF_DAY is set last, so the calendar resolves the hour from the 24-hour
                    // field and lands on hour 0 whether the current time is morning or afternoon.
                    now.set(Calendar.HOUR, 0)
                    now.set(Calendar.MINUTE, 0)
                    now.set(Calendar.SECOND, 0)
                    now.set(Calendar.HOUR_OF_DAY, 0)
                    // Like and dislike entries use a different cutoff from the rolling 24 hours
                    // above: anything recorded before the start of today is removed.
                    homePageViewModel.deleteOldLikeDisLikeMoreThanADay(now.timeInMillis)
                }
            }
            // Loads the stored user's avatar into the profile menu icon.
            showUserProfile()
            // Missing user id or token is passed as an empty string rather than skipping the push
            // login.
            beamPushNotificationLogin(this, it.userid ?: "", getToken() ?: "")
            // Chat login runs only when the chat SDK reports no logged-in user, so a recreated
            // activity does not log in again.
            if (CometChat.getLoggedInUser() == null)
                // Reads the user again with getUser instead of using the outer it, producing the
                // same id through a second lookup.
                this.loginCometChatUser(getUser(this)?.userid ?: "")
            // Starts the count request before its observer is attached; the LiveData keeps the
            // result, so the observer registered next still receives it.
            getUnreadNotificationCount(getToken() ?: "")
            observeUnreadNotificationCountResponse()
            observeUploadAreaDetailsResponse()
        }
        // When savedInstanceState is not null, the FragmentManager restores the previous fragments
        // itself, so the initial fragment is only added on a fresh start.
        if (savedInstanceState == null && intent.hasExtra("navigation")) {
            // Any exception in this block, including a failed cast of the extra to Navigation, is
            // caught and dropped; in that case the default feed from the else-if branch is not
            // added either.
            try {
                val navigation: Navigation =
                        intent.getSerializableExtra("navigation") as Navigation
                when (navigation) {
                    // Player navigation goes through a helper instead of adding a fragment, and
                    // only when a "uid" extra is present.
                    Navigation.Player -> {
                        if (intent.hasExtra("uid")) {
                            val playerId = intent.getStringExtra("uid")
                            playerId?.let { navigateToPlayerPageWithId(this, it) }
                        }
                    }
                    // The game detail fragment is added only when "uid" is present; without it
                    // this branch adds nothing.
                    Navigation.Games -> {
                        val gameDetailFragment = GameDetailFragment()
                        val bundle = Bundle()
                        if (intent.hasExtra("uid")) {
                            bundle.putString("uid", intent.getStringExtra("uid"))
                            gameDetailFragment.arguments = bundle
                            addFragment(gameDetailFragment, true)
                        }
                    }
                    Navigation.EditPost -> {
                        addFragment(MyPostTabHolderFragment(), true)
                    }
                    Navigation.WhatsOn -> {
                        addFragment(GrapevineFragment(), true)
                    }
                    Navigation.Notification -> addFragment(NotificationsFragment(),
                            true)
                    Navigation.XP -> {
                        addFragment(XpFragment(), true)
                    }
                    // A notification deep link adds the feed first and then requests the post;
                    // observeSinglePostUserResponse opens the post screen over the feed once the
                    // response arrives, using the commentId stored by getSingleUserPost.
                    Navigation.NotificationDeepLink -> {
                        if (intent.hasExtra("post_id")) {
                            userId = intent.getStringExtra("post_id")
                        }
                        if (intent.hasExtra("commentId")) {
                            commentId = intent.getStringExtra("commentId")
                        }
                        if (userId != null) {
                            addFragment(UserVideoPostsFragment())
                            getSingleUserPost(userId, commentId)
                        }

                    }
                    // A post owner gets no "uid" argument, only the display name. When the "post"
                    // extra is present but does not parse to a Post, the return leaves onCreate
                    // entirely, so the juice subscription and ad SDK setup below do not run.
                    Navigation.Donate -> {
                        if (intent.hasExtra("post")) {
                            val postModel: Post? = intent.getParcelableExtra("post")
                            postModel?.let {
                                val donatePipsFragment = DonatePipsFragment()
                                val bundle = Bundle()
                                if (!postModel.isPostOwner)
                                    bundle.putString("uid",
                                            postModel.genericPostOwnerId)
                                bundle.putString("name",
                                        postModel.displayname)
                                donatePipsFragment.arguments = bundle
                                addFragment(donatePipsFragment,
                                        animationType = AnimationType.RIGHT_TO_LEFT)
                            } ?: return
                        }
                    }
                    // Example: type 2 with id "c1" opens the challenge fragment with post_type 2;
                    // type 0 or an empty id opens the arcade home instead.
                    Navigation.Arcade -> {
                        val type = if (intent.hasExtra("type")) intent.getIntExtra("type", 0) else 0
                        val challengeId = if (intent.hasExtra("id")) intent.getStringExtra("id").toString() else ""
                        if (type > 0 && challengeId.isNotEmpty()) {
                            val arcadeNewChallengesFragment = ArcadeNewChallengesFragment()
                            val bundle = Bundle()
                            bundle.putString("challenge_id", challengeId)
                            bundle.putInt("post_type", type)
                            arcadeNewChallengesFragment.arguments = bundle
                            addFragment(arcadeNewChallengesFragment, true,
                                    animationType = AnimationType.FADE_IN_FADE_OUT)
                        } else {
                            addFragment(ArcadeHomeFragment(), true,
                                    animationType = AnimationType.FADE_IN_FADE_OUT)
                        }
                    }
                    Navigation.PIPS_INFO -> {
                        navigateToPipsInfoScreen(this)
                    }
                    // The slug is resolved to a player id through the view model, and
                    // observeUserIdFromSlugResponse navigates once the id comes back.
                    Navigation.PLAYER_PROFILE -> {
                        if (intent.hasExtra("playerSlug")) {
                            val playerSlug = intent.getStringExtra("playerSlug")
                            playerSlug?.let { getUserFromDisplayName(it) }
                        }
                    }
                    else -> {
                        // Any other Navigation value falls back to the main feed, tagged with its
                        // class name on the back stack.
                        addFragment(UserVideoPostsFragment(),
                                true,
                                UserVideoPostsFragment::class.java.simpleName)
                    }
                }
            } catch (ex: Exception) {
            }
        } else if (savedInstanceState == null) {
            // A plain launch with no navigation extra opens the main feed as the first back-stack
            // entry.
            addFragment(
                    UserVideoPostsFragment(),
                    true,
                    UserVideoPostsFragment::class.java.simpleName)
        }
        // A true flag swaps the juice icon for the alert drawable; a false flag restores the
        // normal drawable tinted white. onClick publishes false when the juice menu is tapped, and
        // JuiceDmReceivedRunnable publishes true when a push message arrives.
        juiceDMDisposable = RxBus.listen(RxEvent.EventJuiceDMReceived::class.java)
                .doOnError { }
                .subscribe({
                    Timber.d("EventJuiceDMReceived status ${it.juiceDMReceived}")
                    if (it.juiceDMReceived) {
                        findViewById<ImageView>(R.id.iconDonate).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.juice_alert))
                    } else {
                        findViewById<ImageView>(R.id.iconDonate).apply {
                            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context,R.color.white))
                            setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.juice))
                        }
                    }
                }, IgnoredErrorConsumer)
        // Started on every onCreate that gets this far; the listener publishes an RxBus event when
        // the SDK is ready.
        initializeMoPubRewardVideo()
    }

    /**
     * Handles the single-post response used by deep links and notifications. Each emission first
     * hides the loader and Loading shows it again, so only one loader is visible. On Success only
     * the first post is opened, and the pending comment id is cleared afterwards even when the
     * list is empty.
     */
    private fun observeSinglePostUserResponse() {
        userPostsViewModel.observeSingleUserPostResponse()
                .observe(this, { resource ->
                    hideDotsLoadersDialog()
                    when (resource?.status) {
                        Status.Loading -> showDotsLoadersDialog()
                        Status.Success -> {
                            resource?.data?.postDataHolder?.posts?.let {
                                if (it.isNotEmpty()) {
                                    when (it[0].posttype) {
                                        VIDEO_POST -> {
                                            // feedType 1 opens the full video page; any other
                                            // value, including 2 from slice uploads, opens the
                                            // slices page.
                                            if (it[0].feedType == 1)
                                                navigateToFullVideoPage(this,
                                                        it[0], userPostsViewModel.tempCommentId)
                                            else
                                                navigateToSlicesVideoPage(this,
                                                        it[0], userPostsViewModel.tempCommentId)
                                        }

                                        IMAGES_POST ->
                                            navigateToSinglePhotoScreen(this,
                                                    it[0], userPostsViewModel.tempCommentId)
                                        FACT_POST ->
                                            navigateToSingleFactScreen(this,
                                                    it[0], userPostsViewModel.tempCommentId)
                                        else -> {

                                        }
                                    }
                                }
                            }
                            // Clearing it stops a later post lookup without a comment from
                            // reopening the previous comment.
                            userPostsViewModel.tempCommentId = null
                        }
                        // Error shows a dialog with the server message and an empty dismiss
                        // action.
                        Status.Error -> showErrorDialog(this,
                                resource?.message,
                                {})
                        else -> {
                        }
                    }
                })
    }

    /**
     * Reacts only to challenge events whose source is HomeActivity. CHALLENGE_CREATED opens the
     * new challenge with post_type 3 using a fade, and DISMISSED resumes playback in the top
     * fragment. The lambda destructures the event in component order: status, source, challenge
     * id.
     */
    private fun initializeCreateChallengeRedirectionDialogObserver() {
        dialogCreatedDisposable = RxBus.listen(RxEvent.ChallengeSuccessFullyCreated::class.java)
                .subscribe { (status, from, challengeId) ->
                    if (from == ChallengeCreationFrom.HomeActivity) {
                        when (status) {
                            DialogStatus.CHALLENGE_CREATED -> {
                                Timber.i("ChallengeCreated")
                                addFragment(ArcadeNewChallengesFragment().apply {
                                    val bundle = Bundle()
                                    bundle.putString("challenge_id", challengeId)
                                    bundle.putInt("post_type", 3)
                                    this.arguments = bundle
                                }, fragmentTag = ArcadeNewChallengesFragment().javaClass.simpleName,
                                        animationType = AnimationType.FADE_IN_FADE_OUT)
                            }
                            DialogStatus.DISMISSED -> resumeCurrentFragment()
                            else -> {

                            }
                        }
                    }
                }
    }


    /**
     * When the flag is set, this call does not resume and schedules the flag's reset 500 ms later
     * instead of clearing it at once, so every other resume trigger in that window (onResume,
     * dialog dismissal, back press) also skips playback. Otherwise it restarts or refreshes the
     * fragment on top of the container.
     */
    private fun resumeCurrentFragment() {

        Timber.i("resumeCurrentFragment")

        if (shouldAvoidPlayBackResume) {
            Handler(mainLooper).postDelayed({
                shouldAvoidPlayBackResume = false
            }, 500)
            Timber.i("AvoidPlayBackResume")
        } else {
            Timber.i("ResumePlayBack")
            // findFragmentById returns the most recently added fragment in the container, which is
            // the visible one because fragments are stacked with add; types not listed here are
            // left alone.
            when (val fragment = supportFragmentManager.findFragmentById(R.id.container)) {
                is PlayersPostsTabFragment -> fragment.resumePlayBack()
                is XpFragment -> fragment.getDailyXpInfo()
                is ArcadeHomeFragment -> fragment.resumePlayBack()
                is PrinonoProfileFragment -> fragment.resumePlayBack()
                is GameVideosTabFragment -> fragment.resumePlayBack()
                is PlayerPlaylistFragment -> fragment.resumePlayBack()
                is UserVideoPostsFragment -> fragment.resumePlayBack()
                is SearchFragment -> fragment.onResume()
            }
        }
    }

    /**
     * Public so fragments can refresh the badge; only the request starts here, and the result is
     * handled by observeUnreadNotificationCountResponse, which onCreate registers only for a
     * stored user.
     */
    fun getUnreadNotificationCount(token: String) {
        notificationRepository.getUnreadNotificationCount(token)
    }


    /**
     * On Success both counts default to 0 when missing and are saved through the preference
     * helpers. The unread flag and the RxBus event are true when either count is non-zero: for
     * example 0 notifications and 2 challenges gives true. Loading and Error are ignored.
     */
    private fun observeUnreadNotificationCountResponse() {
        notificationRepository.observeUnreadNotificationCountResponse()
                .observe(this, { resource ->
                    when (resource.status) {
                        Status.Success -> {
                            val notificationCount = resource.data?.totalNotifications ?: 0
                            val myChallengesCount = resource.data?.totalChallenges ?: 0

                            setUnreadNotificationCount(this, notificationCount)
                            setMyChallengesCount(this, myChallengesCount)

                            if (notificationCount == 0 && myChallengesCount == 0) {
                                setUnreadNotification(this, isUnreadNotification = false)
                                RxBus.publish(RxEvent.EventNotificationReceived(false))
                            } else {
                                setUnreadNotification(this, isUnreadNotification = true)
                                RxBus.publish(RxEvent.EventNotificationReceived(true))
                            }

                        }
                        else -> {
                        }
                    }
                })
    }

    /**
     * Completes the upload flow started by showPostUploadOption. The keys are saved first so the
     * picker launchers can forward them; then, depending on the requested option, the maintenance
     * check and the daily-limit flag decide between an error dialog and opening the picker or fact
     * editor.
     */
    private fun observeUploadAreaDetailsResponse() {
        homePageViewModel.observeUploadAreaDetailsResponse().observe(this,
                { resource ->
                    when (resource.status) {
                        Status.Success -> {
                            val uploadAreaDetail = resource?.data?.uploadAreaDetail
                            this.uploadAccessKey = uploadAreaDetail?.uploadAccessKey ?: ""
                            this.uploadSecretKey = uploadAreaDetail?.uploadSecretKey ?: ""
                            // Only a Success carrying one of the four options acts; the Reset
                            // value posted below reaches this observer as a non-Success status and
                            // falls to the empty else branch.
                            when (uploadAreaDetail?.uploadPostOption) {
                                UploadPostOption.Video -> {
                                    // return@observe leaves the lambda before the Reset at the end
                                    // is posted, so the LiveData keeps this Success value.
                                    if (!checkIfUploadIsAllowed())
                                        return@observe
                                    val canPost = uploadAreaDetail?.canUploadVideo
                                    // Only the exact string "No" blocks the upload; a null or any
                                    // other value lets it continue.
                                    if (canPost != null && canPost == "No") {
                                        showErrorDialog(this,
                                                "You have reached your upload limit of ${uploadAreaDetail?.dailyVideoUploadLimit}",
                                                {})
                                    } else {
                                        startForVideoPostResult.launch(Intent(this,
                                                VideoPickerActivity::class.java))
                                    }
                                }
                                UploadPostOption.Facts -> {
                                    if (!checkIfUploadIsAllowed())
                                        return@observe
                                    val canPost = uploadAreaDetail?.CanUploadFacts
                                    if (canPost != null && canPost == "No") {
                                        showErrorDialog(this,
                                                "You have reached your upload limit of ${uploadAreaDetail?.dailyFactUploadLimit}",
                                                {})
                                    } else {
                                        // Facts open as a fragment inside this activity rather
                                        // than a picker activity, so playback in the current
                                        // fragment is paused and released first.
                                        pauseReleasePlayer()
                                        addFragment(FactEditPageFragment(),
                                                animationType = AnimationType.FADE_IN_FADE_OUT,
                                                fragmentTag = FactEditPageFragment::class.java.simpleName)
                                    }
                                }
                                UploadPostOption.Slices -> {
                                    if (!checkIfUploadIsAllowed())
                                        return@observe
                                    val canPost = uploadAreaDetail?.CanUploadSlices
                                    if (canPost != null && canPost == "No") {
                                        showErrorDialog(this,
                                                "You have reached your upload limit of ${uploadAreaDetail?.dailySliceUploadLimit}",
                                                {})
                                    } else {
                                        startForSlicePostResult.launch(Intent(this,
                                                SlicePickerActivity::class.java))
                                    }
                                }
                                UploadPostOption.Photo -> {
                                    if (!checkIfUploadIsAllowed())
                                        return@observe
                                    val canPost = uploadAreaDetail?.canUploadPhoto
                                    if (canPost != null && canPost == "No") {
                                        showErrorDialog(this,
                                                "You have reached your upload limit of ${uploadAreaDetail?.dailyPhotoUploadLimit}",
                                                {})
                                    } else {
                                        startForPhotoPostResult.launch(Intent(this,
                                                ImagePickerActivity::class.java))
                                    }
                                }
                                else -> {
                                }
                            }
                            // Posting Reset replaces the consumed Success, so a later re-observe
                            // or configuration change does not replay it and open a picker again;
                            // postValue delivers the new value asynchronously on the main thread.
                            homePageViewModel.observeUploadAreaDetailsResponse().postValue(Resource.Reset())
                        }
                        Status.Error -> {
                            // Error code "100" sends the user to sign in again; other errors are
                            // dropped without a dialog.
                            if (resource.errorCode == "100")
                                loginAgainTokenExpired(this)
                        }
                        else -> {
                        }
                    }
                })
    }

    /**
     * One flag, allow_video_upload, gates all four upload types, photos and facts included; a
     * missing maintenance state is treated like any value other than 1 and blocks the upload with
     * a dialog.
     */
    private fun checkIfUploadIsAllowed(): Boolean {
        if (getMaintenanceState(this)?.allow_video_upload != 1) {
            showErrorDialog(
                    this,
                    "Upload is temporarily out of service. Please try again later.",
                    {}
            )
            return false
        }
        return true
    }


    /**
     * Playback resumes first, subject to the avoid flag; then the push listener is registered for
     * while this activity is visible. A message whose data lacks "message" refreshes the unread
     * counts; one with it marks a juice DM.
     */
    override fun onResume() {
        super.onResume()
        resumeCurrentFragment()
        PushNotifications.setOnMessageReceivedListenerForVisibleActivity(this,
                object : PushNotificationReceivedListener {
                    override fun onMessageReceived(remoteMessage: RemoteMessage) {
                        if (remoteMessage.data["message"] == null) {
                            val activity = this@HomePageActivity
                            activity.getUnreadNotificationCount(activity.getToken() ?: "")
                        } else {
                            // Posted through runOnUiThread so the juice DM event is published from
                            // the main thread.
                            runOnUiThread(JuiceDmReceivedRunnable)
                        }
                    }
                })

    }

    /**
     * Login CometChat
     */
    private fun loginCometChatUser(userId: String) {
        // The id is lowercased with Locale.ROOT so the same chat id results whatever the device
        // locale; the listener only logs the outcome.
        CometChat.login(userId.lowercase(Locale.ROOT),
                "YOUR_COMETCHAT_AUTH_KEY",
                LoginCometChatUserListener())
    }


    /**
     * Public so other screens can refresh the avatar after a change; the same default drawable
     * serves as placeholder and error image, and the circle crop makes the menu icon round.
     */
    fun showUserProfile() {
        GlideApp.with(this)
                .load(getUser(this)?.userImage)
                .error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal)
                .apply(RequestOptions.circleCropTransform())
                .into(findViewById(R.id.iconProfile))
    }

    /**
     * Entry order is juice, upload, videos, search, profile, players. The videos entry is the same
     * instance held in selectedMenu, so selection starts on videos without another lookup.
     */
    private fun createBottomMenus() {
        bottomMenus.add(
                BottomMenu(
                        findViewById<LinearLayout>(R.id.juiceMenu).id, findViewById(R.id.iconDonate)))
        bottomMenus.add(
                BottomMenu(
                        findViewById<LinearLayout>(R.id.uploadMenu).id, findViewById(R.id.iconShare)))
        selectedMenu = BottomMenu(
                findViewById<ConstraintLayout>(R.id.videosMenu).id, findViewById(R.id.iconVideos))
        selectedMenu?.let { bottomMenus.add(it) }
        bottomMenus.add(
                BottomMenu(
                        findViewById<LinearLayout>(R.id.searchMenu).id, findViewById(R.id.iconSearch)))
        bottomMenus.add(
                BottomMenu(
                        findViewById<LinearLayout>(R.id.profileMenu).id, findViewById(R.id.iconProfile)))
        bottomMenus.add(
                BottomMenu(
                        findViewById<LinearLayout>(R.id.playersMenu).id, findViewById(R.id.iconPlayers)))

    }

    /**
     * Uses add rather than replace, so earlier fragments stay in the container beneath the new
     * one; that is why playback has to be paused and resumed by hand. setCustomAnimations takes
     * enter, exit, popEnter and popExit in that order, and 0 means no animation for that slot.
     * Failures such as a commit after state has been saved are logged and the fragment is not
     * shown.
     */
    override fun addFragment(
            fragment: Fragment,
            addToBackStack: Boolean,
            fragmentTag: String,
            animationType: AnimationType) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    transaction.setCustomAnimations(
                            R.anim.open_slide_enter,
                            0,
                            0,
                            R.anim.close_slide_exit)
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    transaction.setCustomAnimations(
                            R.anim.close_slide_enter,
                            0,
                            0,
                            R.anim.open_slide_exit)
                }

                AnimationType.FADE_IN_FADE_OUT -> {
                    transaction.setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out)
                }
                AnimationType.SLIDE_UP -> {
                    transaction.setCustomAnimations(
                            R.anim.slide_up,
                            R.anim.fade_out,
                            R.anim.slide_down,
                            R.anim.fade_out)
                }
                else -> {
                }
            }
            transaction.add(R.id.container, fragment)
            if (addToBackStack) {
                // The tag names the back-stack entry; onBackPressed logs it as the current
                // fragment's name.
                transaction.addToBackStack(fragmentTag)
            }
            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * Removes the given fragment from the container in one committed transaction; errors are
     * logged the same way as in addFragment.
     */
    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            when (AnimationType.NONE) {
                AnimationType.RIGHT_TO_LEFT -> {
                    transaction.setCustomAnimations(
                            R.anim.open_slide_enter,
                            0,
                            0,
                            R.anim.close_slide_exit)
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    transaction.setCustomAnimations(
                            R.anim.close_slide_enter,
                            0,
                            0,
                            R.anim.open_slide_exit)
                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    transaction.setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out)
                }
                AnimationType.SLIDE_UP -> {
                    transaction.setCustomAnimations(
                            R.anim.slide_up,
                            R.anim.fade_out,
                            R.anim.slide_down,
                            R.anim.fade_out)
                }
                else -> {
                }
            }
            transaction.remove(fragment)
            transaction.commit()
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
        }
    }

    /**
     * replace removes every fragment currently in the container before adding the new one, unlike
     * addFragment, which stacks; animations and back-stack handling match addFragment.
     */
    override fun replaceFragment(
            fragment: Fragment,
            addToBackStack: Boolean,
            fragmentTag: String,
            animationType: AnimationType) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.RIGHT_TO_LEFT -> {
                    transaction.setCustomAnimations(
                            R.anim.open_slide_enter,
                            0,
                            0,
                            R.anim.close_slide_exit)
                }
                AnimationType.LEFT_TO_RIGHT -> {
                    transaction.setCustomAnimations(
                            R.anim.close_slide_enter,
                            0,
                            0,
                            R.anim.open_slide_exit)
                }
                AnimationType.FADE_IN_FADE_OUT -> {
                    transaction.setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out)
                }
                AnimationType.SLIDE_UP -> {
                    transaction.setCustomAnimations(
                            R.anim.slide_up,
                            R.anim.fade_out,
                            R.anim.slide_down,
                            R.anim.fade_out)
                }
                else -> {
                }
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
     * The juice menu only clears the DM alert and keeps the current selection; the profile menu
     * moves selectedMenu without marking its icon selected; every other menu moves the selection
     * and marks its icon. The actual navigation runs once after the loop, with the clicked view.
     */
    override fun onClick(v: View?) {
        var isProfile = false
        // The flag is set when the clicked view matches any bottom menu, not only the profile
        // menu.
        for (bottomMenu in bottomMenus) {
            if (v != null && bottomMenu.menuId == v.id) {
                isProfile = true
                when (v.id) {
                    findViewById<LinearLayout>(R.id.juiceMenu).id -> {
                        RxBus.publish(RxEvent.EventJuiceDMReceived(juiceDMReceived = false))
                    }
                    findViewById<LinearLayout>(R.id.profileMenu).id -> {
                        unSelectBottomMenu()
                        selectedMenu = bottomMenu
                    }
                    else -> {
                        unSelectBottomMenu()
                        selectedMenu = bottomMenu
                        selectBottomMenu()
                    }
                }
            }
        }
        if (isProfile)
            onBottomMenuSelected(v)
    }

    /**
     * Marks the icon of the current selectedMenu as selected, which the icon's selector drawable
     * can reflect.
     */
    private fun selectBottomMenu() {
        selectedMenu?.icon?.isSelected = true
    }

    /**
     * Clears the selected state on the icon of the previous selection, before selectedMenu is
     * reassigned.
     */
    private fun unSelectBottomMenu() {
        selectedMenu?.icon?.isSelected = false
    }


    /**
     * Performs the navigation for the menu view chosen in onClick. Upload, juice, players and
     * profile need a stored user and otherwise start sign-in; videos and search work signed out.
     */
    private fun onBottomMenuSelected(view: View?) {
        when (view?.id) {
            findViewById<LinearLayout>(R.id.uploadMenu).id -> {
                if (getUser(this) != null) {
                    showPostUploadOption(UploadAreaFrom.NORMAL)
                } else {
                    startSignInActivity()
                }
            }
            findViewById<LinearLayout>(R.id.juiceMenu).id -> {
                if (getUser(this) == null)
                    // Juice starts sign-in with the shared request code, but onActivityResult only
                    // opens the players list, so after signing in from here the user has to tap
                    // juice again.
                    startActivityForResult(Intent(this,
                            SignInActivity::class.java),
                            signInActivityResult)
                else {
                    val intent = Intent(this, JuiceActivity::class.java)
                    startActivity(intent)
                    // Replaces the default activity transition with a slide in and a fade out.
                    overridePendingTransition(R.anim.close_slide_enter, R.anim.fade_out)
                }
            }
            findViewById<ConstraintLayout>(R.id.videosMenu).id -> {

                // If the feed is already on top, tapping videos only scrolls it up. Otherwise the
                // back stack is popped down to one entry: with 4 entries the loop pops 3 times and
                // leaves 1. Then the remaining top fragment is reused if it is the feed, or a
                // fresh feed is added.
                val currentFragment = supportFragmentManager?.findFragmentById(R.id.container)
                if (currentFragment is UserVideoPostsFragment) {
                    currentFragment.scrollToTop()
                } else {
                    // Keep the first back stack entry, pop the rest
                    val count: Int = supportFragmentManager.getBackStackEntryCount()
                    for (i in 1 until count)
                        supportFragmentManager.popBackStackImmediate()

                    when (val sameFragment = supportFragmentManager.findFragmentById(R.id.container)) {
                        is UserVideoPostsFragment -> {
                            sameFragment.resumePlayBack()
                            sameFragment.scrollToTop()
                        }
                        else -> {
                            addFragment(UserVideoPostsFragment(),
                                    true,
                                    animationType = AnimationType.FADE_IN_FADE_OUT)
                        }
                    }
                }
            }
            findViewById<LinearLayout>(R.id.playersMenu).id -> {
                // selectedMenu already points at players from onClick, which is what lets
                // onActivityResult open the players list after a successful sign-in.
                if (getUser(this) == null) startSignInActivity()
                else addFragment(PlayerListTabHolderFragment(), fragmentTag = PlayerListTabHolderFragment::class.java.simpleName)
            }
            findViewById<LinearLayout>(R.id.searchMenu).id -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                // A second tap while search is on top does nothing, so search fragments do not
                // pile up.
                if (fragment !is SearchFragment) {
                    pauseReleasePlayer()
                    addFragment(
                            SearchFragment(),
                            true,
                            fragmentTag = SearchFragment::class.java.simpleName,
                            animationType = AnimationType.RIGHT_TO_LEFT)
                }
            }

            // The fragment underneath is paused by calling its onPause directly, which runs only
            // that method's own logic and does not change its lifecycle state. The avatar is
            // reloaded, and when the signed-in user's own profile is already on top the method
            // returns without adding another copy.
            findViewById<LinearLayout>(R.id.profileMenu).id -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                when (fragment) {

                    is UserVideoPostsFragment -> {
                        fragment.onPause()
                    }

                    is SearchFragment -> {
                        fragment.onPause()
                    }

                }
                getUser(this)?.let {
                    GlideApp.with(this)
                            .load(getUser(this)?.userImage)
                            .error(R.drawable.user_profile_normal)
                            .placeholder(R.drawable.user_profile_normal)
                            .apply(RequestOptions.circleCropTransform())
                            .into(findViewById(R.id.iconProfile))
                    if (fragment is PlayerProfileFragment) {
                        if (fragment.playerId == getUser(this)?.userid) {
                            return
                        } else {
                            // Another player's profile is on top, so its post-tab playback is
                            // paused before the user's own profile is stacked over it.
                            fragment.pausePostTabFragmentVideoPlayBack()
                        }
                    }
                    addFragment(PlayerProfileFragment().apply {
                        val bundle = Bundle()
                        bundle.putString("uid", it.userid)
                        this.arguments = bundle
                    },
                            fragmentTag = PlayerProfileFragment::class.java.simpleName,
                            animationType = AnimationType.FADE_IN_FADE_OUT)
                }
                        ?: run {
                            startSignInActivity()
                        }
            }
        }
    }

    /**
     * Each of the four callbacks requests upload-area details for one option with the stored
     * token, or an empty string when there is none; the answer and the next step arrive in
     * observeUploadAreaDetailsResponse.
     */
    fun showPostUploadOption(uploadAreaFrom: UploadAreaFrom) {
        showPostUploadOptions(
                uploadAreaFrom,
                {
                    homePageViewModel.getUploadArea(getToken() ?: "", UploadPostOption.Video)
                },
                {
                    homePageViewModel.getUploadArea(getToken() ?: "", UploadPostOption.Slices)
                },
                {
                    homePageViewModel.getUploadArea(getToken() ?: "", UploadPostOption.Photo)
                },
                {
                    homePageViewModel.getUploadArea(getToken() ?: "", UploadPostOption.Facts)
                })
    }

    /**
     * Pauses and releases the player of the fragment on top of the container before something is
     * stacked over it; other fragment types are left alone.
     */
    private fun pauseReleasePlayer() {
        Timber.i("pauseReleasePlayer")
        when (val fragment = supportFragmentManager.findFragmentById(R.id.container)) {
            is UserVideoPostsFragment -> fragment.pauseAndReleasePlayer()
            is PlayerProfileFragment -> fragment.pausePostTabFragmentVideoPlayBack()
            is PlayerPlaylistFragment -> fragment.pauseAndReleasePlayer()
            is GameVideosTabFragment -> fragment.pauseAndReleasePlayer()
            is PrinonoProfileFragment -> fragment.pauseAndReleasePlayer()
        }
    }

    /**
     * Hides the bar with GONE rather than INVISIBLE, so it also gives up its layout space.
     */
    fun showFooter(isShowFooter: Boolean) {
        if (isShowFooter)
            findViewById<LinearLayout>(R.id.bottomNav).visibility = VISIBLE
        else
            findViewById<LinearLayout>(R.id.bottomNav).visibility = GONE
    }

    /**
     * Only the sign-in result with "signIn" set to true is handled, and only a players-menu
     * selection gets a follow-up, opening the players list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == signInActivityResult && resultCode == Activity.RESULT_OK &&
                data?.getBooleanExtra("signIn", false) == true) {
            if (selectedMenu != null) {
                if (selectedMenu!!.menuId == findViewById<LinearLayout>(R.id.playersMenu).id) {
                    addFragment(
                            PlayerListTabHolderFragment(),
                            fragmentTag = PlayerListTabHolderFragment::class.java.simpleName)
                }
            }
        }
    }

    /**
     * Launches sign-in with the shared request code so onActivityResult can recognise the result.
     */
    private fun startSignInActivity() {
        startActivityForResult(Intent(this, SignInActivity::class.java), signInActivityResult)
    }


    /**
     * super runs first, so the count read here is the count after the pop. For example, with two
     * entries one is popped, the count is 1 and the new top fragment is resumed; with one entry it
     * is popped, the count is 0 and the activity finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val manager = supportFragmentManager
        Timber.i("BackStack : ${manager.backStackEntryCount}")
        if (manager.backStackEntryCount >= 1) {
            val backStack = manager.getBackStackEntryAt(manager.backStackEntryCount - 1)

            if (null != backStack) {
                Timber.i("BackStack : Current Fragment = ${backStack.name}")

                resumeCurrentFragment()

            }
        } else {
            finish()
        }
    }

    /**
     * Sets up the ad SDK with debug-level logging and legitimate interest turned off, then
     * forwards this activity's onCreate to the SDK; it runs on each onCreate that reaches the end.
     */
    fun initializeMoPubRewardVideo() {
        // MoPub Initialize
        val sdkConfiguration = SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
                .withLogLevel(MoPubLog.LogLevel.DEBUG).withLegitimateInterestAllowed(false).build()
        MoPub.initializeSdk(this, sdkConfiguration, initSdkListener())
        MoPub.onCreate(this)
    }

    /**
     * Once the SDK reports it is ready, an RxBus event tells other subscribers they can use it.
     */
    private fun initSdkListener() = SdkInitializationListener {
        Timber.d("mopub initialized")
        RxBus.publish(RxEvent.EventMoPubInitialized(true))
    }

    /**
     * Both disposables are checked with isInitialized because onCreate can return before assigning
     * them, and disposing ends the subscriptions so they no longer touch this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (::juiceDMDisposable.isInitialized && !juiceDMDisposable.isDisposed)
            juiceDMDisposable.dispose()

        if (::dialogCreatedDisposable.isInitialized) {
            if (!dialogCreatedDisposable.isDisposed )
                dialogCreatedDisposable.dispose()
        }
    }

    /**
     * Handles a link delivered to this existing instance; only the post lookup from handleIntent
     * runs, and the "navigation" routing in onCreate does not.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let { handleIntent(it) }
    }

    /**
     * Turns an ACTION_VIEW deep link into a post id: the id is whatever follows the last '/' before
     * the first '?' and comes before that '?'. For example, ".../v/abc123?src=share" gives
     * "abc123", and ".../v/abc123" gives "abc123". This only starts a request and touches no
     * views, so onCreate can call it before setContentView.
     */
    private fun handleIntent(intent: Intent) {
        // Only ACTION_VIEW intents are parsed; any other action leaves the view model untouched.
        val appLinkAction: String? = intent.action
        val appLinkData: Uri? = intent.data
        Timber.d("Data : ${intent.data} Action : ${intent.action}")
        if (Intent.ACTION_VIEW == appLinkAction) {
            val vdoId: String
            if (appLinkData.toString().contains("?")) {
                // lastIndexOf with a start index searches backwards from the '?', so a slash
                // inside the query string is never picked as the start of the id.
                val startIndex: Int = appLinkData.toString().lastIndexOf('/', appLinkData.toString().indexOf('?')) + 1
                val endIndex: Int = appLinkData.toString().indexOf('?')
                vdoId = appLinkData.toString().substring(startIndex, endIndex)

            } else {
                val startIndex: Int = appLinkData.toString().lastIndexOf('/') + 1
                vdoId = appLinkData.toString().substring(startIndex)

            }
            Timber.d("vdoId : $vdoId")
            // The response is handled by observeSinglePostUserResponse, which opens the matching
            // post screen.
            userPostsViewModel.getSingleUserPosts(vdoId, getToken())
        }
    }

    /**
     * The comment id is not sent with the request; it is stored on the view model, read by
     * observeSinglePostUserResponse when the post arrives, and cleared there.
     */
    fun getSingleUserPost(postId: String, commentId: String? = null) {
        userPostsViewModel.getSingleUserPosts(postId, getToken())
        userPostsViewModel.tempCommentId = commentId
    }

    /**
     * Lets fragments check whether a picker result has just suppressed playback resume.
     */
    fun shouldAvoidPlayback(): Boolean {
        return shouldAvoidPlayBackResume
    }

    /**
     * Clears the flag at once, instead of waiting for the delayed reset in resumeCurrentFragment.
     */
    fun setAvoidPlayBackResume() {
        shouldAvoidPlayBackResume = false
    }

    /**
     * The given name is sent to the view model's slug lookup, and observeUserIdFromSlugResponse
     * handles the result.
     */
    private fun getUserFromDisplayName(displayName: String) {
        userPostsViewModel.getUserIdFromSlug(displayName)
    }

    /**
     * Uses the same hide-then-show loader pattern as the single-post observer. On Success with a
     * non-null id it opens that player's page; errors are only logged, so the user sees no
     * message.
     */
    private fun observeUserIdFromSlugResponse() {
        userPostsViewModel.observeUserIdFromSlugResponse()
                .observe(this, { resource ->
                    hideDotsLoadersDialog()
                    when (resource?.status) {
                        Status.Loading -> {
                            Timber.d("@username click Loading")
                            showDotsLoadersDialog()
                        }

                        Status.Success -> {
                            resource?.data?.let {
                                it.id?.let {
                                    navigateToPlayerPageWithId(this, it)
                                }
                            }
                        }

                        Status.Error -> {
                            Timber.d("@username click error")
                        }

                        else -> {
                        }
                    }
                })
    }

    /**
     * Logs a throwable at debug level, as an RxJava error consumer.
     */
    private object EventNotificationErrorLogger : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            Timber.d("EventNotificationReceived error $e")
        }

    }

    // Errors of this subscription are deliberately ignored
    private object IgnoredErrorConsumer : Consumer<Throwable> {

        override fun accept(e: Throwable) {
        }

    }

    /**
     * A single shared Runnable; each run publishes a juice DM event with true, which switches the
     * juice icon to its alert drawable.
     */
    private object JuiceDmReceivedRunnable : Runnable {
        override fun run() {
            RxBus.publish(
                RxEvent.EventJuiceDMReceived(true)
            )
        }

    }

    /**
     * Chat login callback that only logs success or the exception; a failed login leaves nothing
     * else changed.
     */
    class LoginCometChatUserListener : CometChat.CallbackListener<CometChatUser>() {
        override fun onSuccess(user: CometChatUser) {
            Timber.d("Comet chat login success")
        }

        override fun onError(e: CometChatException) {
            Timber.d("Comet chat login error -->> $e")
        }
    }
}
