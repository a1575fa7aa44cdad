/*
 * Shows the user's own videos as a paged list, loaded through UploadViewModel by token, status
 * filter and page number. The list is kept in step with RxBus events and with three LiveData
 * responses. onViewCreated requests page 1 and sets up scroll paging, pull-to-refresh, the bus
 * subscriptions and the observers; the videos observer then builds or extends the adapter through
 * initMyVideoPostAdapter. currentPage, lastPage, isInProgress and isNoMoreData are shared by the
 * scroll listener and that observer, so that one page request runs at a time and paging stops at
 * the last page. The filter dialog and the adapter's click callbacks make further view-model
 * calls, and their results come back through the same observers.
 */
package com.prinono.fruitlabapp.view.myPost

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.MyVideoPostAdapter
import com.prinono.fruitlabapp.adapter.VideoPostFilterAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentMyVideoPostBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.myPost.MyVideo
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.MyVideoPostAdapterClick
import com.prinono.fruitlabapp.utility.VideoStatus
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.uploadmenu.VideoEditPageFragment
import com.prinono.fruitlabapp.viewModel.UploadViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MyVideoPostFragment : BaseFragment() {

    private lateinit var binding: FragmentMyVideoPostBinding
    private val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }

    /**
     * Page number from the last successful response, 0 before any response arrives. The scroll
     * listener asks for currentPage + 1.
     */
    private var currentPage = 0
    /**
     * Starts at -1, so the scroll check currentPage < lastPage (0 < -1) fails until the first
     * response arrives, which stops paging before the first load.
     */
    private var lastPage = -1
    /**
     * Set true before a request and cleared on Success or Error, so that scrolling again does not
     * send a second request while one is pending.
     */
    private var isInProgress = false
    /**
     * True once the loaded page is the last one, for example page 3 of 3.
     */
    private var isNoMoreData = false
    private var myVideoPostAdapter: MyVideoPostAdapter? = null
    /**
     * Sent as filterBy.value with every request. It is set when the filter dialog's Apply is
     * pressed and set back to All by resetPage.
     */
    private var filterBy: VideoStatus = VideoStatus.All
    /**
     * Both subscriptions are created in onViewCreated and disposed there or in onDestroy, so they
     * are lateinit and checked with isInitialized before use.
     */
    private lateinit var videoDeleteDisposable: Disposable
    private lateinit var postUpdateDisposable: Disposable
    /**
     * previousSelected and selectedFilterIndex keep the applied filter choice between openings of
     * the filter dialog, so it reopens with the last applied row selected.
     */
    var previousSelected = -1
    var selectedFilterIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment

        binding = FragmentMyVideoPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvMyPost.layoutManager = linearLayoutManager

        /* Loads the next page when the list is scrolled to its end. */
        binding.rvMyPost.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    // For example, with 5 rows on screen, the first visible at 15 and 20 items in
                    // all, 5 + 15 >= 20 means the end is reached; with currentPage 2 and lastPage
                    // 4, page 3 is requested.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount && !isNoMoreData && !isInProgress && currentPage < lastPage) {
                        isInProgress = true
                        // A missing token is sent as an empty string rather than stopping the
                        // request.
                        uploadViewModel.getMyVideos(requireActivity().getToken() ?: "", filterBy.value, currentPage + 1)
                        binding.dataLoaderImage.startLoading()
                        binding.dataLoaderImage.visibility = View.VISIBLE
                    }
                }
            }
        })

        binding.txtPost.text = getString(R.string.VIDEOS)

        // The first load is marked in progress, so a scroll before its response cannot start a
        // second request.
        isInProgress = true
        uploadViewModel.getMyVideos(requireActivity().getToken() ?: "", filterBy.value, 1)
        // The dots loader shown here is hidden by observeMyVideosResponse when any response
        // arrives.
        if(isAdded)
            (requireActivity() as BaseActivity).showDotsLoadersDialog()

        // Refresh clears the filter to All and asks for page 1. A response with currentPage 1
        // makes initMyVideoPostAdapter build a new adapter, which replaces the old list.
        binding.swipeRefresh.setOnRefreshListener {
            resetPage()
            isInProgress = true
            uploadViewModel.getMyVideos(requireActivity().getToken() ?: "", filterBy.value, 1)
        }

        // This subscription is disposed in onDestroy or when the view is created again, so events
        // can arrive while the fragment is not attached. isAdded guards against that.
        if (this::videoDeleteDisposable.isInitialized) videoDeleteDisposable.dispose()
        if (this::postUpdateDisposable.isInitialized) postUpdateDisposable.dispose()
        videoDeleteDisposable =
            RxBus.listen(RxEvent.EventPostDeleted::class.java)
                .doOnError { Timber.d(it) }
                .subscribe(
                    { event ->
                        if (isAdded) {
                            // Looks up the deleted post by videoId. The result is -1 when there is
                            // no adapter yet or no match, and then nothing changes.
                            val index =
                                myVideoPostAdapter?.myVideos?.indexOfFirst { it?.videoId == event.postId } ?: -1
                            if (index != -1) {
                                myVideoPostAdapter?.myVideos?.removeAt(index)
                                myVideoPostAdapter?.notifyItemRemoved(index)
                                // The count in the title is the local list size after the removal,
                                // not the server total. For example, 10 loaded rows become "(9)".
                                binding.txtPost.text =
                                    String.format("${getString(R.string.VIDEOS)}(${myVideoPostAdapter?.myVideos?.size ?: 0})")
                            }
                        }
                    },
                    { })

        postUpdateDisposable =
            RxBus.listen(RxEvent.EventPostUpdate::class.java)
                .doOnError { }
                .subscribe(
                    { event ->
                        if (event.feedPostUpdate == FeedPostUpdate.EDIT) {
                            updatePostForEdited(event.post, myVideoPostAdapter)
                        }
                    },
                    { })

        // The observers use viewLifecycleOwner, so they stop receiving when the view is destroyed.
        observeMyVideosResponse()
        observeUpdateMyVideoStatusResponse()
        observeRemoveRepostResponse()
        clickListeners()
    }


    private fun clickListeners() {
        binding.imgAlert.setOnClickListener {
            showAlertDialog()
        }

        binding.imgFilter.setOnClickListener {
            showFilterDialog()
        }
    }

    private fun showAlertDialog() {
        val dialog = Dialog(requireContext())
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_my_post_alert, null)

        val btnClose = view.findViewById<Button>(R.id.btnClose)
        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog cannot be cancelled by back or an outside tap; only btnClose dismisses it.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showFilterDialog() {
        // Holds the choice made inside the dialog. It is copied to filterBy only on Apply, so
        // closing with the back button discards it.
        var filterLocalBy: VideoStatus? = null
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogStyle)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_filter, null)

        val rvFilter = view.findViewById<RecyclerView>(R.id.rvFilter)
        val btnApplyFilter = view.findViewById<Button>(R.id.btnApplyFilter)
        val txtResetFilter = view.findViewById<TextView>(R.id.txtResetFilter)
        val imgBtnBackFilter = view.findViewById<ImageButton>(R.id.imgBtnBackFilter)

        // Tapping a filter row stores it as the pending choice and enables Apply.
        val adapter = VideoPostFilterAdapter(requireContext()) {
            filterLocalBy = it
            btnApplyFilter.isEnabled = true
        }

        rvFilter.adapter = adapter
        adapter.previousSelected = adapter.previousSelected
        // The dialog opens with the last applied row selected. The pending choice is seeded with
        // the same row, so pressing Apply without a change sends the current filter again.
        adapter.selectedFilterIndex = selectedFilterIndex
        filterLocalBy = adapter.filters[selectedFilterIndex]

        // Commits the pending filter and asks for page 1. That response has currentPage 1, so the
        // adapter is rebuilt with the filtered list.
        btnApplyFilter.setOnClickListener {
            filterBy = filterLocalBy!!
            previousSelected = adapter.previousSelected
            selectedFilterIndex = adapter.selectedFilterIndex
            uploadViewModel.getMyVideos(requireActivity().getToken() ?: "", filterBy.value, 1)
            dialog.dismiss()
        }

        imgBtnBackFilter.setOnClickListener {
            dialog.dismiss()
        }

        // Reset only selects row 0 inside the dialog and takes effect after Apply. Both the old
        // and the new row are notified so that their selection is redrawn.
        txtResetFilter.setOnClickListener {
            adapter.previousSelected = adapter.selectedFilterIndex
            adapter.selectedFilterIndex = 0
            filterLocalBy = adapter.filters[0]
            adapter.notifyItemChanged(adapter.previousSelected)
            adapter.notifyItemChanged(adapter.selectedFilterIndex)
            btnApplyFilter.isEnabled = true
        }

        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Clears only the filter state. The paging counters are overwritten by the next successful
     * response.
     */
    private fun resetPage() {
        previousSelected = -1
        selectedFilterIndex = 0
        filterBy = VideoStatus.All
    }

    @SuppressLint("SetTextI18n")
    private fun observeMyVideosResponse() {
        uploadViewModel.observeMyVideosResponse()
            .observe(viewLifecycleOwner) {
                // The loaders are hidden for every status before it is checked.
                if(isAdded)
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                binding.dataLoaderImage.visibility = View.GONE

                when (it.status) {
                    Status.Success -> {
                        isInProgress = false
                        binding.swipeRefresh.isRefreshing = false
                        // Page values come from the first entry of myVideoDataList. When data is
                        // missing they fall back to 0 and -1, and the scroll check then blocks
                        // further paging.
                        currentPage = it.data?.myVideoDataList?.get(0)?.myVideosHolder?.currentPage ?: 0
                        lastPage = it.data?.myVideoDataList?.get(0)?.myVideosHolder?.lastPage ?: -1
                        binding.txtPost.text = String.format("${getString(R.string.VIDEOS)}(${it.data?.myVideoDataList?.get(0)?.myVideosHolder?.total})")
                        isNoMoreData = currentPage == lastPage
                        // The page number decides whether the adapter is rebuilt (page 1) or given
                        // more rows.
                        initMyVideoPostAdapter(it.data?.myVideoDataList?.get(0)?.myVideosHolder?.myVideos, currentPage)
                    }

                    // Clears the flags so that a later scroll or refresh can try again; the list
                    // stays as it was.
                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        isInProgress = false
                    }
                    else -> {

                    }
                }
            }
    }

    private fun observeRemoveRepostResponse() {
        uploadViewModel.observeRemoveRepost()
            .observe(viewLifecycleOwner){
                if(isAdded)
                    // This hides the loader through the fragment's own helper, while the other
                    // observers call the helper on BaseActivity.
                    hideDotsLoadersDialog()
                binding.dataLoaderImage.visibility = View.GONE

                when(it.status) {
                    Status.Success -> {
                        // The removed entry is found by comparing each videoId with the postIds
                        // returned in the response.
                        val index = myVideoPostAdapter?.myVideos?.indexOfFirst { postId -> postId?.videoId == it.data?.postIds } ?: -1
                        if(index != -1) {
                            myVideoPostAdapter?.myVideos?.removeAt(index)
                            myVideoPostAdapter?.notifyItemRemoved(index)
                            // As with deletions, the count shows the local list size after the row
                            // is removed.
                            binding.txtPost.text = String.format("${getString(R.string.VIDEOS)}(${myVideoPostAdapter?.myVideos?.size ?: 0})")
                        }
                    }
                    Status.Error -> {
                        if (isAdded)
                            activity?.showErrorDialog(it.message) {

                            }
                    }
                    // Every emission hides the loader first, so the loader stays up only while the
                    // latest status is Loading.
                    Status.Loading -> {
                        if(isAdded)
                            showDotsLoadersDialog()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Only the title is copied from the edited post into the matching rows. The matching rows are
     * those whose videoId equals post.entityId.
     */
    fun updatePostForEdited(post: Post, postsAdapter: MyVideoPostAdapter?) {
        // The matching videos are collected on Main, where the list is changed. Adapter changes are
        // made on Main too, because RecyclerView notifications must come from the main thread.
        uploadViewModel.viewModelScope.launch(Dispatchers.Main) {
            val postsToUpdate = arrayListOf<MyVideo>()

            withContext(Dispatchers.Main) {
                postsAdapter?.myVideos
                    ?.filter { (it?.videoId ?: "") == post.entityId }
                    ?.forEach { feedPost ->
                        if (feedPost != null) {
                            postsToUpdate.add(feedPost)
                        }
                    }
            }
            // Each match is found again by indexOf, written back and redrawn with
            // notifyItemChanged. An entry that is no longer in the list is skipped.
            if (postsToUpdate.isNotEmpty()) {
                postsToUpdate.forEach { post1 ->
                    post1.title = post.title.toString()
                    val pos = postsAdapter?.myVideos?.indexOf(post1) ?: -1
                    if (pos != -1) {
                        postsAdapter?.myVideos?.set(pos, post1)
                        postsAdapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    /**
     * Receives the rows and page number of a successful response.
     */
    private fun initMyVideoPostAdapter(myVideos: List<MyVideo?>?, currentPage: Int) {
        /* On the first page a new adapter is set, later pages go to the existing adapter */
            if (myVideoPostAdapter == null || currentPage == 1) {
                if (myVideos != null) {
                    // Removing the item animator stops change animations on the rows that this
                    // fragment updates in place.
                    binding.rvMyPost.itemAnimator = null
                    myVideoPostAdapter = MyVideoPostAdapter(requireContext(),
                        myVideos.filterNotNull().toMutableList(),
                        clickListener = { data, type ->
                            when(type) {
                                // Opens the edit screen with the videoId and isVideoReady set to
                                // false. The host activity must implement FragmentCallback, or the
                                // cast throws.
                                MyVideoPostAdapterClick.Edit -> {
                                    val fragment = VideoEditPageFragment()
                                    fragment.arguments = Bundle().apply {
                                        putString("videoId", data?.videoId)
                                        putBoolean("isVideoReady", false)
                                    }
                                    (requireActivity() as FragmentCallback).addFragment(
                                        fragment,
                                        animationType = AnimationType.RIGHT_TO_LEFT
                                    )
                                }
                                // Only sends the request. The row is removed when
                                // observeRemoveRepostResponse receives Success.
                                MyVideoPostAdapterClick.Remove -> {
                                    val token = context?.getToken() ?: ""
                                    val videoId = data?.videoId ?: ""
                                    uploadViewModel.removeRepost(token, videoId)
                                }
                                else -> {}
                            }
                        },
                        statusChangeListener = { data, isVisible ->
                            uploadViewModel.updateMyVideoStatus(requireActivity().getToken() ?: "", data?.videoId ?: "", if(isVisible) VideoStatus.Listed else VideoStatus.Unlisted)
                        })
                binding.rvMyPost.adapter = myVideoPostAdapter
                // The whole list is redrawn because the adapter was just replaced.
                myVideoPostAdapter?.notifyDataSetChanged()
            }
        } else {
            // Rows of later pages go to the existing adapter without their null entries.
            myVideos?.let { myVideoPostAdapter?.refreshAdapter(it.filterNotNull()) }
        }
    }

    private fun observeUpdateMyVideoStatusResponse() {
        uploadViewModel.observeUpdateMyVideoStatusResponse()
            .observe(viewLifecycleOwner) {
                if (isAdded)
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()

                when (it.status) {
                    Status.Success -> {
                        try {
                            // The video is found by videoId, null ids excluded. Only the first
                            // match gets the returned status, or an empty string when none is
                            // returned.
                            val filtered = myVideoPostAdapter?.myVideos?.filter { video ->
                                (video?.videoId != null && video.videoId == it.data?.videoId)
                            }
                            if(!filtered.isNullOrEmpty()) {
                                val video = filtered[0]
                                video?.status = it.data?.status?.value ?: ""
                                // The row is found by equality to redraw it, falling back to
                                // position 0.
                                val index = myVideoPostAdapter?.myVideos?.indexOf(video) ?: 0
                                myVideoPostAdapter?.notifyItemChanged(index)
                            }
                        } catch (e: Exception) { }
                    }
                    Status.Loading -> {
                        if(isAdded)
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }
                    Status.Error -> {
                        // Error code "100" goes to loginAgainTokenExpired; any other error shows
                        // the message in an error dialog.
                        if(it.errorCode == "100")
                            activity?.loginAgainTokenExpired()
                        else {
                            activity?.showErrorDialog(it.message) {

                            }
                        }
                    }
                    else -> {

                    }
                }
            }
    }

    /**
     * The bus subscriptions live until the fragment itself is destroyed, not just its view, which
     * is why the delete handler checks isAdded.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::videoDeleteDisposable.isInitialized && !videoDeleteDisposable.isDisposed) {
            videoDeleteDisposable.dispose()
        }

        if (this::postUpdateDisposable.isInitialized && !postUpdateDisposable.isDisposed) {
            postUpdateDisposable.dispose()
        }
    }
}
