/*
 * Shows a user's video posts in a paged list so that some of them can be picked and added to a
 * playlist. onViewCreated reads the playlist id, requests page 1 and adds a scroll listener that
 * asks for the next page when the last row comes into view. Every page reply goes to one observer,
 * which stores the current and last page and then either builds the adapter or passes it more
 * rows. The adapter's selection callback fills selectedVideoPosts, which enables the save button.
 * Save sends the selected ids joined by commas, and a success reply clears the selection and goes
 * back.
 */
package com.prinono.fruitlabapp.view.playlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayListSelectableVideoPostAdapter
import com.prinono.fruitlabapp.databinding.FragmentAddPostPlaylistFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.myPost.MyVideo
import com.prinono.fruitlabapp.utility.PlaylistPostAdapterClick
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.PlaylistViewModel
import timber.log.Timber

class PlaylistVideoPostFragment : Fragment(R.layout.fragment_add_post_playlist_fragment) {

    /**
     * Builds the binding from requireView(), so it can only be used once the view exists.
     */
    private val binding by viewLifecycleLazy { FragmentAddPostPlaylistFragmentBinding.bind(requireView()) }
    /**
     * Holds the "uid" argument; calls send "" when it is null.
     */
    var playlistId: String? = null
    /**
     * Set by the scroll listener and by a Loading reply, and cleared on Success or Error, so a
     * scroll cannot start a second page request while one is pending.
     */
    private var isInProgress = false
    /**
     * Stays 0, and lastPage stays -1, until the first Success; the check 0 < -1 is false, so
     * scrolling requests nothing before page 1 arrives.
     */
    private var currentPage = 0
    private val playlistViewModel: PlaylistViewModel by lazy {
        ViewModelProvider(this).get(PlaylistViewModel::class.java)
    }
    /**
     * True once the reported current page equals the last page.
     */
    private var isNoMoreData = false
    private var lastPage = -1
    /**
     * Replaced with a new list on refresh and after a successful save; the adapter callback always
     * adds to whichever list is current.
     */
    private var selectedVideoPosts = mutableListOf<MyVideo>()
    private var playListSelectableVideoPostAdapter: PlayListSelectableVideoPostAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is only read when present, so the ?: "" fallback never applies here.
        if (requireArguments().getString("uid") != null) {
            playlistId = requireArguments().getString("uid") ?: ""
        }

        //binding with recycler view

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvPostList?.layoutManager = layoutManager
        binding.rvPostList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // For example, 5 visible rows, the first visible at position 15 and 20 rows in
                    // total give 20 >= 20, so the last row is showing.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // For example, currentPage 2 and lastPage 3 request page 3; when
                        // currentPage equals lastPage, nothing is requested.
                        if (!isNoMoreData && !isInProgress && currentPage < lastPage) {
                            isInProgress = true
                            playlistViewModel.getUserVideoPostsToAddingPlaylist(
                                getToken(requireActivity()) ?: "",
                                playlistId ?: "",
                                currentPage + 1
                            )
                            binding.dataLoaderImage?.startLoading()
                            binding.dataLoaderImage?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        //click Listener

        clickListeners(view)

        //api call for the first page of video posts that can be added to the playlist
        playlistViewModel.getUserVideoPostsToAddingPlaylist(
            getToken(requireActivity()) ?: "",
            playlistId ?: "", 1
        )
        // Pull-to-refresh reloads page 1, which rebuilds the adapter (see initVideoPostAdapter),
        // so the old selection is dropped and save is disabled with it.
        binding.swipeRefresh?.setOnRefreshListener {
            playlistViewModel.getUserVideoPostsToAddingPlaylist(
                getToken(requireActivity()) ?: "",
                playlistId ?: "", 1
            )

            selectedVideoPosts = mutableListOf()
            binding.txtSave.isEnabled = false
        }

        binding.txtHeader?.text = getString(R.string.add_video)

        observeVideoPostsToAddingPlaylistResponse()
        observeAddUserPlaylistPostsResponse()
    }

    //click listeners for the back and save buttons
    private fun clickListeners(view: View) {

        binding.imgBtnBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.txtSave.setOnClickListener {
            // Joins the selected ids with commas, so ids a, b and c become "a,b,c"; an empty
            // selection gives an empty string, but save is disabled in that case.
            var commaSeparatedIds = ""
            selectedVideoPosts.forEach { video ->
                if (commaSeparatedIds.isEmpty()) {
                    commaSeparatedIds = video.videoId
                } else {
                    commaSeparatedIds = "$commaSeparatedIds,${video.videoId}"
                }
            }
            Timber.d("Comma separated ids of posts $commaSeparatedIds")

            //api call of add user playlist posts
            playlistViewModel.addUserPlaylistPosts(
                getToken(requireActivity()) ?: "",
                playlistId ?: "",
                1, commaSeparatedIds
            )

        }
    }


