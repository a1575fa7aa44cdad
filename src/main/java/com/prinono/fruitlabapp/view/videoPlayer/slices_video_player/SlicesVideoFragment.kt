/*
 * Plays one short video post in a looping ExoPlayer and shows its description, tags and its like,
 * comment, follow, repost, share and mute controls. onViewCreated reads the post from the "post"
 * argument into postDataModel and into playerActivityViewModel's ldVideoInfo, which the layout
 * binds to. It then prepares or resumes the player, may open comments at a given comment,
 * registers observers and sets click listeners. Clicks call view-model methods whose responses
 * come back through LiveData observers; these update both postDataModel and ldVideoInfo and set
 * flags that onDestroy turns into RxBus events. The player is created on first use, paused and
 * resumed with the fragment, and released in onDestroy, while its listener schedules a delayed
 * view record once playback is ready.
 */
package com.prinono.fruitlabapp.view.videoPlayer.slices_video_player

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.SlicesVideoLayoutBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.room.tables.VideoRecordView
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.PatternEditableBuilder
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.animateAlpha
import com.prinono.fruitlabapp.utility.animateAlphaGone
import com.prinono.fruitlabapp.utility.buildMediaSource
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.insertUserFollowing
import com.prinono.fruitlabapp.utility.likeDislikePost
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.navigateToPlayerPageAtHomePage
import com.prinono.fruitlabapp.utility.navigateToPlayerPageAtHomePageWithPlayerId
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.navigateToTrendingTagScreen
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.utility.repostFunctionCall
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.math.BigInteger
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import androidx.fragment.app.FragmentActivity
import com.prinono.fruitlabapp.utility.observerUserFollowUnFollow
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2.RateVideoReference

class SlicesVideoFragment : BaseFragment() {
    private lateinit var binding: SlicesVideoLayoutBinding
    /**
     * Created lazily by getPlayer on the first restartVideo call and released in onDestroy;
     * pauseVideo and resumeVideo only flip playWhenReady, so the loaded media and position survive
     * onPause and onResume.
     */
    private var simplePlayer: SimpleExoPlayer? = null
    private var storyUrl: String? = null
    /**
     * The post from the "post" argument. In onViewCreated the same object becomes ldVideoInfo's
     * value, so until a comment result swaps ldVideoInfo for a new object, writes through either
     * reference change both.
     */
    internal var postDataModel: Post? = null
    /**
     * Delays view recording after playback becomes ready; replaced on each READY state and
     * cancelled in onDestroyView.
     */
    private var timer: Timer? = null
    private var timerForSliceOverlayUIVisibility: Timer? = null
    internal val userPostsViewModel by lazy {
        ViewModelProvider(this)[UserPostsViewModel::class.java]
    }
    /**
     * Set when the comment count or the rating changes; onDestroy then publishes EventPostUpdate
     * with postDataModel.
     */
    private var shouldNotifyPostUpdate = false
    /**
     * Set on any successful follow or unfollow response; onDestroy then publishes
     * EventIsUserFollowed for the video owner.
     */
    private var shouldNotifyFollowUnfollow = false

