package com.prinono.fruitlabapp.view.videoPlayer.slices_video_player

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentVideoBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.observerUserFollowUnFollow
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SlicesVideoFragment : Fragment() {
    /**
     * This throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentVideoBinding? = null
    private var videoPlaybackPosition:Long ?= 0
    private var postDataModel: Post? = null
    internal lateinit var playerActivityViewModel: PlayerActivityViewModel
    private var simplePlayer: SimpleExoPlayer?=null
    private lateinit var playerView: StyledPlayerView
    private var timer: Timer?= null
    private var showVideoWatchValue:Boolean=true

    companion object {
        fun newInstance()= SlicesVideoFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVideoBinding.inflate(inflater,container,false)
         return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        playerActivityViewModel = ViewModelProvider(requireActivity())[PlayerActivityViewModel::class.java]
        postDataModel = playerActivityViewModel.ldVideoInfo.value
        // This local copy lets the compiler smart-cast the post as non-null in the block below.
        val postDataModel = postDataModel
        if (postDataModel!=null){
            // playerView must be assigned before loadPlayer runs, because loadPlayer attaches the
            // player to it.
            playerView = binding.playerView
            // If the view is recreated, a player from the previous view may still exist. It is
            // released before loadPlayer builds a new one, so two players never run at once.
            simplePlayer?.stop()
            simplePlayer?.seekTo(0)
            simplePlayer?.release()
            binding.followPlayerBtnTxt.text = postDataModel!!.getFollowingData().toString()
            if (postDataModel!!.isFollowing()){
                binding.imageView38.visibility = View.GONE
                binding.followPlayerBtnTxt.text = "Following"
            }else{
                binding.imageView38.visibility = View.VISIBLE
                binding.followPlayerBtnTxt.text = "Follow"
            }
            binding.shareVideoTv.text = postDataModel.getShareCount()
            binding.postsVideoTv.text = postDataModel.getPostDataComments()
            binding.likeCountVideo.text = postDataModel.getVideoCount()
            // The like count gets a "%" suffix, is formatted into like_percentage, and then "
            // Likes" is appended.
            binding.likeCountDislikeVideo.text = (getString(R.string.like_percentage,postDataModel.getPostLikeCount().toString().plus("%"))).plus(" Likes")
            if (postDataModel.isLiked() == 1) {
                binding.imageView24.setCooltinueIcon(this, R.drawable.ic_like_icon)
            } else binding.imageView24.setCooltinueIcon(this, R.drawable.ic_thumbs_up)

            if (postDataModel.isDisliked() == 1) {
                binding.imageView45.setCooltinueIcon(this, R.drawable.ic_like_icon)
            } else binding.imageView45.setCooltinueIcon(this, R.drawable.ic_thumbs_down)

            if (postDataModel.isYum()==1){
                binding.imageView23.setCooltinueIcon(this,R.drawable.ic_yum_fruit)
            }else{
                binding.imageView23.setCooltinueIcon(this,R.drawable.ic_yummy)
            }

            if (!postDataModel.getUserImage().toString().isNullOrEmpty()) {
                getGlideRequestManager().setImageFirstLetterWithColored(
                    requireActivity(),
                    postDataModel.getUserImage().toString(),
                    binding.imageView17,
                    postDataModel.getPostUserName()
                )
                binding.textView25.text = postDataModel!!.getPostUserName()
            }


            binding.apply {
                loadPlayer()
                viewModel = playerActivityViewModel
                lifecycleOwner = this@SlicesVideoFragment
                itemPosition = postDataModel
            }
            setClickListeners()


        }
    }

    override fun onResume() {
        super.onResume()
        observerUserFollowUnFollowFromDb()
    }

    private fun observerUserFollowUnFollowFromDb() {
        // This runs on every resume and observes with the view lifecycle, so observers stop when
        // the view is destroyed.
        lifecycleScope.launch {
            if (postDataModel == null) return@launch
            val videoOwnerId = postDataModel?.videoOwnerId ?: return@launch
            this@SlicesVideoFragment.observerUserFollowUnFollow(
                playerActivityViewModel.usersFollowingRepository,
                videoOwnerId
            ).observe(viewLifecycleOwner) { user ->
                if (user != null && isAdded) {
                    if (user.isFollowing) {
                        // Writing the updated post back into the shared LiveData lets other
                        // observers of ldVideoInfo see the new follow state.
                        playerActivityViewModel.ldVideoInfo.value = postDataModel?.apply { setFollowing("Yes") }
                    } else {
                        playerActivityViewModel.ldVideoInfo.value = postDataModel?.apply { setFollowing("No") }
                    }
                    var slicesVideoFragment: SlicesVideoPlayerFragment? = null
                    val supportFragmentManager = parentFragmentManager
                    // Only the first SlicesVideoPlayerFragment among the sibling fragments is
                    // updated.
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
                        // Every post by the same owner is updated, not only the one on screen. A
                        // null owner id is compared as "".
                        val filteredList = userPostList.filter { (it.genericPostOwnerId
                            ?: "") == user.userId }
                        for (items in filteredList) {
                            newUserPost.add(items)
                        }
                        // If no posts match, there is nothing to refresh in the adapter.
                        if (newUserPost.isEmpty()) return@observe
                        for (i in newUserPost.indices) {
                            val item = newUserPost[i]
                            if (!user.isFollowing) {
                                item.setFollowing("No")
                            } else {
                                item.setFollowing("Yes")
                            }
                            // The items come from this same list, so indexOf finds them. With
                            // duplicate entries it returns the first match.
                            val ind = fragment.shortVideoPageAdapter.dataList.indexOf(item)
                            fragment.shortVideoPageAdapter.dataList[ind] = item
                            fragment.shortVideoPageAdapter.notifyItemChanged(ind)
                        }
                    }
                }
            }
        }
    }



    private fun loadPlayer() {
        simplePlayer = SimpleExoPlayer.Builder(requireContext()).build()
        playerView.player = simplePlayer
        val mediaItem = MediaItem.fromUri(postDataModel?.getPostVideoResultData().toString())

        simplePlayer?.setMediaItem(mediaItem)
        simplePlayer?.setPlaybackSpeed(1f)
        simplePlayer?.playWhenReady = true
        simplePlayer?.prepare()
        // The seek happens after prepare. A null saved position starts the video from 0.
        simplePlayer!!.seekTo(videoPlaybackPosition?:0)
        simplePlayer!!.addListener(playerCallback)
    }

    private val playerCallback = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    // Duration is in milliseconds and is divided down to whole seconds, so 14,999
                    // ms gives 14 and records nothing while 15,000 ms gives 15. Views are only
                    // recorded for clips of at least 15 seconds, and only while playback is meant
                    // to run.
                    if ((simplePlayer?.duration ?: 0L) / 1000 >= 15 && playWhenReady) {
                        if (postDataModel?.shouldRecordView() == true) {
                            // The task fires 3000 ms after the player becomes ready. Each later
                            // READY state, for example after buffering, schedules another one.
                            timer = Timer()
                            timer?.schedule(object : TimerTask() {
                                override fun run() {
                                    // TimerTask runs on the Timer's own thread, so the work hops
                                    // to the UI thread. Once the fragment is detached,
                                    // getLifecycleActivity returns null and the task does nothing.
                                    getLifecycleActivity()?.runOnUiThread {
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
                                                    // The window is 24 hours, which is 86,400,000 ms. A
                                                    // missing lastViewRecordedAt counts as 0, so the
                                                    // elapsed time is always large enough and the view
                                                    // is recorded.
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
                // The spinner shows while buffering and is hidden again once the state is READY.
                Player.STATE_BUFFERING -> binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun onDetach() {
        // The saved position is what loadPlayer seeks to when the player is built again.
        videoPlaybackPosition = simplePlayer?.currentPosition
        simplePlayer?.pause()
        super.onDetach()
    }
    override fun onStop() {
        super.onStop()
        // Cancelling here stops a pending view-record task from firing after the screen is no
        // longer visible. purge then drops the cancelled tasks from the queue.
        timer?.cancel()
        timer?.purge()
        simplePlayer?.stop()

    }

    override fun onDestroy() {
        super.onDestroy()
        showVideoWatchValue=false
        simplePlayer?.stop()
        simplePlayer?.release()

    }

    private fun setClickListeners(){
        binding.llFollow.setOnClickListener {
            // The button is disabled for 1000 ms so a quick double tap sends only one follow or
            // unfollow request.
            binding.llFollow.isClickable = false //to ignore clicks for 1000 ms
            Handler(Looper.getMainLooper()).postDelayed({
                binding.llFollow.isClickable = true
            }, 1000)
            // A missing token or owner id is sent as an empty string.
            playerActivityViewModel.followUnFollowResponse(
                getToken(requireActivity()) ?: "",
                postDataModel?.videoOwnerId ?: ""
            )
        }

        binding.imageView24.setOnClickListener {
            // The icons are switched right away, before the request completes.
            binding.imageView24.setCooltinueIcon(this, R.drawable.ic_like_icon)
            binding.imageView45.setCooltinueIcon(this, R.drawable.ic_thumbs_down)
            if (postDataModel != null) {
                val user = getToken(requireActivity())
                val postId = postDataModel?.videoId ?: ""
                likeDislikeVideo(user!!, postId, false)
            }
        }

        binding.imageView45.setOnClickListener {
            binding.imageView45.setCooltinueIcon(this, R.drawable.ic_like_icon)
            binding.imageView24.setCooltinueIcon(this, R.drawable.ic_thumbs_up)

            playerActivityViewModel.likeDislikePost(getToken(requireActivity())!!, postDataModel?.videoId!!, "dislike", false)
        }

        binding.imageView23.setOnClickListener {
            if (postDataModel != null) {
                val user = getToken(requireActivity())
                val postId = postDataModel!!.videoId ?: ""
                yumDisYumVideo(user!!, postId, false)
            }
        }

        binding.imageView17.setOnClickListener {
        }

        binding.textView25.setOnClickListener {
        }


    }

    /**
     * In the Error state the progress bar keeps whatever visibility it already had.
     */
    fun getLikeDislikeResponse(model: PlayerActivityViewModel) {
        model.likeDislikeResponse.observe(viewLifecycleOwner) { result->
            when (result.status) {
                Status.Success -> {
                    binding.progressBar.visibility = View.GONE
                }
                Status.Error -> {

                }
                Status.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    fun likePostResponse(model: PlayerActivityViewModel) {
        model.likePostResponse.observe(viewLifecycleOwner) { result->
            when (result.status) {
                Status.Success -> {
                    binding.progressBar.visibility = View.GONE
                }
                Status.Error -> {

                }
                Status.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * While attached, the context is the host activity. It is null once the fragment is detached.
     */
    fun getLifecycleActivity(): FragmentActivity? {
        val activity = context

        if (activity is FragmentActivity)
            return activity

        return null
    }


}