    private fun observeAddUserPlaylistPostsResponse() {
        // Each reply first hides the dots loader, and a Loading reply shows it again.
        playlistViewModel.observeAddUserPlaylistPostsResponse()
            .observe(viewLifecycleOwner) { resource ->
                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }

                when (resource?.status) {
                    Status.Success -> {
                        // After the posts are added, the selection is cleared before leaving the
                        // screen.
                        selectedVideoPosts = mutableListOf()
                        binding.txtSave.isEnabled = false

                        if (isAdded) {
                            activity?.onBackPressed()
                        }
                    }
                    Status.Error -> {
                        if (isAdded) {
                            // Error code "100" sends the user to log in again; any other error
                            // shows its message in a dialog.
                            if (resource.errorCode == "100") {
                                activity?.let {
                                    loginAgainTokenExpired(it)
                                }
                            } else {
                                activity?.let {
                                    showErrorDialog(it, resource.message) {
                                    }
                                }
                            }
                        }
                    }
                    Status.Loading -> {
                        if (isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }
                    else -> {}
                }
            }
    }


    private fun observeVideoPostsToAddingPlaylistResponse() {
        // Handles the replies for page 1 and for every later page, whichever call started them.
        playlistViewModel.observeVideoPostsToAddingPlaylistResponse()
            .observe(viewLifecycleOwner) { resource ->
                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                // Hides the paging spinner that the scroll listener showed, whatever the reply is.
                binding.dataLoaderImage?.visibility = View.GONE
                when (resource?.status) {
                    Status.Success -> {
                        binding.txtPostCount?.visibility = View.VISIBLE
                        // A total of 12 shows "VIDEOS (12)"; a null total shows "VIDEOS (null)".
                        binding.txtPostCount?.text =
                            "VIDEOS" + " (" + resource.data?.userVideos?.total.toString() + ")"
                        binding.clPosts?.visibility = View.VISIBLE

                        isInProgress = false
                        binding.swipeRefresh?.isRefreshing = false

                        // Missing paging data falls back to 0 and -1, which leaves isNoMoreData
                        // false but still stops the scroll listener from paging.
                        currentPage = resource.data?.userVideos?.currentPage ?: 0
                        lastPage = resource.data?.userVideos?.lastPage ?: -1
                        isNoMoreData = currentPage == lastPage

                        initVideoPostAdapter(
                            resource.data?.userVideos?.myVideos,
                            currentPage
                        )
                    }
                    Status.Error -> {
                        binding.swipeRefresh?.isRefreshing = false

                        // Clearing the flag lets a later scroll retry the same page, because
                        // currentPage has not changed.
                        isInProgress = false
                        if (isAdded) {
                            if (resource.errorCode == "100") {
                                activity?.let {
                                    loginAgainTokenExpired(it)
                                }
                            } else {
                                activity?.let {
                                    showErrorDialog(it, resource.message) {
                                    }
                                }
                            }
                        }
                    }
                    // Also marks a request in progress when the request came from a refresh or
                    // from the first load.
                    Status.Loading -> {
                        isInProgress = true
                    }
                    else -> {}
                }
            }
    }


    /**
     * Builds a new adapter when there is none or when page 1 arrives (first load or refresh);
     * later pages go to refreshAdapter. A null list changes nothing.
     */
    private fun initVideoPostAdapter(dataList: List<MyVideo>?, currentPage: Int) {
        if (playListSelectableVideoPostAdapter == null || currentPage == 1) {
            if (dataList != null) {
                // Item animations are turned off before the new adapter is attached.
                binding.rvPostList?.itemAnimator = null
                playListSelectableVideoPostAdapter = PlayListSelectableVideoPostAdapter(
                    requireContext(), dataList.toMutableList()
                ) { obj, postAdapterClick ->
                    when (postAdapterClick) {
                        PlaylistPostAdapterClick.ItemView -> {
                        }
                        PlaylistPostAdapterClick.Select -> {
                            // Reads the item's isSelected flag: true adds the item to the
                            // selection, false removes it, and a null item changes nothing.
                            if (obj?.isSelected == true) {
                                selectedVideoPosts.add(obj)
                            }

                            if (obj?.isSelected == false) {
                                selectedVideoPosts.remove(obj)
                            }

                            // Save is enabled only while at least one post is selected.
                            if (selectedVideoPosts.isEmpty()) {
                                binding.txtSave.isEnabled = false
                            } else {
                                binding.txtSave.isEnabled = true
                            }
                        }
                        else -> {}
                    }
                }

                binding.rvPostList?.adapter = playListSelectableVideoPostAdapter
                // Requests a full redraw of the list that was just attached.
                playListSelectableVideoPostAdapter?.notifyDataSetChanged()
            }
        } else {
            if (dataList != null) {
                playListSelectableVideoPostAdapter?.refreshAdapter(dataList)
            }
        }
    }
}