    /**
     * Also scoped to this fragment and bound into the layout, so assigning ldVideoInfo.value
     * redraws the bound views; assigning the same mutated object again is how several observers
     * here force that redraw.
     */
    internal val playerActivityViewModel by lazy {
        ViewModelProvider(this)[PlayerActivityViewModel::class.java]
    }
    /**
     * Tracks the mute toggle; true means the player's volume was set to 0.
     */
    private var isMute = false
    /**
     * Main-thread handler that schedules the fade-out of the mute indicator.
     */
    val audioHandler = Handler(Looper.getMainLooper())
    /**
     * Fades out the mute indicator; run by the delayed task posted in animateMuteUnMute.
     */
    val animateMuteInfoRunnable = Runnable {
        animateAlphaGone(binding.ivAudioInfo)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. On RESULT_OK the returned post replaces ldVideoInfo and only
     * its comment total is copied into postDataModel; if the "post" extra is absent, result1 is
     * null, so ldVideoInfo becomes null and the copied total is null.
     */
    val reqContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                Timber.i("Contract Result ->${result.data?.extras}")
                val result1 = result.data?.extras?.getParcelable<Post>("post")
                Timber.i("Contract Result ->${result1}")
                playerActivityViewModel.ldVideoInfo.value = result1
                postDataModel?.flatTotalComments = result1?.flatTotalComments
                shouldNotifyPostUpdate = true
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = SlicesVideoLayoutBinding.inflate(inflater, container, false)
        // The lifecycle owner lets the binding observe LiveData such as ldVideoInfo; the view
        // lifecycle is used so observation stops when the view is destroyed.
        binding.viewModel = playerActivityViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays visible until the player is ready, which playerCallback reports, or which
        // restartVideo checks for an already prepared player.
        binding.progressBar.visibility = View.VISIBLE
        // When the fragment has no arguments, as newInstance produces, this whole block is
        // skipped, so no player is created or attached here.
        arguments?.let {
            if (it.containsKey("post")) {
                postDataModel = it.getParcelable("post")
                // Attaches the stored signed-in user to the post; the llComment listener treats a
                // null user here as signed out.
                playerActivityViewModel.ldVideoInfo.value = postDataModel?.also { post ->
                    post.user = context?.let { ctx -> getUser(ctx) }
                }

            }
            // Runs even without a "post" key, in which case storyUrl is null and the player is
            // created with no media.
            restartVideo()

            // A non-empty commentId opens CommentActivity right away at that comment, through
            // reqContract so the updated comment count comes back.
            postDataModel?.let { post ->
                if (post.commentId != null && post.commentId?.length!! > 0) {
                    // open comment Dialog
                    reqContract.launch(
                        Intent(context, CommentActivity::class.java).apply {
                            putExtra("post", playerActivityViewModel.ldVideoInfo.value)
                            putExtra("commentId", post.commentId)
                        })
                }
                // Cleared after the launch so the post later passed to CommentActivity from
                // llComment carries no commentId; here ldVideoInfo still holds postDataModel
                // itself, so both see the change.
                playerActivityViewModel.ldVideoInfo.value?.commentId = null

            }


        }

        // These observers use viewLifecycleOwner, so they stop with the view; registering them
        // after the argument block means postDataModel is already set.
        observeRateVideoResponse()
        observeFollowUnFollowResponse()
        observerUserFollowUnFollowFromDb()
        observeUserIdFromSlugResponse()

        // A successful repost bumps the repost total on the current post and reassigns it so the
        // bound count redraws.
        observeRepostResponse(userPostsViewModel) { status ->
            if (status == Status.Success) {
                playerActivityViewModel.ldVideoInfo.value =
                    playerActivityViewModel.ldVideoInfo.value?.also {
                        it.incrementFlatTotalRepost()
                    }
            }
        }
        // Runs after postDataModel is read, because the repost button's state depends on whether
        // the user owns the post.
        setClickListeners()
        setVideoPostData()

    }

