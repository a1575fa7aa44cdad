/*
 * Shows a single fact post opened from a deep link: a looping bundled video above the post's
 * description, tags and action buttons. The post comes in the "post" argument and is pushed into
 * PlayerActivityViewModel.ldVideoInfo. Both the data-bound layout and the click handlers read that
 * LiveData, and results from CommentActivity, rating and follow calls write back into it.
 * onViewCreated must finish its argument handling before setPhotoPostData and setClickListeners
 * run, because both read postDataModel or ldVideoInfo at that moment. The ExoPlayer is built
 * lazily in setData, paused in onPause, restarted from the start in onResume and released in
 * onDestroy.
 */
package com.prinono.fruitlabapp.view.deep_link

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.SingleFactFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.utility.OptionClickType
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.likeDislikePost
import com.prinono.fruitlabapp.utility.navigateToPlayerPageAtHomePage
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.utility.processDescriptionText
import com.prinono.fruitlabapp.utility.repostFunctionCall
import com.prinono.fruitlabapp.utility.share
import com.prinono.fruitlabapp.utility.showPostOptions
import com.prinono.fruitlabapp.utility.showShareOptions
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.share.SharingActivity
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.view.videoPlayer.slices_video_player.SlicesVideoPlayerFragment
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import java.math.BigInteger
import timber.log.Timber

class FactDeepLinkingFragment : BaseFragment() {


    private lateinit var binding: SingleFactFragmentBinding
    /**
     * Parsed from the arguments. It stays null when the fragment starts without a "post" argument;
     * then setPhotoPostData does nothing and most click handlers have nothing to act on.
     */
    private var postDataModel: Post? = null

    /**
     * Created on demand by getPlayer. It stays null if the fragment had no context when
     * prepareVideoPlayer ran.
     */
    private var simplePlayer: SimpleExoPlayer? = null


    /**
     * Scoped to this fragment, so its ldVideoInfo lives only as long as this fragment instance,
     * and the layout binds to the same instance the handlers update.
     */
    internal val playerActivityViewModel by lazy {
        ViewModelProvider(this).get(PlayerActivityViewModel::class.java)
    }


