/*
 * Shows the user's photo posts as a paged, selectable list so that chosen posts can be added to
 * the playlist whose id arrives in the "uid" argument. onViewCreated asks PlaylistViewModel for
 * page 1. Later pages are requested when scrolling down reaches the end of the list. Each page
 * response goes through observePhotoPostsToAddingPlaylistResponse, which updates the paging fields
 * shared with the scroll listener and then builds or extends the adapter. Select callbacks from
 * the adapter keep selectedPhotoPosts up to date and toggle the save button. Saving sends the
 * joined post ids through addUserPlaylistPosts, and the observer for that call leaves the screen
 * on success.
 */
package com.prinono.fruitlabapp.view.playlist

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayListSelectablePhotoPostAdapter
import com.prinono.fruitlabapp.databinding.FragmentAddPostPlaylistFragmentBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.myPost.photo.MyPhotoPost
import com.prinono.fruitlabapp.model.playlist.PhotoPostsToAddingPlaylistResponse
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.utility.PlaylistPostAdapterClick
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.PlaylistViewModel

import timber.log.Timber

class PlaylistPhotoPostFragment :
    Fragment(R.layout.fragment_add_post_playlist_fragment) {
    /**
     * Built on first access from requireView(), so it may only be read once the fragment has a
     * view, which is from onViewCreated onward.
     */
    private val binding: FragmentAddPostPlaylistFragmentBinding by viewLifecycleLazy {
        FragmentAddPostPlaylistFragmentBinding.bind(requireView())
    }

    /**
     * Stays null when the arguments lack "uid", and becomes an empty string when the key is
     * present with a null value. Every request sends an empty string in place of null.
     */
    var playlistId: String? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so both observers and all requests
     * share one ViewModel instance.
     */
    private val playlistViewModel: PlaylistViewModel by lazy {
        ViewModelProvider(this).get(PlaylistViewModel::class.java)
    }

    /**
     * currentPage and lastPage are copied from each successful response. The start values 0 and -1
     * make the scroll check currentPage < lastPage false (0 < -1), so no extra page is requested
     * before the first response arrives.
     */
    private var currentPage = 0
    private var lastPage = -1
    private var isNoMoreData = false
    /**
     * Set before a scroll-triggered request and cleared on success or error, so repeated scroll
     * events cannot send the same page request twice.
     */
    private var isInProgress = false

    private var playListSelectablePhotoPostAdapter: PlayListSelectablePhotoPostAdapter? = null
    /**
     * Holds the posts the user has ticked. It is replaced with an empty list on refresh and after
     * a successful save, so the save button state and this list stay in step.
     */
    private var selectedPhotoPosts = mutableListOf<MyPhotoPost>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            if (this.containsKey("uid"))
                playlistId = requireArguments().getString("uid") ?: ""
        }

        val linearLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.rvPostList?.layoutManager = linearLayoutManager

        binding.rvPostList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // Only downward scrolls (positive dy) can trigger loading the next page.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItemCount = linearLayoutManager.findFirstVisibleItemPosition()

                    // Load the next page once the end of the list is reached
                    if (visibleItemCount + firstVisibleItemCount >= totalItemCount && !isNoMoreData) {
                        // Example: with 10 items, first visible position 6 and 4 visible children,
                        // 6 + 4 >= 10 passes the end-of-list check. If currentPage is 2 and
                        // lastPage is 3, page 3 is requested.
                        if (!isInProgress && currentPage < lastPage) {
                            isInProgress = true
                            playlistViewModel.getUserPhotoPostsToAddingPlaylist(
                                requireActivity().getToken() ?: "",
                                playlistId ?: "",
                                currentPage + 1
                            )
                            binding.dataLoaderImage?.startLoading()
                            binding.dataLoaderImage?.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        clickListeners(view)
        // First load always asks for page 1, which makes initPhotoPostAdapter build a new adapter.
        playlistViewModel.getUserPhotoPostsToAddingPlaylist(
            requireActivity().getToken() ?: "",
            playlistId ?: "", 1
        )
        binding.swipeRefresh?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Reloading page 1 rebuilds the adapter with fresh items, so any earlier
                // selections no longer match what is shown. That is why the selection is cleared
                // and save is disabled here.
                playlistViewModel.getUserPhotoPostsToAddingPlaylist(
                    requireActivity().getToken() ?: "",
                    playlistId ?: "", 1
                )

                selectedPhotoPosts = mutableListOf()
                binding.txtSave?.isEnabled = false
            }
        })

        binding.txtHeader?.text = getString(R.string.add_photo)

        observePhotoPostsToAddingPlaylistResponse()
        observeAddUserPlaylistPostsResponse()
    }

    private fun clickListeners(view: View) {
        binding.imgBtnBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.txtSave?.setOnClickListener {
            // Joins the ids with commas and no leading comma. Example: selected ids "a" then "b"
            // give "a" after the first pass and "a,b" after the second.
            var commaSeparatedPostIds = ""

            selectedPhotoPosts.forEach {
                commaSeparatedPostIds = if (commaSeparatedPostIds.isEmpty()) {
                    it.messageBoardId ?: ""
                } else {
                    "$commaSeparatedPostIds,${it.messageBoardId}"
                }
            }
            Timber.d("Comma separated ids of posts $commaSeparatedPostIds")

            // Sends the playlist id and the joined ids in one request. The result is handled by
            // observeAddUserPlaylistPostsResponse.
            playlistViewModel.addUserPlaylistPosts(
                requireActivity().getToken() ?: "",
                playlistId ?: "",
                2,
                commaSeparatedPostIds
            )
        }
    }

    /**
     * Loading shows the dots dialog, and every later change hides it first. On success the
     * selection is cleared and the screen goes back. On error, code "100" sends the user through
     * loginAgainTokenExpired, while any other code shows the response message in a dialog.
     */
    private fun observeAddUserPlaylistPostsResponse() {
        playlistViewModel.observeAddUserPlaylistPostsResponse()
            .observe(viewLifecycleOwner, object : Observer<Resource<ResponseModel>> {
                override fun onChanged(it: Resource<ResponseModel>) {
                    // The isAdded checks keep requireActivity() from throwing when an update
                    // arrives after the fragment has been detached.
                    if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()

                    it.status?.let { status ->
                        when (status) {
                            Status.Success -> {
                                selectedPhotoPosts = mutableListOf()
                                binding.txtSave?.isEnabled = false

                                if (isAdded) {
                                    activity?.onBackPressed()
                                }
                            }

                            Status.Loading -> {
                                if (isAdded) (requireActivity() as BaseActivity).showDotsLoadersDialog()
                            }

                            Status.Error -> {
                                run {
                                    if (isAdded) {
                                        if (it.errorCode == "100") {
                                            activity?.loginAgainTokenExpired()
                                        } else {
                                            activity?.showErrorDialog(it.message){

                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }
            })
    }

    /**
     * Handles every page response, both the first or refreshed load and the pages requested by
     * scrolling.
     */
    private fun observePhotoPostsToAddingPlaylistResponse() {
        playlistViewModel.observePhotoPostsToAddingPlaylistResponse()
            .observe(viewLifecycleOwner, object :
                Observer<Resource<PhotoPostsToAddingPlaylistResponse>> {
                override fun onChanged(it: Resource<PhotoPostsToAddingPlaylistResponse>) {
                    if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    // Hides the bottom loader that the scroll listener shows, whatever the
                    // outcome.
                    binding.dataLoaderImage?.visibility = View.GONE

                    it.status?.let { status ->
                        when (status) {
                            Status.Success -> {
                                binding.txtPostCount?.visibility = View.VISIBLE
                                binding.txtPostCount?.text =
                                    "PHOTOS (${it.data?.userPhotoPosts?.total})"
                                binding.clPosts?.visibility = View.VISIBLE
                                isInProgress = false
                                binding.swipeRefresh?.isRefreshing = false
                                // Missing values fall back to 0 and -1. Example: currentPage 3
                                // with lastPage 3 sets isNoMoreData, which stops further scroll
                                // loading. currentPage 1 with lastPage 3 leaves it false.
                                currentPage = it.data?.userPhotoPosts?.currentPage ?: 0
                                lastPage = it.data?.userPhotoPosts?.lastPage ?: -1
                                isNoMoreData = currentPage == lastPage

                                // The page number decides whether the adapter is rebuilt (page 1)
                                // or extended (later pages).
                                initPhotoPostAdapter(
                                    it.data?.userPhotoPosts?.myPhotoPosts,
                                    currentPage
                                )
                            }

                            Status.Loading -> isInProgress = true

                            Status.Error -> {
                                // Stops the refresh spinner and releases isInProgress, so a later
                                // scroll can try the same page again.
                                binding.swipeRefresh?.isRefreshing = false
                                isInProgress = false

                                run {
                                    if (isAdded) {
                                        if (it.errorCode == "100") {
                                            activity?.loginAgainTokenExpired()
                                        } else {
                                            activity?.showErrorDialog(it.message) {

                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            })
    }

    /**
     * Builds a new adapter when none exists or when page 1 arrives. Otherwise it passes the page's
     * posts to the existing adapter's refreshAdapter.
     */
    private fun initPhotoPostAdapter(
        photoPost: MutableList<MyPhotoPost>?,
        currentPage: Int
    ) {
        if (playListSelectablePhotoPostAdapter == null || currentPage == 1) {
            // A null list on this path returns early and leaves the current adapter and list
            // untouched.
            photoPost ?: return

            binding.rvPostList?.itemAnimator = null

            playListSelectablePhotoPostAdapter = PlayListSelectablePhotoPostAdapter(
                requireContext(),
                photoPost
            ) { myVideoPosts, click ->

                when (click) {
                    PlaylistPostAdapterClick.Select -> {
                        // The callback reads isSelected after a Select click: true adds the post,
                        // false removes it, and null changes nothing.
                        if (myVideoPosts?.isSelected == true) {
                            selectedPhotoPosts.add(myVideoPosts)
                        }
                        if (myVideoPosts?.isSelected == false) {
                            selectedPhotoPosts.remove(myVideoPosts)
                        }

                        // Save is enabled only while at least one post is selected.
                        if (selectedPhotoPosts.isEmpty()) {
                            binding.txtSave?.isEnabled = false
                        } else {
                            binding.txtSave?.isEnabled = true
                        }
                    }
                    else -> {
                    }
                }
            }

            binding.rvPostList?.adapter = playListSelectablePhotoPostAdapter
            playListSelectablePhotoPostAdapter?.notifyDataSetChanged()

        } else {
            photoPost?.let { playListSelectablePhotoPostAdapter?.refreshAdapter(it) }
        }
    }
}
