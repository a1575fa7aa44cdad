/*
 * Plays a single post's video in an ExoPlayer and shows its title, description, tags and action
 * buttons, switching between a portrait layout and a full-screen landscape layout. onViewCreated
 * reads the "post" argument into postDataModel and both view models, builds the player through
 * restartVideo, then wires observers and click listeners; onResume starts playback and registers
 * the orientation listener and auto-rotate observer, and onPause pauses playback and unregisters
 * them. The player listener drives the play/pause icons and the spinner, schedules a view record
 * for videos of at least 15 seconds, and on end either shows replay or asks the parent
 * LandscapeVideoPlayerFragment2 to advance. Layout state (isLandscape, isAutoRotateOn) lives in
 * the activity-scoped playerActivityViewModel, so the parent and sibling pages share it. onDestroy
 * releases the player and publishes RxBus events when follow state or post data changed.
 */
package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.LandscapeVideoDetailFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.room.tables.VideoRecordView
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.buildMediaSource
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.utility.insertUserFollowing
import com.prinono.fruitlabapp.utility.likeDislikePost
import com.prinono.fruitlabapp.utility.repostFunctionCall
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.navigateToPlayerPageAtHomePage
import com.prinono.fruitlabapp.utility.navigateToDonateScreenInHomePageActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import java.io.Serializable
import java.math.BigInteger
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.room.tables.UsersFollowing
import com.prinono.fruitlabapp.utility.observerUserFollowUnFollow
import com.google.android.exoplayer2.ExoPlayer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class OpenLandScapeVideoPageFragment2 : BaseFragment() {
    internal lateinit var binding: LandscapeVideoDetailFragmentBinding
    internal var postDataModel: Post? = null
    private var storyUrl: String? =null
    private var toPlayVideoPosition: Int = -1    //-1 is not set, set > 0
    private var simplePlayer: SimpleExoPlayer? = null
    /**
     * Set to true after a successful follow/unfollow response; onDestroy publishes
     * EventIsUserFollowed for the video owner only when this is true.
     */
    private var shouldNotifyFollowUnfollow: Boolean = false
    /**
     * Set to true by a successful rating response and by an OK result from the comment screen;
     * onDestroy publishes EventPostUpdate with postDataModel only when this is true.
     */
    private var shouldNotifyPostUpdate: Boolean = false
    /**
     * Scoped to the activity, so every fragment of the same activity sees the same isLandscape,
     * isAutoRotateOn, ldExitFullScreenMode and ldVideoInfo.
     */
    internal val playerActivityViewModel: PlayerActivityViewModel by lazy {
        ViewModelProvider(requireActivity())[PlayerActivityViewModel::class.java]
    }
    /**
     * Same view model class but scoped to this fragment; it is bound to the layout as viewModel,
     * so its ldVideoInfo drives this page's bindings without touching the shared instance.
     */
    internal val localPostViewModel: PlayerActivityViewModel by lazy {
        ViewModelProvider(this)[PlayerActivityViewModel::class.java]
    }

    private var timer: Timer? = null
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Last exact angle (0, 90, 180 or 270) handled by the orientation listener, starting at 0; it
     * stops the listener from re-requesting the orientation while the device stays in the same
     * position.
     */
    private var currentOrientation = 0
    /**
     * Created once in onViewCreated, registered in onResume and unregistered in onPause, so it
     * only reacts to auto-rotate setting changes while the page is resumed.
     */
    private var rotationObserver: ContentObserver? = null

    internal val userPostsViewModel: UserPostsViewModel by lazy {
        ViewModelProvider(this)[UserPostsViewModel::class.java]
    }

    /**
     * Attached to the player in prepareMedia; each state change first syncs the play/pause icons
     * from playWhenReady, then handles the playback state.
     */
    private val playerCallback = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Icons follow playWhenReady rather than actual playback, so while buffering with
            // playWhenReady true the pause icon is already shown.
            setPlayPauseToggle(playWhenReady)
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> {}
                ExoPlayer.STATE_BUFFERING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                ExoPlayer.STATE_READY -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    // Duration is in milliseconds and integer-divided by 1000: 14,999 ms gives 14
                    // (no record), 15,000 ms gives 15 (eligible). A missing player gives 0, and an
                    // unknown duration is negative, so both count as too short.
                    val duration = if ((simplePlayer?.duration ?: 0L) / 1000 >= 15) true else false

                    //if video length is greater than 15 sec and user will see playing continuously than record after next 3 sec
                    if (duration && playWhenReady && postDataModel?.shouldRecordView() == true) {
                        // A fresh Timer is created on every qualifying STATE_READY, and its single
                        // task runs once after 3000 ms.
                        timer = Timer()
                        timer?.schedule(object : TimerTask() {
                            override fun run() {
                                // The TimerTask runs on the timer's own thread, so the work is
                                // posted to the UI thread, and isAdded skips it when the fragment
                                // was detached during the 3-second wait.
                                activity?.runOnUiThread {
                                    if (isAdded) {
                                        localPostViewModel.viewModelScope.launch {
                                            val videoRecordTime =
                                                withContext(Dispatchers.IO) { localPostViewModel.getVideoRecordViewById(postDataModel?.videoId ?: "") }

                                            // With no local record yet the view is recorded at
                                            // once; otherwise it is recorded only when at least 24
                                            // hours have passed since lastViewRecordedAt.
                                            if ((videoRecordTime == null && postDataModel?.videoId != null)) {
                                                recordVideoView()
                                            } else {

                                                val currentTime = System.currentTimeMillis()
                                                val lastViewRecorded = videoRecordTime?.lastViewRecordedAt ?: 0L

                                                val elapseTimeFromLastRecord = currentTime - lastViewRecorded

                                                /**  Record View after every 24 hour, if user reopen this video */
                                                if (elapseTimeFromLastRecord >= TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)) recordVideoView()
                                            }
                                        }
                                    }
                                }
                            }
                        }, 3000)
                    }


                }

                ExoPlayer.STATE_ENDED -> {
                    // In landscape the video is rewound and held paused with the replay button
                    // showing. In portrait the parent pager is asked to move to the next video,
                    // and this player is rewound to 0 with playWhenReady left unchanged.
                    if (playerActivityViewModel.isLandscape) {
                        binding.ivReplay.visibility = View.VISIBLE
                        binding.playerView.player?.seekTo(0)
                        binding.playerView.player?.playWhenReady = false
                    } else {
                        val parent = parentFragment
                        if (parent is LandscapeVideoPlayerFragment2) {
                            parent.startNextVideoIfAvailable()
                        }
                        binding.playerView.player?.seekTo(0)
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * STARTED, which the Activity Result API requires.
     */
    val reqContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.i("Contract Result ->${result.data?.extras}")
                // The comment screen returns the updated post as the Parcelable extra "post"; a
                // missing intent or extras yields null.
                val post: Post? =
                    if (result.data != null && result.data!!.extras != null) result.data!!.extras!!.getParcelable(
                        "post"
                    ) else null
                Timber.i("Contract Result ->$post")
                // The whole returned post replaces the bound data, but only flatTotalComments is
                // copied into postDataModel, which is the object onDestroy publishes.
                localPostViewModel.ldVideoInfo.value = post
                postDataModel?.flatTotalComments = post?.flatTotalComments
                shouldNotifyPostUpdate = true
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LandscapeVideoDetailFragmentBinding.inflate(inflater, container, false)
        // Using the view lifecycle lets LiveData-backed bindings stop updating once the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = localPostViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE

        arguments?.let {
            if (it.containsKey("post")) {
                postDataModel = it.getParcelable("post")
                // apply returns its receiver, so both view models hold the same Post instance as
                // postDataModel, with user filled from the stored login (null when the context is
                // missing or nobody is signed in).
                playerActivityViewModel.ldVideoInfo.value = postDataModel?.apply { user = context?.let { getUser(it) } }
                localPostViewModel.ldVideoInfo.value = postDataModel?.apply { user = context?.let { getUser(it) } }
            }
            // Only reached when arguments exist; it builds the title and tags and either creates
            // and prepares the player or resumes it from durationPlayed.
            restartVideo()

            //open comment activity if commentId present
            playerActivityViewModel.ldVideoInfo?.value?.let { post ->
                if (post.commentId?.isNotEmpty() == true) {
                    reqContract.launch(
                        Intent(
                            context,
                            CommentActivity::class.java
                        ).apply {
                            putExtra("post", playerActivityViewModel.ldVideoInfo.value)
                            putExtra("commentId", post.commentId)
                        })
                }
                post.commentId = null
            }
        }


        // Posts with orientation "P" are zoomed to fill the player view instead of letterboxed.
        if (postDataModel?.postOrientation == "P") {
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        // Must run before onResume, because onResume registers rotationObserver only if it has
        // already been created here.
        setAutoRotateFunctionToggleListener()
        setVideoPostData()
        observeRateVideoResponse()
        observeFollowUnFollowResponse()
        observerUserFollowUnFollowFromDb()
        setClickListeners()
        observeExitFullScreen()
        // On a successful repost the bound post's repost count is incremented and the same object
        // is reassigned, because setting a LiveData value notifies observers even when the
        // reference is unchanged.
        observeRepostResponse(userPostsViewModel!!) { it: Status ->
            when (it) {
                Status.Success -> {
                    localPostViewModel.ldVideoInfo.value =
                        localPostViewModel.ldVideoInfo.value?.apply {
                            incrementFlatTotalRepost()
                        }
                }

                else -> {}
            }
        }

        // In landscape each touch toggles the overlay controls, title and follow button.
        // performClick keeps accessibility click handling, and the view's own onTouchEvent result
        // is returned so normal touch handling still happens.
        binding.playerView.setOnTouchListener { view, event ->
            view.performClick()
            if (playerActivityViewModel.isLandscape) {
                if (binding.controls.isVisible) {
                    binding.controls.visibility = View.GONE
                    binding.rlPlayPauseControl.visibility = View.GONE
                    binding.tvTitleFull.visibility = View.GONE
                    binding.llFollow.visibility =
                        if (localPostViewModel.ldVideoInfo.value?.isFollowing != "Yes") View.GONE else View.GONE
                } else {
                    binding.controls.visibility = View.VISIBLE
                    binding.rlPlayPauseControl.visibility = View.VISIBLE
                    binding.tvTitleFull.visibility = View.VISIBLE
                    // The follow button is shown only when the post's isFollowing is not "Yes".
                    binding.llFollow.visibility =
                        if (localPostViewModel.ldVideoInfo.value?.isFollowing != "Yes") View.VISIBLE else View.GONE
                }
            }
            view.onTouchEvent(event)
        }
    }


    /**
     * The observer runs on the main looper, so onChange can touch the activity directly. It
     * refreshes isAutoRotateOn and then requests SENSOR when auto-rotate is on, or otherwise locks
     * to the sensor variant of whichever layout is current.
     */
    private fun setAutoRotateFunctionToggleListener() {
        rotationObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                Timber.i("AutoRotate change -> $selfChange")
                if (activity == null) return
                // Must come first because it recomputes isAutoRotateOn, which the next statement
                // reads. For "P" or "S" posts it requests USER_PORTRAIT, but that request is then
                // replaced by SENSOR_LANDSCAPE or SENSOR_PORTRAIT depending on isLandscape.
                checkAndSetOrientationAccordingToPostOrientation()

                activity?.requestedOrientation =
                    if (playerActivityViewModel.isAutoRotateOn) {
                        Timber.i("AutoRotate On")
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                    } else {
                        Timber.i("AutoRotate OFF")
                        if (playerActivityViewModel.isLandscape) {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                        } else {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                        }
                    }
            }
        }
    }

    /**
     *  Portrait and square posts are locked to portrait; landscape posts follow the system auto-rotate setting
     * */
    internal fun checkAndSetOrientationAccordingToPostOrientation() {
        Timber.i("Orientation-> checkAndSetOrientationAccordingToPostOrientation")
        Timber.i("Orientation-> checkAndSetOrientationAccordingToPostOrientation ${postDataModel?.postOrientation}")
        if (postDataModel?.postOrientation == "P" || postDataModel?.postOrientation == "S") {
            Timber.i("Orientation-> Portrait or Square Video")
            playerActivityViewModel.isAutoRotateOn = false
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        } else {
            Timber.i("Orientation-> Landscape Video")
            // ACCELEROMETER_ROTATION equal to 1 means auto-rotate is on; a missing setting falls
            // back to 0 and counts as off. This branch leaves requestedOrientation unchanged.
            playerActivityViewModel.isAutoRotateOn =
                Settings.System.getInt(
                    activity?.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    0
                ) == 1
        }
    }

    /**
     * isAuto is false when the user asked for the change (exit button or exit-full-screen signal),
     * and only then is portrait requested. When called from onConfigurationChanged the system
     * already rotated, so the request is left alone.
     */
    private fun setPortraitView(isAuto: Boolean = true) {
        if (!isAuto)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        binding.apply {
            // followLogic supplies the follow button's visibility. If the bound post is null the
            // whole block returns here, leaving the rest of the layout and isLandscape unchanged.
            llFollow.visibility = localPostViewModel.ldVideoInfo.value?.followLogic ?: return
            ivBlendTop.visibility = View.VISIBLE
            ivBlendBottom.visibility = View.VISIBLE
            controls.visibility = View.VISIBLE
            ivExitFullScreen.visibility = View.GONE
            groupAction.visibility = View.VISIBLE
            ivFullScreen.visibility = View.VISIBLE
            rlPlayPauseControl.visibility = View.GONE
            tvTitleFull.visibility = View.GONE
            ivReplay.visibility = View.GONE

            // A height of 0 inside a ConstraintLayout means "match constraints", so once top and
            // bottom are tied to playerViewBg the player takes exactly that view's height.
            val param: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                Utils.dpsToPixels(0).toInt()
            )
            playerView.layoutParams = param

            val constraintSet = ConstraintSet()

            // clone copies the layout's current constraints so that applyTo changes only the two
            // connections set below.
            constraintSet.clone(clVideoPage)

            constraintSet.connect(
                R.id.playerView,
                ConstraintSet.TOP,
                R.id.playerViewBg,
                ConstraintSet.TOP,
                0
            )

            constraintSet.connect(
                playerView.id,
                ConstraintSet.BOTTOM,
                R.id.playerViewBg,
                ConstraintSet.BOTTOM,
                0
            )

            constraintSet.applyTo(clVideoPage)

            playerActivityViewModel.isLandscape = false
        }
    }

    /**
     * Hides the portrait-only overlays and gives the player the full parent size. As in
     * setPortraitView, the orientation is requested only for a user-initiated switch.
     */
    private fun setLandScapeView(isAuto: Boolean = true) {
        if (!isAuto)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        binding.apply {
            llFollow.visibility = View.GONE
            ivBlendTop.visibility = View.INVISIBLE
            ivBlendBottom.visibility = View.INVISIBLE
            groupAction.visibility = View.GONE
            rlPlayPauseControl.visibility = View.VISIBLE
            tvTitleFull.visibility = View.VISIBLE
            ivFullScreen.visibility = View.GONE
            ivExitFullScreen.visibility = View.VISIBLE

            val param: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            playerView.layoutParams = param
            playerActivityViewModel.isLandscape = true
        }
    }

    private fun setDescriptionAndTags() {
        // Two trailing spaces are added so the arrow ImageSpan can replace the final space without
        // covering title text: "Hi" becomes "Hi  " (length 4), and the arrow covers index 3 to 4.
        val desc = (postDataModel?.title ?: "null") + "  "
        if (!desc.isEmpty()) {
            val string = SpannableString(desc)
            // Without a context nothing further runs, so the description and tags are not updated
            // either.
            val drawable = context?.let { ContextCompat.getDrawable(it, R.drawable.description_down_arrow) } ?: return
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            string.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), desc.length - 1, desc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            string.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    // Tapping the collapsed title reveals the description group and swaps the down
                    // arrow for the up arrow.
                    binding.groupDescription.visibility = View.VISIBLE
                    Timber.i("OnClicked")
                    val string2 = SpannableString(desc)
                    val drawable2 = context?.let { ContextCompat.getDrawable(it, R.drawable.description_up_arrow) }
                    if (drawable2 != null) {
                        drawable2.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.intrinsicHeight)
                        string2.setSpan(ImageSpan(drawable2, DynamicDrawableSpan.ALIGN_BASELINE), desc.length - 1, desc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        // LinkMovementMethod is what lets the TextView dispatch taps to
                        // ClickableSpans.
                        binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvTitle.text = string2
                    }
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = Color.WHITE
                }
            }, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTitle.text = string
        }

        binding.txtDescription.text = postDataModel?.description
        // The description is shown only when it is non-blank after trimming; otherwise the view is
        // hidden.
        if (!(postDataModel?.description?.trim()).isNullOrEmpty()) {
            val expandableTextView = binding.txtDescription
            expandableTextView.visibility = View.VISIBLE
            expandableTextView.text = postDataModel?.description ?: ""
            expandableTextView.setSpanClickListener(DescriptionSpanClickListener(expandableTextView, this))
        } else {
            binding.txtDescription.visibility = View.GONE
        }

        postDataModel?.let { post ->
            Timber.i("Set Tags ${post.tags}")
            setImageTags(post)
        }
    }

    override fun onPause() {
        // pauseVideo saves the playback position into durationPlayed, which restartVideo and
        // prepareMedia later seek back to.
        Timber.i("onPause ${localPostViewModel.ldVideoInfo.value}")
        pauseVideo()
        orientationEventListener?.disable()
        super.onPause()
        try {
            if (rotationObserver != null) {
                // Paired with the registration in onResume; any IllegalStateException is logged
                // rather than thrown.
                activity?.contentResolver?.unregisterContentObserver(
                    rotationObserver ?: return
                )
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    /**
     * Accessors for currentOrientation, used by the orientation listener created in onResume.
     */
    fun getCurrentOrientation(): Int {
        return currentOrientation
    }

    fun setCurrentOrientation(currentOrientation1: Int) {
        currentOrientation = currentOrientation1
    }

    override fun onResume() {
        Timber.i("OnResume")
        // Set before the player listener fires again, so a prepared video starts or resumes as
        // soon as the page is resumed.
        simplePlayer?.playWhenReady = true
        super.onResume()

        hideFullScreenIconIfVisible()
        checkAndSetOrientationAccordingToPostOrientation()

        // A new listener is created on every resume and disabled in onPause and onDestroy; it acts
        // only while isAutoRotateOn is true.
        orientationEventListener = object : OrientationEventListener(context, 200) {
            override fun onOrientationChanged(orientation: Int) {
                if (playerActivityViewModel.isAutoRotateOn) {
                    // Only the exact angles 0, 90, 180 and 270 are handled, so 89 or
                    // ORIENTATION_UNKNOWN (-1) change nothing. Reaching 90 from 0 stores 90 and
                    // requests SENSOR once; further 90 readings do nothing until another angle is
                    // stored.
                    when (orientation) {
                        0 -> {

                            if (currentOrientation != 0) {
                                setCurrentOrientation(0)
                                activity?.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            }

                        }

                        90 -> {

                            if (currentOrientation != 90) {
                                setCurrentOrientation(90)
                                activity?.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            }
                        }

                        180 -> {

                            if (currentOrientation != 180) {
                                setCurrentOrientation(180)
                                activity?.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            }
                        }

                        270 -> {

                            if (currentOrientation != 270) {
                                setCurrentOrientation(270)
                                activity?.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            }
                        }
                    }

                }
            }
        }

        // Enabled only when the device can report orientation; otherwise it stays disabled.
        if ((orientationEventListener as OrientationEventListener).canDetectOrientation()) {
            orientationEventListener!!.enable()
        } else {
            orientationEventListener!!.disable()
        }



        if (rotationObserver != null) {
            val resolver = (activity?.contentResolver)
            if (resolver != null) {
                // Watches the ACCELEROMETER_ROTATION setting, including descendant URIs, so
                // toggling auto-rotate in system settings reaches rotationObserver.onChange.
                resolver.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    true, rotationObserver as ContentObserver
                )
            }
        }
    }

    private fun hideFullScreenIconIfVisible() {
        //full screen button is only shown for landscape posts
        binding.ivFullScreen.visibility =
            if (postDataModel?.postOrientation == "L") View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroy() {
        Timber.i("OnDestroy")
        orientationEventListener?.disable()
        // Released here rather than in onPause, so the same player and its buffered media survive
        // pause and resume.
        releasePlayer()
        if (shouldNotifyFollowUnfollow) postDataModel?.videoOwnerId?.let {
            RxBus.publish(
                RxEvent.EventIsUserFollowed(
                    it
                )
            )
        }
        if (postDataModel != null && shouldNotifyPostUpdate)
            RxBus.publish(RxEvent.EventPostUpdate(postDataModel!!))
        super.onDestroy()
    }

    /**
     * Writes a local VideoRecordView stamped with the current time on the IO dispatcher, then
     * reports the view to the server with the stored token. The local row is what the 24-hour
     * check in playerCallback reads on later plays.
     */
    suspend fun recordVideoView() {
        val videoRecordViewNew = VideoRecordView(postDataModel?.videoId?:"", System.currentTimeMillis())

        withContext(Dispatchers.IO) {
            playerActivityViewModel.insertVideoRecordView(videoRecordViewNew)
        }
        playerActivityViewModel.recordVideoView(context?.getToken() ?: "", postDataModel?.videoId?:"")
    }

    //region Video player helper function
    private fun prepareVideoPlayer() {
        // Creates the player only when a context is available, so getPlayer can still return null.
        context?.let {
            simplePlayer = SimpleExoPlayer.Builder(context!!).build()
        }
    }

    private fun getPlayer(): SimpleExoPlayer? {
        if (simplePlayer == null) {
            prepareVideoPlayer()
        }
        return simplePlayer
    }

    /**
     * Sets the source, prepares, turns repeat off and seeks to any saved durationPlayed, but
     * leaves playWhenReady false; playback actually starts when onResume sets it to true.
     */
    private fun prepareMedia(linkUrl: String){
        Timber.i("prepareMedia linkUrl: $linkUrl")
        Timber.i("prepareMedia Duration: ${postDataModel?.durationPlayed}")
        val uri = Uri.parse(linkUrl)
        val videoSource = buildMediaSource(uri)

        simplePlayer?.setMediaSource(videoSource)
        simplePlayer?.prepare()
        simplePlayer?.repeatMode = Player.REPEAT_MODE_OFF
        postDataModel?.durationPlayed?.let { simplePlayer?.seekTo(it) }
        simplePlayer?.playWhenReady = false

        // Runs only while creating the player in restartVideo, so the listener is added once per
        // player.
        simplePlayer?.addListener(playerCallback)
        // The separate controls view is attached to the same player instance that restartVideo put
        // on playerView.
        binding.controls.player = binding.playerView.player
        toPlayVideoPosition = -1
    }

    /**
     * On the first call it creates and prepares the player; later calls seek to the saved position
     * and resume without reloading the media.
     */
    private fun restartVideo(){
        setDescriptionAndTags()
        storyUrl = postDataModel?.fullVideoPath
        if (simplePlayer == null) {
            getPlayer()
            binding.playerView.player = simplePlayer
            storyUrl?.let { prepareMedia(it) }
        }
        else
        {
            postDataModel?.durationPlayed?.let { simplePlayer?.seekTo(it) }
            simplePlayer?.playWhenReady = true
        }
    }


    private fun pauseVideo() {
        simplePlayer?.playWhenReady = false
        // Falls back to 1 ms when no player exists.
        postDataModel?.durationPlayed = simplePlayer?.currentPosition ?: 1L
        Timber.i("PlayerStatus ${simplePlayer?.playbackState}")
    }


    private fun releasePlayer() {
        simplePlayer?.stop()
        simplePlayer?.release()
    }

    //endregion

    //region Structuring Data
    private fun observeRateVideoResponse() {
        // On success the new rating and like/dislike counts are written both to postDataModel
        // (published on destroy) and to the bound post (shown on screen); missing counts become
        // zero. Error code "100" triggers loginAgainTokenExpired, and other codes are ignored.
        localPostViewModel?.observeRateVideoResponse()?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    val rateVideoModel = it.data
                    shouldNotifyPostUpdate = true
                    postDataModel?.myRating =
                        rateVideoModel?.likeStatus?.myRating.toString()
                    postDataModel?.flatLikes =
                        rateVideoModel?.likeStatus?.flatLikes?.toBigInteger()
                            ?: BigInteger.ZERO
                    postDataModel?.flatDislikes =
                        rateVideoModel?.likeStatus?.flatDislikes?.toBigInteger()
                            ?: BigInteger.ZERO
                    localPostViewModel.ldVideoInfo.value =
                        localPostViewModel.ldVideoInfo.value?.apply {
                            myRating = rateVideoModel?.likeStatus?.myRating.toString()
                            flatLikes = rateVideoModel?.likeStatus?.flatLikes?.toBigInteger()
                                ?: BigInteger.ZERO
                            flatDislikes =
                                rateVideoModel?.likeStatus?.flatDislikes?.toBigInteger()
                                    ?: BigInteger.ZERO
                        }
                }

                Status.Error -> {
                    when (it.errorCode) {
                        "100" -> loginAgainTokenExpired(requireActivity())
                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeExitFullScreen() {
        // Observed on the shared activity view model, so another component can request leaving
        // full screen by posting true.
        playerActivityViewModel.ldExitFullScreenMode?.observe(viewLifecycleOwner) { status ->
            Timber.i("observeExitFullScreen $status")
            if (status) {
                playerActivityViewModel.isLandscape = false
                setPortraitView(false)
                // Reset to false after handling so each true signal switches the layout only once.
                playerActivityViewModel.ldExitFullScreenMode?.value = false
            }
        }
    }

    private fun observeFollowUnFollowResponse() {
        // A success whose message2 equals "UnSubscribed" (ignoring case) stores a not-following
        // row for the video owner, and any other success stores a following row. The database
        // change then reaches the UI through observerUserFollowUnFollowFromDb.
        localPostViewModel?.observeFollowUnFollowResponse()?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    shouldNotifyFollowUnfollow = true
                    val followResponse = it.data
                    if (followResponse?.message2.equals("UnSubscribed", ignoreCase = true)) {
                        postDataModel?.videoOwnerId?.let {
                            insertUserFollowing(
                                localPostViewModel.usersFollowingRepository, it, false
                            )
                        }
                    } else {
                        postDataModel?.videoOwnerId?.let {
                            insertUserFollowing(
                                localPostViewModel.usersFollowingRepository, it, true
                            )
                        }
                    }
                }

                Status.Error -> {
                    when (it.errorCode) {
                        "100" -> loginAgainTokenExpired(requireActivity())
                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    // Keeps the follow state of the current post and of the parent's video list in sync with the local database
    private fun observerUserFollowUnFollowFromDb() {
        // The coroutine only gives the launch a scope; the LiveData is observed with
        // viewLifecycleOwner, so updates stop with the view. Nothing is observed when the post or
        // its videoOwnerId is null.
        localPostViewModel.viewModelScope.launch {
            if (postDataModel == null) return@launch
            val videoOwnerId = postDataModel?.videoOwnerId ?: return@launch

            observerUserFollowUnFollow(localPostViewModel.usersFollowingRepository, videoOwnerId).observe(viewLifecycleOwner, object : Observer<UsersFollowing?> {
                override fun onChanged(foolowingUnFollowed: UsersFollowing?) {
                    if (foolowingUnFollowed == null) return
                    if (isAdded) {


                        if (foolowingUnFollowed.isFollowing) {

                            // postDataModel is the bound instance, so its following flag is
                            // changed in place and reassigned to push the update.
                            localPostViewModel.ldVideoInfo.value = postDataModel?.apply {
                                following = "Yes"
                            }
                        } else {
                            localPostViewModel.ldVideoInfo.value = postDataModel?.apply {
                                following = "No"
                            }
                        }

                        // The parent pager fragment is looked up among the fragments in
                        // parentFragmentManager. Every row whose videoOwnerId or postOwnerId
                        // matches the changed user gets the new following value and is rebound.
                        val follwerFragmentList = parentFragmentManager.fragments.filter { it is LandscapeVideoPlayerFragment2 }
                        var postList = arrayListOf<Post>()
                        follwerFragmentList.firstOrNull()?.let { videoPlayerFragment ->
                            (videoPlayerFragment as LandscapeVideoPlayerFragment2).let { landScapeFrag ->

                                postList.addAll(landScapeFrag.longVideoPageAdapter.dataList.filter { (it.videoOwnerId ?: "") == foolowingUnFollowed.userId })
                                postList.addAll(landScapeFrag.longVideoPageAdapter.dataList.filter { (it.postOwnerId ?: "") == foolowingUnFollowed.userId })


                                if (postList.isNotEmpty()) {
                                    for (post in postList) {
                                        if (!foolowingUnFollowed.isFollowing) post.following = "No" else post.following = "Yes"
                                        // indexOf finds the row by equality; writing the same
                                        // object back and calling notifyItemChanged makes the
                                        // adapter rebind that row with its updated following flag.
                                        val index = landScapeFrag.longVideoPageAdapter.dataList.indexOf(post)

                                        landScapeFrag.longVideoPageAdapter.dataList.set(index, post)
                                        landScapeFrag.longVideoPageAdapter.notifyItemChanged(index)


                                    }
                                }

                            }
                        }

                    }
                }

            })
        }
    }

    private fun setVideoPostData() {
        Timber.i("setVideoPostData")

        // The page always opens requesting sensor portrait; full screen is entered later through
        // ivFullScreen or rotation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        setClickListeners()
    }


    //endregion

    //region ClickListeners
    private fun setClickListeners() {

        binding.closeVideoPostDetailPage.setOnClickListener {
            Timber.i("Close Clicked.")
            // Closing finishes the whole activity, and the exit animation slides it down.
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        }

        binding.ivFullScreen.setOnClickListener {
            setLandScapeView(false)
        }

        binding.ivExitFullScreen.setOnClickListener {
            setPortraitView(false)
        }

        binding.llFollow.setOnClickListener(
            FollowClickListener(this)
        )

        binding.llComments.setOnClickListener {
            // Commenting needs a user on the bound post, which onViewCreated filled from the
            // stored login; without one the sign-in screen opens instead.
            localPostViewModel.ldVideoInfo.value?.user ?: run {
                navigateToSignInActivity(this)
                return@setOnClickListener
            }
            postDataModel?.apply {
                reqContract.launch(Intent(context, CommentActivity::class.java).apply {
                    putExtra("post", localPostViewModel.ldVideoInfo.value)
                })
            }
        }

        binding.ivPlayerImg.setOnClickListener {
            postDataModel?.apply {
                pauseVideo()
                navigateToPlayerPageAtHomePage(this@OpenLandScapeVideoPageFragment2, this)
            }
        }

        binding.tvPlayerName.setOnClickListener {
            postDataModel?.apply {
                pauseVideo()
                navigateToPlayerPageAtHomePage(this@OpenLandScapeVideoPageFragment2, this)
            }
        }

        binding.llLike.setOnClickListener {
            // Rating requires a signed-in user, and the check below means only a post that is not
            // the user's own can be rated; a missing entityId is sent as an empty string.
            context?.let { getUser(it) } ?: run {
                navigateToSignInActivity(this)
                return@setOnClickListener
            }
            //checking isPostOwner to change rating
            if (postDataModel?.isPostOwner == false) {
                postDataModel?.apply {
                    likeDislikePost(
                        localPostViewModel::rateVideo,
                        localPostViewModel.postLikeDislikeRepository,
                        entityId ?: "",
                        posttype,
                        PostAdapterClick.Like
                    )

                }
            }
        }

        // Non-owners get an active repost button. Owners see it dimmed to 0.3 alpha with no
        // listener. When postDataModel is null, isPostOwner == false is false and the else-if also
        // fails, so the button is left as inflated.
        if (postDataModel?.isPostOwner == false) {
            binding.llRepost.alpha = 1f
            binding.llRepost.setOnClickListener {
                postDataModel?.let {
                    repostFunctionCall(
                        it,
                        userPostsViewModel
                    )
                }
            }
        } else if (postDataModel != null) {
            binding.llRepost.alpha = 0.3f
            binding.llRepost.setOnClickListener(null)
        }

        binding.llShare.setOnClickListener(
            ShareClickListener(this)
        )

        binding.llDonate.setOnClickListener {
            pauseVideo()
            postDataModel?.apply {
                navigateToDonateScreenInHomePageActivity(this@OpenLandScapeVideoPageFragment2, this)
            }
        }

        // Replay hides its button, rewinds to the start and resumes playback.
        binding.ivReplay.setOnClickListener {
            binding.ivReplay.visibility = View.GONE
            binding.playerView.player?.apply {
                seekTo(0L)
                binding.playerView.player?.playWhenReady = true
            }
        }


        binding.svDescription.setOnClickListener {
            // Tapping the expanded description collapses it: the title is rebuilt with the down
            // arrow and the description group is hidden.
            setDescriptionAndTags()
            binding.groupDescription.visibility = View.GONE
        }

        binding.rlDescription.setOnClickListener {
            setDescriptionAndTags()
            binding.groupDescription.visibility = View.GONE
        }

        binding.ivPlay.setOnClickListener {
            simplePlayer?.playWhenReady = true
        }

        binding.ivPause.setOnClickListener {
            pauseVideo()
        }
    }


    //endregion


    //region LIFECYCLE FUNCTIONS
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The layout follows the new configuration orientation; any other value, such as
        // undefined, leaves the current layout as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandScapeView()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView()
        }
        Timber.i("onConfiguration Changed")
    }

    //endregion

    private fun setImageTags(post: Post) {
        // Each tag becomes "#tag " with its own clickable span, so a tap on a tag opens
        // TrendingTagsActivity carrying a TrendingTag built from that name (null when the name is
        // null) under "trending_tag".
        if (post.tags.isNullOrEmpty()) {
            binding.txtTags.visibility = View.GONE
        } else {
            binding.txtTags.visibility = View.VISIBLE
            // Cleared first because setDescriptionAndTags runs again on every collapse, and
            // appending without clearing would repeat the tags.
            binding.txtTags.text = ""
            post.tags?.let {
                if (it.isNotEmpty()) {
                    it.forEach { tagName ->
                        val spannableString = SpannableString("#$tagName ")
                        spannableString.setSpan(object : ClickableSpan() {
                            override fun onClick(v: View) {
                                val intent =
                                    Intent(
                                        activity as Context?,
                                        TrendingTagsActivity::class.java
                                    )
                                val trendingTag = tagName?.let { TrendingTag(it, "") }
                                Timber.i("Trending tags -> ${trendingTag?.tag}")
                                intent.putExtra("trending_tag", trendingTag as Serializable?)
                                startActivity(intent)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                context?.let { ds.color = ContextCompat.getColor(it, R.color.captionGray2) }
                                ds.isUnderlineText = false
                            }
                        }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        spannableString.trim()
                        binding.txtTags.append(spannableString)
                        // LinkMovementMethod is required for taps to reach the tag spans.
                        binding.txtTags.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }

    internal fun setPlayPauseToggle(isPlaying: Boolean = false) {
        // The pause button is shown while playing and the play button while paused, never both.
        binding.ivPause.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
        binding.ivPlay.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
    }
}