    private val userPostsViewModel by lazy {
        ViewModelProvider(this).get(UserPostsViewModel::class.java)
    }


    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires before the fragment starts. A RESULT_OK
     * reply has its "post" extra written into ldVideoInfo, so the bound layout shows the post
     * returned by CommentActivity; if that extra is missing the value becomes null. Other result
     * codes are ignored.
     */
    val reqContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.i("Contract Result ->${result.data?.extras}")
                val post = result.data?.extras?.getParcelable<Post>("post")
                Timber.i("Contract Result ->${post}")
                playerActivityViewModel.ldVideoInfo.value = post
            }

        }

    /**
     * Shows the placeholder image while the video buffers and hides it once playback is ready.
     * INVISIBLE keeps its space in the layout, and other playback states leave it unchanged.
     */
    private val playerCallback = object : Player.Listener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    binding.layout.imgFactPh.visibility = View.VISIBLE
                }

                Player.STATE_READY -> {
                    binding.layout.imgFactPh.visibility = View.INVISIBLE
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = SingleFactFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = playerActivityViewModel
        // Binding expressions observe LiveData for as long as the fragment's view lives.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->

            if (args.containsKey("post")) {
                // The post's user is set from getUser before the post is published to the view
                // model. The comment button later treats a null user as not signed in.
                postDataModel = args.getParcelable<Post>("post")

                playerActivityViewModel.ldVideoInfo.value =
                    postDataModel?.also { it.user = context?.let { getUser(it) } }
            }


            // Opens the comment screen straight away when the link targets a comment, but only if
            // a post was published above; with no post the commentId key stays in the arguments.
            if (args.containsKey("commentId")) {
                playerActivityViewModel.ldVideoInfo.value?.let {


                    reqContract.launch(
                        Intent(
                            context,
                            CommentActivity::class.java
                        ).apply {
                            putExtra("post", playerActivityViewModel.ldVideoInfo.value as Post)
                            putExtra("commentId", arguments?.getString("commentId"))

                        }
                    )
                    // The arguments bundle belongs to the fragment and survives view recreation,
                    // so removing the key stops the comment screen from opening again on the next
                    // onViewCreated.
                    args.remove("commentId")

                }
            }

        }

        // These steps read postDataModel and ldVideoInfo as they are now, so they must follow the
        // argument handling above.
        setPhotoPostData()
        setClickListeners()
        observeRateVideoResponse()
        observeFollowUnFollowResponse()
        // A successful repost raises the repost count on the post being shown.
        observeRepostResponse(userPostsViewModel) { status ->
            if (status == Status.Success) {
                playerActivityViewModel.ldVideoInfo.value?.incrementFlatTotalRepost()
            }
        }
    }

    /**
     * Does nothing without a post. Otherwise it starts the video, then fills in the description
     * and the tags.
     */
    private fun setPhotoPostData() {
        postDataModel?.let { post ->


            setData()

            binding.layout.layoutPostInfo.txtDescription.text = post.description


            // A null description fails this check just like an empty one, so the description view
            // is hidden in both cases.
            if (post.description?.isNotEmpty() == true) {
                context?.apply {

                    // The callback receives each tapped token. Tags pause the video and then open
                    // TrendingTagsActivity; any other token is passed to getUserIdFromSlug as a
                    // slug.
                    processDescriptionText(
                        post,
                        binding.layout.layoutPostInfo.txtDescription
                    ) { tag, isTag ->
                        if (isTag) {
                            val intent = Intent(activity, TrendingTagsActivity::class.java)
                            intent.putExtra("trending_tag", TrendingTag(tag, ""))
                            pauseVideo()
                            startActivity(intent)
                        } else {
                            userPostsViewModel.getUserIdFromSlug(tag)
                        }
                    }
                }
            } else {
                binding.layout.layoutPostInfo.txtDescription.visibility = View.GONE
            }

            setImageTags(post)

        }
    }

    private fun setClickListeners() {

        binding.imgBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.layout.layoutPostInfo.llFollow.setOnClickListener {
            userPostsViewModel.followUnFollowResponse(
                getToken(requireActivity()) ?: "",
                postDataModel?.genericPostOwnerId ?: ""
            )
        }



        // Sends the video owner's id through playerActivityViewModel, and
        // observeFollowUnFollowResponse turns the reply into the following flag. An empty string
        // is sent when the token or the id is missing.
        binding.layout.layoutPostInfo.llFollow.setOnClickListener {
            playerActivityViewModel.followUnFollowResponse(
                getToken(requireActivity()) ?: "",
                postDataModel?.videoOwnerId ?: ""
            )
        }


        binding.layout.layoutPostInfo.llComment.setOnClickListener {

            // The signed-in check relies on the user that onViewCreated set on the post.
            if (playerActivityViewModel.ldVideoInfo.value?.user == null) {
                navigateToSignInActivity(this)
                return@setOnClickListener
            }


            postDataModel?.let {

                // The reply comes back through reqContract, which replaces ldVideoInfo with the
                // returned post.
                reqContract.launch(
                    Intent(
                        context,
                        CommentActivity::class.java
                    ).apply {
                        putExtra("post", playerActivityViewModel.ldVideoInfo.value as Post)
                    }
                )

            }
        }

        // The avatar and the name both pause the video first and then open the owner's player
        // page.
        binding.layout.layoutPostInfo.ivPlayerImg.setOnClickListener {
            postDataModel?.let {
                pauseVideo()
                navigateToPlayerPageAtHomePage(this, it)
            }
        }

        binding.layout.layoutPostInfo.tvPlayerName.setOnClickListener {
            postDataModel?.let {
                pauseVideo()
                navigateToPlayerPageAtHomePage(this, it)
            }
        }


        binding.layout.layoutPostInfo.llLike.setOnClickListener {

            // With no context, or when getUser returns null, the user is sent to sign in and the
            // like is skipped.
            context?.let { getUser(it) } ?: kotlin.run {
                navigateToSignInActivity(this)
                return@setOnClickListener
            }

            postDataModel?.apply {


                // Owners cannot rate their own post. A missing entity id is sent as "" and a
                // missing post type as 1, and the result arrives through observeRateVideoResponse.
                if (!isPostOwner) {
                    likeDislikePost(
                        playerActivityViewModel::rateVideo,
                        playerActivityViewModel.postLikeDislikeRepository,
                        postDataModel?.entityId ?: "",
                        postDataModel?.posttype ?: 1, PostAdapterClick.Like
                    )
                }

            }

        }


        // Decided once, from the post in ldVideoInfo when the listeners are set. Non-owners get an
        // opaque, clickable repost button; owners get a dimmed one with no listener. If no post is
        // set yet, neither branch runs, and later changes to ldVideoInfo do not redo this choice.
        playerActivityViewModel.ldVideoInfo.value?.apply {
            if (!this.isPostOwner) {
                binding.layout.layoutPostInfo.llRepost.apply {
                    alpha = 1f
                    setOnClickListener {
                        playerActivityViewModel.ldVideoInfo.value?.let {
                            repostFunctionCall(it, userPostsViewModel)
                        }
                    }
                }

            } else {
                binding.layout.layoutPostInfo.llRepost.apply {
                    alpha = 0.3f
                }
            }
        }

        // showShareOptions takes two actions. The first opens SharingActivity with the share URL
        // as EXTRA_TEXT; the second passes the URL to share only when it is non-null.
        binding.layout.layoutPostInfo.llShare.setOnClickListener {
            context?.let { ctx ->
                ctx.showShareOptions({
                    startActivity(Intent(requireActivity(), SharingActivity::class.java).apply {
                        putExtra(Intent.EXTRA_TEXT, postDataModel?.shareUrl)
                    })
                }, {
                    postDataModel?.shareUrl?.let { context?.let { it1 -> share(it1, it) } }
                })
            }

        }

        binding.layout.layoutPostInfo.llChallenge.setOnClickListener {


            // Requires a signed-in user, using the same check as the like button.
            context?.let { getUser(it) } ?: kotlin.run {
                navigateToSignInActivity(this@FactDeepLinkingFragment)
                return@setOnClickListener
            }

            CreateChallengeDialogFragment().apply {
                arguments = Bundle().apply {

                    putSerializable("creation_from", ChallengeCreationFrom.HomeActivity)

                    // let yields Unit whenever a post exists, so the elvis return fires only when
                    // postDataModel is null, and the dialog is then never shown. For the post
                    // owner no opponent fields are filled in.
                    postDataModel?.let { data ->

                        if (!data.isPostOwner) {

                            putString("opponent_id", data.genericPostOwnerId)
                            putString("opponent_name", data.displayname)
                        }

                    } ?: return@setOnClickListener
                }
            }.show(requireActivity().supportFragmentManager, "CreateChallengeDialogFragment")
        }


        // A REPORT sends "" for a missing token or entity id. REMOVE_POST runs only when both the
        // token and the entity id exist, and option types not listed are ignored.
        binding.layout.layoutPostInfo.ivOption.setOnClickListener {
            postDataModel?.let { post ->

                showPostOptions(post) { optionClickType, reason ->
                    when (optionClickType) {
                        OptionClickType.REPORT -> {
                            userPostsViewModel.submitReport(
                                context?.let { getToken(it) } ?: "",
                                post.entityId ?: "", post.posttype, reason
                            )
                        }
                        OptionClickType.REMOVE_POST -> {
                            context?.apply {

                                val token1 = getToken(this)

                                token1?.let { token ->
                                    post.entityId?.let { id ->
                                        userPostsViewModel.removeRepost(token, id)
                                    }
                                }

                            }
                        }

                        OptionClickType.UNFOLLOW -> {
                            playerActivityViewModel.followUnFollowResponse(
                                getToken(requireActivity()) ?: "",
                                post.genericPostOwnerId ?: ""
                            )
                        }

                        OptionClickType.PAUSE_VIDEO -> {
                            pauseVideo()
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    private fun observeRateVideoResponse() {

        // Observed with viewLifecycleOwner, so the observer is dropped with the view and added
        // again on the next onViewCreated.
        playerActivityViewModel.observeRateVideoResponse().observe(viewLifecycleOwner) { state ->

            when (state.status) {
                Status.Success -> {
                    val data = state.data
                    // The post is changed in place and then reassigned; setting the same object
                    // still makes LiveData notify, which refreshes the bound counts. Missing
                    // counts become zero: a response with flatLikes 12 and no flatDislikes shows
                    // 12 and 0.
                    playerActivityViewModel.ldVideoInfo.value =
                        playerActivityViewModel.ldVideoInfo.value?.apply {

                            myRating = data?.likeStatus?.myRating.toString()
                            flatLikes =
                                data?.likeStatus?.flatLikes?.toBigInteger() ?: BigInteger.ZERO
                            flatDislikes =
                                data?.likeStatus?.flatDislikes?.toBigInteger() ?: BigInteger.ZERO
                        }
                }

                Status.Error -> {
                    // Error code "100" is handled as an expired token and leads to the login-again
                    // flow.
                    if (state.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    }
                }

                else -> {}
            }

        }


    }


    private fun observeFollowUnFollowResponse() {

        playerActivityViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner) {

            when (it.status) {
                Status.Success -> {

                    val arrayListFollowVideo = arrayListOf<Post>()

                    // Looks for the video pager among this fragment's siblings, so that pager's
                    // posts from the same owner also get the new follow state.
                    val fragment =
                        parentFragmentManager.fragments.firstOrNull { fragment -> fragment is SlicesVideoPlayerFragment }

                    Timber.i("Parent fragment -> $fragment")


                    // Falls back to postDataModel when the view model holds no post. A message2 of
                    // "UnSubscribed" in any letter case, such as "unsubscribed", gives "No"; any
                    // other message, or none, gives "Yes". postDataModel is set too, because
                    // reqContract may have replaced ldVideoInfo with a different object.
                    playerActivityViewModel.ldVideoInfo.value =
                        (playerActivityViewModel.ldVideoInfo.value ?: postDataModel)?.apply {
                            following = if (it.data?.message2?.equals(
                                    "UnSubscribed",
                                    true
                                ) == true
                            ) "No" else "Yes"
                            postDataModel?.following = following
                        }

                    if (fragment is SlicesVideoPlayerFragment) {


                        arrayListFollowVideo.apply {

                            // Matches on both videoOwnerId and postOwnerId, comparing a null id as
                            // "". A post that matches both is added twice and simply updated
                            // twice.
                            addAll((fragment.shortVideoPageAdapter.dataList).filter { data ->
                                data.videoOwnerId ?: "" == it.data?.playerId
                            })

                            addAll((fragment.shortVideoPageAdapter.dataList).filter { data ->
                                data.postOwnerId ?: "" == it.data?.playerId
                            })
                        }


                        if (arrayListFollowVideo.isNotEmpty()) {
                            arrayListFollowVideo.forEach { it1 ->

                                it1.following =
                                    if (it.data?.message2?.equals("UnSubscribed", true) == true) {
                                        "No"
                                    } else {
                                        "Yes"
                                    }

                                // indexOf finds the item's first position in the adapter list it
                                // was taken from, and notifyItemChanged redraws only that row.
                                fragment.shortVideoPageAdapter.dataList.apply {

                                    val index = indexOf(it1)
                                    set(index, it1)
                                    fragment.shortVideoPageAdapter.notifyItemChanged(index)

                                }
                            }
                        }


                    }
                }

                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    }
                }

                else -> {}
            }
        }


    }


    /**
     * Rebuilds the tag text from scratch: it clears the text, then appends each tag as a clickable
     * "#tag " span. For tags ["fruit", "lab"] the text becomes "#fruit #lab ", and with no tags
     * the view is hidden.
     */
    private fun setImageTags(post: Post) {

        if (post.tags.isEmpty()) {

            binding.layout.layoutPostInfo.txtTags.visibility = View.GONE

        } else {

            binding.layout.layoutPostInfo.txtTags.visibility = View.VISIBLE
            binding.layout.layoutPostInfo.txtTags.text = ""

            for (tag in post.tags) {

                with(SpannableString("#$tag ")) {
                    // The span covers the whole string, including its trailing space, and each tap
                    // opens TrendingTagsActivity for that tag.
                    setSpan(
                        object :
                            ClickableSpan() {
                            override fun onClick(widget: View) {

                                startActivity(
                                    Intent(
                                        activity,
                                        TrendingTagsActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "trending_tag",
                                            TrendingTag(tag, "")
                                        )
                                    })
                            }

                            // Draws tags in captionGray2 with no underline. Without a context the
                            // color set by the superclass stays.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)

                                context?.apply {
                                    ds.color = ContextCompat.getColor(
                                        this,
                                        R.color.captionGray2
                                    )
                                }

                                ds.isUnderlineText = false
                            }

                        }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    this.trim()
                    binding.layout.layoutPostInfo.txtTags.append(this)
                    // LinkMovementMethod delivers taps to the ClickableSpan objects; without it
                    // the tags would not react.
                    binding.layout.layoutPostInfo.txtTags.movementMethod =
                        LinkMovementMethod.getInstance()
                }


            }
        }
    }

    /**
     * Builds the player on first use. It can still return null when there is no context.
     */
    private fun getPlayer(): SimpleExoPlayer? {
        if (simplePlayer == null) {
            prepareVideoPlayer()
        }
        return simplePlayer
    }

    /**
     * Loads the bundled raw video, loops it endlessly and starts it as soon as it is ready. With
     * no player, every step is skipped.
     */
    private fun prepareMedia() {

        val uri: Uri = RawResourceDataSource.buildRawResourceUri(R.raw.fact_vid)

        simplePlayer?.setMediaItem(MediaItem.fromUri(uri))

        simplePlayer?.prepare()
        simplePlayer?.repeatMode = Player.REPEAT_MODE_ONE
        simplePlayer?.playWhenReady = true
        simplePlayer?.addListener(playerCallback)
    }

    /**
     * Called from onResume. With a player it jumps back to the default position and plays, so
     * returning to the screen starts the video over; with no player, prepareMedia has nothing to
     * act on.
     */
    private fun restartVideo() {
        if (simplePlayer == null) {
            prepareMedia()
        } else {
            simplePlayer?.apply {
                seekToDefaultPosition()
                playWhenReady = true
            }
        }
    }

    /**
     * Only clears playWhenReady, so the position and the loaded media are kept.
     */
    fun pauseVideo() {
        if (simplePlayer != null) {
            simplePlayer?.playWhenReady = false
        }
    }

    private fun releasePlayer() {
        simplePlayer?.apply {
            stop()
            release()
        }
    }

    private fun prepareVideoPlayer() {
        context?.apply {
            simplePlayer = SimpleExoPlayer.Builder(this).build()
        }
    }

    /**
     * Runs once per setPhotoPostData. getPlayer may build the player here, the player view is
     * attached, and prepareMedia then loads and starts the video.
     */
    private fun setData() {


        val player = getPlayer()

        binding.layout.playerView.apply {
            setPlayer(player)

        }

        prepareMedia()

    }


    override fun onPause() {
        pauseVideo()
        super.onPause()
    }

    override fun onResume() {
        restartVideo()
        super.onResume()
    }


    /**
     * The player is released in onDestroy rather than when the view goes, so it outlives view
     * recreation, and setData attaches the same player to the new view.
     */
    override fun onDestroy() {
        Timber.i("OnDestroy")
        releasePlayer()
        super.onDestroy()
    }
}