    /*
       This Method initialize On Clicks
    */
    private fun setClickListeners() {
        binding.llFollow.setOnClickListener {
            binding.llFollow.isClickable = false //to ignore clicks for 1000 ms
            Handler(Looper.getMainLooper()).postDelayed({
                binding.llFollow.isClickable = true
            }, 1000)
            // Sends the token and videoOwnerId, each falling back to an empty string; the outcome
            // arrives in observeFollowUnFollowResponse.
            playerActivityViewModel.followUnFollowResponse(
                getToken(requireActivity()) ?: "",
                postDataModel?.videoOwnerId ?: ""
            )
        }
        // Press start time, shared across touch events by the closure below; reset to 0 after each
        // release.
        var mLastClickTime: Long = 0
        // Holding the mute area pauses playback and releasing resumes it. A press shorter than 100
        // ms also counts as a tap: down at 5000 ms and up at 5060 ms gives 60, so performClick
        // toggles mute; up at 5400 ms gives 400 and only resumes. Returning true consumes DOWN and
        // UP, so the click listener runs only through performClick.
        binding.rlMuteControl.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mLastClickTime = SystemClock.elapsedRealtime()
                    pauseVideo()
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    val clickDuration: Long = SystemClock.elapsedRealtime() - mLastClickTime
                    Timber.i("mLastClickTime $clickDuration")
                    if (clickDuration < 100) {
                        v.performClick()
                    }
                    resumeVideo()
                    mLastClickTime = 0
                    return@setOnTouchListener true
                }
                else -> {
                    // Other actions, such as moves, are left unconsumed.
                    return@setOnTouchListener false
                }
            }
        }
        binding.rlMuteControl.setOnClickListener {
            Timber.i("ivSoundToggle OnClick")
            // Unmuting sets the player volume from the current STREAM_MUSIC level read from
            // AudioManager; muting sets 0. The cast relies on restartVideo having attached a
            // SimpleExoPlayer to playerView.
            if (isMute) {
                (binding.playerView.player as SimpleExoPlayer).volume =
                    context?.getSystemService(Context.AUDIO_SERVICE)!!.let {
                        (it as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
                            .toFloat()
                    }
                isMute = false
                animateMuteUnMute(false)
            } else {
                (binding.playerView.player as SimpleExoPlayer).volume = 0f
                isMute = true
                animateMuteUnMute(true)
            }
        }

        /*
            This Method set On Click on comments view to navigate to comment activity
         */
        binding.llComment.setOnClickListener {
            // The user was attached to this post in onViewCreated from getUser; without one the
            // viewer is sent to sign in.
            if (playerActivityViewModel.ldVideoInfo.value?.user == null) {
                navigateToSignInActivity(this)
                return@setOnClickListener
            }
            // The extra is ldVideoInfo's value so CommentActivity gets the latest counts; its
            // result comes back through reqContract.
            postDataModel?.let {
                reqContract.launch(
                    Intent(context, CommentActivity::class.java).apply {
                        putExtra("post", playerActivityViewModel.ldVideoInfo.value)
                    })
            }

        }

        /*
            This Method set On Click User Image view to navigate to player profile activity
         */
        binding.ivPlayerImg.setOnClickListener {
            // Playback is paused before leaving for the profile page; onResume resumes it when
            // this fragment returns to the foreground.
            postDataModel?.let {
                pauseVideo()
                navigateToPlayerPageAtHomePage(this, it)
            }
        }
        /*
            This Method set On Click user name view to navigate to player profile activity
         */
        binding.tvPlayerName.setOnClickListener {
            postDataModel?.let {
                pauseVideo()
                navigateToPlayerPageAtHomePage(this, it)
            }
        }


        binding.llLike.setOnClickListener {
            // Unlike the comment button, this checks the stored user directly rather than the one
            // attached to the post.
            if (context?.let { ctx -> getUser(ctx) } == null) {
                navigateToSignInActivity(this)
                return@setOnClickListener
            }
            postDataModel?.let {
                // Owners cannot rate their own post, so the click does nothing for them. The call
                // goes through rateVideo and its answer is handled in observeRateVideoResponse;
                // posttype falls back to 1.
                if (!it.isPostOwner) {
                    likeDislikePost(
                        playerActivityViewModel::rateVideo,
                        playerActivityViewModel.postLikeDislikeRepository,
                        postDataModel?.entityId ?: "", postDataModel?.posttype ?: 1,
                        PostAdapterClick.Like
                    )

                }
            }
        }
        // Repost is enabled only for other people's posts; owners see the button dimmed to 0.3
        // with no listener. With no post, neither branch runs and the layout's own state stays.
        postDataModel?.let {
            if (!it.isPostOwner) {
                binding.llRepost.alpha = 1.0f
                binding.llRepost.setOnClickListener {
                    postDataModel?.let {
                        repostFunctionCall(
                            it,
                            userPostsViewModel
                        )
                    }
                }
            } else {
                binding.llRepost.alpha = 0.3f
                binding.llRepost.setOnClickListener(null)
            }
        }

        // Sharing is handled by a separate listener that is given this fragment.
        binding.llShare.setOnClickListener(SlicesVideoFragmentShareClickListener(this))
    }


    /**
     * Shows the mute or unmute icon at 0.8 alpha, then after 2000 ms runs animateMuteInfoRunnable
     * to fade it out again.
     */
    private fun animateMuteUnMute(isMute: Boolean) {
        audioHandler.removeCallbacks(animateMuteInfoRunnable)
        binding.ivAudioInfo.setImageDrawable(
            ContextCompat.getDrawable(
                binding.ivAudioInfo.context,
                if (isMute) R.drawable.mute else R.drawable.un_mute
            )
        )
        animateAlpha(binding.ivAudioInfo, 0.8f)
        audioHandler.postDelayed({
            animateMuteInfoRunnable.run()
        }, 2000L)
    }

    /**
     * Playback is paused and the animated slices drawable stopped whenever the fragment leaves the
     * foreground; onResume undoes both. The is-check skips drawables that cannot animate.
     */
    override fun onPause() {
        pauseVideo()
        super.onPause()
        if (binding.ivSlices.drawable is Animatable) (binding.ivSlices.drawable as Animatable).stop()
    }

    override fun onResume() {
        Timber.i("OnResume")
        resumeVideo()
        super.onResume()
        if (binding.ivSlices.drawable is Animatable) (binding.ivSlices.drawable as Animatable).start()
    }

    /**
     * Cancels a pending view-record task so it cannot fire after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    /**
     * Releases the player and publishes RxBus events so other screens can pick up follow and post
     * changes made here.
     */
    override fun onDestroy() {
        Timber.i("OnDestroy")
        releasePlayer()
        timerForSliceOverlayUIVisibility?.cancel()
        if (shouldNotifyFollowUnfollow) {
            // The follow event is only built when the owner id is non-null.
            postDataModel?.videoOwnerId?.let { RxEvent.EventIsUserFollowed(it) }
                ?.let { RxBus.publish(it) }
        }
        // Carries postDataModel, which holds the updated rating, like, dislike and comment counts.
        if (postDataModel != null && shouldNotifyPostUpdate) {
            RxBus.publish(RxEvent.EventPostUpdate(postDataModel!!))
        }
        super.onDestroy()
    }


    /**
     *  Records a view of the current video, locally and through the view model.
     */
    suspend fun recordVideoView() {

        // A video record view object.
        val videoRecordViewNew = VideoRecordView(

            // Getting the current video id what is being played.
            videoId = postDataModel?.videoId ?: "",

            // Getting the current timestamp as the view timestamp.
            lastViewRecordedAt = System.currentTimeMillis()
        )

        // Performing database operation on IO thread.
        // Adding the video view object, created above,
        // into local database as collection.
        withContext(Dispatchers.IO) {
            // The local row is written first, so the 24-hour check in playerCallback finds it on a
            // later READY state.
            playerActivityViewModel.insertVideoRecordView(videoRecordViewNew)
        }

        // Recording the video view, with the user's authentication token,
        // the current video id, using the PlayerActivityViewModel.
        playerActivityViewModel.recordVideoView(
            token = context?.let {
                // A detached fragment has no context, so the token falls back to an empty string.
                getToken(
                    context = it
                )
            } ?: "",
            videoId = postDataModel?.videoId ?: ""
        )
    }

    /**
     * Leaves simplePlayer null when the fragment has no context.
     */
    private fun prepareVideoPlayer() {
        simplePlayer = context?.let { SimpleExoPlayer.Builder(it).build() }
    }

    private fun getPlayer(): SimpleExoPlayer? {
        if (simplePlayer == null) {
            prepareVideoPlayer()
        }
        return simplePlayer
    }

    /**
     * Loads the URL, loops it with REPEAT_MODE_ONE and leaves it paused; playback starts when
     * resumeVideo or restartVideo sets playWhenReady. playerCallback is added only here, so it is
     * attached once per player.
     */
    private fun prepareMedia(linkUrl: String) {
        Timber.i("prepareMedia linkUrl: $linkUrl")
        val uri = Uri.parse(linkUrl)
        simplePlayer?.setMediaSource(buildMediaSource(uri))
        simplePlayer?.prepare()
        simplePlayer?.repeatMode = Player.REPEAT_MODE_ONE
        simplePlayer?.playWhenReady = false
        simplePlayer?.addListener(playerCallback)
        toPlayVideoPosition = -1
    }

    private var toPlayVideoPosition = -1

    /**
     * The first call creates the player and loads fullVideoPath. If the player already exists, as
     * when the view is recreated while this fragment instance lives on, it is reattached to the
     * new view, seeks to durationPlayed and plays.
     */
    private fun restartVideo() {
        storyUrl = postDataModel?.fullVideoPath
        if (simplePlayer == null) {
            simplePlayer = getPlayer()
            binding.playerView.player = simplePlayer
            storyUrl?.let {
                prepareMedia(it)
            }
        } else {
            binding.playerView.player = simplePlayer
            // For an already prepared player, the progress bar is hidden here without waiting for
            // playerCallback.
            if (simplePlayer?.playbackState == Player.STATE_READY) {
                binding.progressBar.visibility = View.INVISIBLE
            }
            postDataModel?.let {
                simplePlayer?.seekTo(it.durationPlayed)
            }
            simplePlayer?.playWhenReady = true
        }
    }

    private fun pauseVideo() {
        simplePlayer?.playWhenReady = false
    }

    private fun resumeVideo() {
        simplePlayer?.playWhenReady = true
    }

    private fun releasePlayer() {
        simplePlayer?.stop()
        simplePlayer?.release()
    }

    /*
      This Method observes rate a video response
   */
    private fun observeRateVideoResponse() {
        // On success the returned rating and like and dislike totals are written into
        // postDataModel and ldVideoInfo, then ldVideoInfo is reassigned to redraw. Counts become
        // BigInteger, so 12 becomes 12 and a missing value becomes ZERO; a missing myRating is
        // stored as the string "null", since Kotlin's toString on null gives that.
        playerActivityViewModel.observeRateVideoResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    // Skips the update when the response arrives after the fragment is detached.
                    if (isAdded) {
                        val response = it.data
                        shouldNotifyPostUpdate = true
                        postDataModel?.myRating =
                            response?.likeStatus?.myRating.toString()
                        postDataModel?.flatLikes =
                            response?.likeStatus?.flatLikes?.let {
                                BigInteger.valueOf(it.toLong())
                            } ?: BigInteger.ZERO
                        postDataModel?.flatDislikes =
                            response?.likeStatus?.flatDislikes?.let {
                                BigInteger.valueOf(
                                    it.toLong()
                                )
                            } ?: BigInteger.ZERO

                        // update view model
                        playerActivityViewModel.ldVideoInfo.value =
                            playerActivityViewModel.ldVideoInfo.value?.also {
                                it.myRating = response?.likeStatus?.myRating.toString()
                                it.flatLikes =
                                    response?.likeStatus?.flatLikes?.let {
                                        BigInteger.valueOf(
                                            it.toLong()
                                        )
                                    } ?: BigInteger.ZERO
                                it.flatDislikes =
                                    response?.likeStatus?.flatDislikes?.let {
                                        BigInteger.valueOf(
                                            it.toLong()
                                        )
                                    } ?: BigInteger.ZERO
                            }
                    }
                }
                Status.Error -> {
                    // Error code "100" sends the user to sign in again; other errors are ignored.
                    if (it.errorCode == "100")
                        loginAgainTokenExpired(requireActivity())
                }
                else -> {}
            }
        }
    }

    /*
        This Method observes user id from slug which is
        returned from url of user name on tap
     */
    private fun observeUserIdFromSlugResponse() {
        // The loader is hidden on every emission and shown again on Loading, so the dialog stays
        // up only while the lookup runs.
        userPostsViewModel.observeUserIdFromSlugResponse().observe(viewLifecycleOwner) {
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            }
            when (it.status) {
                Status.Loading -> {
                    Timber.d("@username click Loading")
                    if (isAdded)
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                // The response id is used as the player id for the profile page; nothing happens
                // when it is null.
                Status.Success -> {
                    Timber.d("@username click success")
                    pauseVideo()
                    it.data?.let { response ->
                        response.id?.let { slug ->
                            navigateToPlayerPageAtHomePageWithPlayerId(this, slug)
                        }
                    }
                }
                Status.Error -> {
                    Timber.d("@username click error")
                }
                else -> {}
            }
        }
    }


    /**
     * Fills the description and the tag line; the description part needs an attached context,
     * while tags are set either way.
     */
    private fun setVideoPostData() {
        Timber.i("setVideoPostData")
        if (context != null) {

            if (postDataModel?.description != null && postDataModel?.description!!.isNotEmpty()) {
                binding.txtDescription.setText(postDataModel?.description)
                // Taps on spans are routed by their first character: a mention is looked up
                // through getUserIdFromSlug, whose answer comes back in
                // observeUserIdFromSlugResponse, and a hashtag opens the trending tag screen
                // without its #. Other spans do nothing.
                binding.txtDescription.setSpanClickListener(
                    object : PatternEditableBuilder.SpannableClickedListener {
                        override fun onSpanClicked(text: String?) {
                            Timber.i("$text clicked")
                            if (text != null) {
                                when (text[0]) {
                                    '@' -> userPostsViewModel.getUserIdFromSlug(text.removePrefix("@"))
                                    '#' -> navigateToTrendingTagScreen(
                                        this@SlicesVideoFragment,
                                        text.removePrefix("#")
                                    )
                                }
                            }
                        }
                    }
                )
            } else {
                // A null or empty description hides the view.
                binding.txtDescription.visibility = View.GONE
            }
        }

        postDataModel?.let {
            Timber.i("Set Tags $it")
            setImageTags(it)
        }
    }

    /**
     * A successful response marks the follow state as changed and stores it in
     * usersFollowingRepository. A message2 equal to "UnSubscribed", ignoring case, stores not
     * following; anything else stores following. observerUserFollowUnFollowFromDb watches the same
     * repository for this owner and updates the UI from it.
     */
    private fun observeFollowUnFollowResponse() {
        playerActivityViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    shouldNotifyFollowUnfollow = true
                    val response = it.data
                    if (response?.message2.equals("UnSubscribed", true)) {
                        postDataModel?.videoOwnerId?.let {
                            insertUserFollowing(
                                playerActivityViewModel.usersFollowingRepository,
                                it, false
                            )
                        }
                    } else {
                        postDataModel?.videoOwnerId?.let {
                            insertUserFollowing(
                                playerActivityViewModel.usersFollowingRepository,
                                it, true
                            )
                        }
                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100")
                        loginAgainTokenExpired(requireActivity())
                }
                else -> {}
            }
        }
    }

    /**
     * Watches the stored follow state for the video owner. On each non-null row it sets following
     * to "Yes" or "No" on postDataModel and republishes it. It then updates the same flag on every
     * post in a SlicesVideoPlayerFragment's adapter list whose genericPostOwnerId equals the row's
     * userId: three posts with two by this owner give two notifyItemChanged calls. Nothing is
     * observed without a post or owner id.
     */
    private fun observerUserFollowUnFollowFromDb() {
        playerActivityViewModel.viewModelScope.launch {
            if (postDataModel == null) return@launch
            val videoOwnerId = postDataModel?.videoOwnerId ?: return@launch
            this@SlicesVideoFragment.observerUserFollowUnFollow(
                playerActivityViewModel.usersFollowingRepository,
                videoOwnerId
            ).observe(viewLifecycleOwner) { user ->
                if (user != null && isAdded) {
                    if (user.isFollowing) {
                        playerActivityViewModel.ldVideoInfo.value = postDataModel?.apply { following = "Yes" }
                    } else {
                        playerActivityViewModel.ldVideoInfo.value = postDataModel?.apply { following = "No" }
                    }
                    var slicesVideoFragment: SlicesVideoPlayerFragment? = null
                    // Takes the first SlicesVideoPlayerFragment held by the same fragment manager
                    // as this fragment; if there is none, only this page is updated.
                    val supportFragmentManager = parentFragmentManager
                    for (fragment in supportFragmentManager.fragments) {
                        if (fragment is SlicesVideoPlayerFragment) {
                            slicesVideoFragment = fragment
                            break
                        }
                    }
                    var userPostList: MutableList<Post> = ArrayList()

                    val newUserPost: MutableList<Post> = ArrayList()
                    if (slicesVideoFragment is SlicesVideoPlayerFragment) {
                        val fragment = slicesVideoFragment as SlicesVideoPlayerFragment
                        userPostList = fragment.shortVideoPageAdapter.dataList
                        val filteredList = userPostList.filter { (it.genericPostOwnerId
                            ?: "") == user.userId }
                        for (items in filteredList) {
                            newUserPost.add(items)
                        }
                        // No matching posts means there is nothing to refresh in the list.
                        if (newUserPost.isEmpty()) return@observe
                        for (i in newUserPost.indices) {
                            val item = newUserPost[i]
                            if (!user.isFollowing) {
                                item.following = "No"
                            } else {
                                item.following = "Yes"
                            }
                            // indexOf finds the item in the adapter list, since the filtered items
                            // were taken from that same list.
                            val ind = fragment.shortVideoPageAdapter.dataList.indexOf(item)
                            fragment.shortVideoPageAdapter.dataList[ind] = item
                            fragment.shortVideoPageAdapter.notifyItemChanged(ind)
                        }
                    }
                }
            }
        }

    }


    /*
    	This Method set image tages
    */
    private fun setImageTags(post: Post) {
        // Builds one clickable "#tag " span per tag, each drawn white without underline and
        // opening TrendingTagsActivity with a TrendingTag made from the tag and an empty second
        // value. An empty tag list hides the view.
        if (post.tags.isEmpty()) {
            binding.txtTags.visibility = View.GONE
        } else {
            binding.txtTags.visibility = View.VISIBLE
            // Cleared first because the tags are appended one by one.
            binding.txtTags.text = ""

            if (post.tags.isNotEmpty()) {
                for (tag in post.tags) {
                    val text: Spannable =
                        SpannableString("#$tag ")
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val intent = Intent(
                                activity,
                                TrendingTagsActivity::class.java
                            )
                            // A null tag puts a null extra instead of a TrendingTag.
                            intent.putExtra(
                                "trending_tag",
                                tag?.let { TrendingTag(it, "") })
                            startActivity(intent)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            context?.let {
                                ds.color = ContextCompat.getColor(it, R.color.white)
                            }
                            ds.isUnderlineText = false
                        }
                    }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text.trim()
                    binding.txtTags.append(text)
                    // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
                    binding.txtTags.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }



    /**
     * Shows the progress bar while buffering and hides it once ready. On READY, with playback
     * requested, a video of at least 15 whole seconds and a post whose shouldRecordView returns
     * true, a view is recorded 3000 ms later. This happens when no view is stored locally or the
     * stored one is 24 hours old or more.
     */
    private val playerCallback = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    // Duration is cut to whole seconds: 14,999 ms gives 14 and skips recording,
                    // 15,000 ms gives 15. A null player counts as 0.
                    if ((simplePlayer?.duration ?: 0L) / 1000 >= 15 && playWhenReady) {
                        if (postDataModel?.shouldRecordView() == true) {
                            // The task fires 3000 ms after the player becomes ready. Each later
                            // READY state, for example after buffering, replaces it with a new one.
                            timer?.cancel()
                            timer = Timer()
                            timer?.schedule(object : TimerTask() {
                                override fun run() {
                                    // TimerTask runs on the Timer's own thread, so the work hops
                                    // to the UI thread. Once the fragment is detached,
                                    // activity returns null and the task does nothing.
                                    activity?.runOnUiThread {
                                        if (isAdded)
                                            playerActivityViewModel.viewModelScope.launch {
                                                val videoRecordView = withContext(Dispatchers.IO) {
                                                    playerActivityViewModel.getVideoRecordViewById(
                                                        postDataModel?.videoId ?: ""
                                                    )
                                                }
                                                // If not recorded, record for the first time
                                                if (videoRecordView == null && postDataModel?.videoId != null)
                                                    recordVideoView()
                                                else {
                                                    // Record if not recorded in the last 24 hours
                                                    val videoSecondsDuration =
                                                        TimeUnit.MILLISECONDS.convert(
                                                            24, TimeUnit.HOURS
                                                        )
                                                    // The window is 86,400,000 ms: a view stored 23
                                                    // hours ago is skipped, and one stored 25 hours ago
                                                    // is recorded again.
                                                    if (System.currentTimeMillis() - (videoRecordView?.lastViewRecordedAt
                                                            ?: 0L) >= videoSecondsDuration
                                                    ) recordVideoView()
                                                }
                                            }
                                    }
                                }
                            }, 3000)
                        }
                    }
                }
                Player.STATE_BUFFERING -> binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so onViewCreated skips reading a post and
         * preparing the player.
         */
        fun newInstance()= SlicesVideoFragment()
    }
}
