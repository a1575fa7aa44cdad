/*
 * Shows the signed-in user's photo posts as a paged vertical list, with pull-to-refresh, a status
 * filter dialog, and edit and remove actions on each row. onViewCreated requests page 1 from
 * UploadViewModel and registers the observers. The photo-post observer stores the page numbers and
 * either builds a new MyPhotoPostAdapter or passes the page to the existing one, and the scroll
 * listener asks for the next page when the last row is on screen. Edits to posts arrive through an
 * RxBus subscription that updates the matching rows in place. Removals come back through a
 * separate observer, which deletes the row and updates the count in the title.
 */
package com.prinono.fruitlabapp.view.myPost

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
import com.prinono.fruitlabapp.adapter.MyPhotoPostAdapter
import com.prinono.fruitlabapp.adapter.UserPhotoPostFilterAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentMyVideoPostBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.myPost.photo.MyPhotoPost
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.MyVideoPostAdapterClick
import com.prinono.fruitlabapp.utility.PhotoPostStatus
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.uploadmenu.PostEditPageFragment
import com.prinono.fruitlabapp.viewModel.UploadViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyPhotoPostFragment : BaseFragment() {

    private lateinit var binding: FragmentMyVideoPostBinding
    private val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }
    private val reqManager: GlideRequests by lazy { GlideApp.with(this) }
    /**
     * Page number from the last successful response, and 0 before any response has arrived.
     */
    private var currentPage = 0
    /**
     * Starts at -1 so that currentPage < lastPage (0 < -1) is false, and no further page can be
     * requested before the first response sets real values.
     */
    private var lastPage = -1
    /**
     * Sent with every request. Only Apply in the filter dialog changes it, and pull-to-refresh
     * resets it to All.
     */
    private var filterBy = PhotoPostStatus.All
    var previousSelected: Int = -1
    /**
     * Index of the applied filter row, used to restore the highlight each time the filter dialog
     * opens.
     */
    var selectedFilterIndex = 0
    /**
     * Set before each list request and cleared on Success or Error, so scrolling can't start a
     * second page request while one is pending.
     */
    private var isInProgress = false
    /**
     * Becomes true once a response reports currentPage equal to lastPage.
     */
    private var isNoMoreData = false
    /**
     * Stays null until the first successful response with a non-null list. Every row lookup below
     * goes through its myPhotoPosts list.
     */
    private var myPhotoPostAdapter: MyPhotoPostAdapter? = null
    private lateinit var postUpdateDisposable: Disposable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        binding = FragmentMyVideoPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvMyPost.layoutManager = layoutManager
        binding.rvMyPost.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    // The last row is on screen when the first visible position plus the visible
                    // child count reaches the item count, e.g. 15 + 5 >= 20.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (!isNoMoreData && !isInProgress) {
                            // Example: after page 2 of 3, page 3 is requested. Once page 3 is
                            // current, 3 < 3 fails and isNoMoreData is already true.
                            if (currentPage < lastPage) {
                                isInProgress = true
                                uploadViewModel.getUserPhotoPost(requireActivity().getToken() ?: "", filterBy, page = currentPage + 1)
                                // The loader shown here is hidden at the top of the photo-post
                                // observer, whatever the status.
                                binding.dataLoaderImage.startLoading()
                                binding.dataLoaderImage.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })

        binding.txtPost.text = getString(R.string.PHOTOS)

        isInProgress = true
        uploadViewModel.getUserPhotoPost(requireActivity().getToken() ?: "", filterBy, page = 1)

        // onViewCreated can run again on the same fragment instance after its view is rebuilt.
        // Disposing the old subscription first keeps one subscriber, so an edit is not applied
        // twice.
        if (::postUpdateDisposable.isInitialized && !postUpdateDisposable.isDisposed) {
            postUpdateDisposable.dispose()
        }
        postUpdateDisposable = RxBus.listen(RxEvent.EventPostUpdate::class.java)
            .doOnError {}
            .subscribe({
                // Only EDIT events are handled, and every other FeedPostUpdate kind is ignored.
                if (it.feedPostUpdate == FeedPostUpdate.EDIT) {
                    updatePostForEdited(it.post, myPhotoPostAdapter)
                }
            }, {})

        // Refresh clears the filter back to All and reloads page 1. currentPage and lastPage are
        // left for that response to overwrite.
        binding.swipeRefresh.setOnRefreshListener {
            resetPage()
            isInProgress = true
            uploadViewModel.getUserPhotoPost(requireActivity().getToken() ?: "", filterBy, page = 1)
        }

        observeMyPhotoPostResponse()
        observeRemoveRepostResponse()
        clickListeners()
    }

    /**
     * Finds loaded rows whose messageBoardId equals post.entityId and copies the edited message
     * onto them. Rows with a null item or a null id compare as an empty string.
     */
    fun updatePostForEdited(
        post: Post,
        postsAdapter: MyPhotoPostAdapter?
    ) {
        // Launched in the ViewModel's scope with Main as the dispatcher, so the adapter reads,
        // writes and notify calls run on the main thread.
        uploadViewModel.viewModelScope.launch(Dispatchers.Main) {
            val postsToUpdate = arrayListOf<MyPhotoPost>()
            // toList takes a snapshot, so the IO step below filters a separate list rather than
            // the adapter's live one.
            val loadedPosts = postsAdapter?.myPhotoPosts?.toList()
            // postsToUpdate is filled only on IO and read only after withContext returns, so the
            // two threads never touch it at the same time.
            withContext(Dispatchers.IO) {
                loadedPosts?.filter {
                    (it?.messageBoardId ?: "") == post.entityId
                }?.forEach {
                    if (it != null) {
                        postsToUpdate.add(it)
                    }
                }
            }

            if (postsToUpdate.isNotEmpty()) {
                postsToUpdate.forEach { notifyPostFeedAdapterItem ->
                    notifyPostFeedAdapterItem.message = post.message.toString()
                    // The position is looked up again in the live list because rows may have been
                    // removed while the IO step ran. A missing row gives -1 and is skipped.
                    val positionOfItem =
                        postsAdapter?.myPhotoPosts?.indexOf(notifyPostFeedAdapterItem) ?: -1
                    if (positionOfItem != -1) {
                        postsAdapter?.myPhotoPosts?.set(
                            positionOfItem,
                            notifyPostFeedAdapterItem
                        )
                        postsAdapter?.notifyItemChanged(positionOfItem)

                    }
                }
            }
        }
    }

    /**
     * Handles the result of removeRepost. On Success it deletes the first row whose messageBoardId
     * equals the returned postIds. The title then shows the number of rows still loaded rather
     * than the server total, e.g. 12 loaded rows become "PHOTOS(11)".
     */
    private fun observeRemoveRepostResponse() {
        uploadViewModel.observeRemoveRepost().observe(viewLifecycleOwner) {
            if (isAdded) {
                // The dots dialog opened on Loading is closed here by every later status. The
                // isAdded check avoids calling into a detached fragment.
                hideDotsLoadersDialog()
            }
            binding.dataLoaderImage.visibility = View.GONE
            when (it.status) {
                Status.Success -> {
                    val indexOfDeletedItem = myPhotoPostAdapter?.myPhotoPosts?.indexOfFirst { post ->
                        post?.messageBoardId == it.data?.postIds
                    } ?: -1

                    if (indexOfDeletedItem != -1) {
                        myPhotoPostAdapter?.myPhotoPosts?.removeAt(indexOfDeletedItem)
                        myPhotoPostAdapter?.notifyItemRemoved(indexOfDeletedItem)
                        binding.txtPost.text =
                            String.format("${getString(R.string.PHOTOS)}(${myPhotoPostAdapter?.myPhotoPosts?.size ?: 0})")
                    }
                }
                Status.Error -> {
                    if (isAdded) {
                        // The error dialog's dismiss callback is empty, so closing it leaves the
                        // list as it was.
                        activity?.showErrorDialog(
                            it.message
                        ) {

                        }
                    }
                }
                Status.Loading -> {
                    if (isAdded) {
                        showDotsLoadersDialog()
                    }
                }
                else -> {}
            }
        }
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
        // A non-cancelable dialog, so only btnClose can dismiss it.
        val dialog = Dialog(requireContext())

        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_my_post_alert, null)

        view.findViewById<Button>(R.id.btnClose).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The filter choice stays in filterLocalBy until Apply copies it into the fragment's fields.
     * Closing with back or a tap outside discards the choice.
     */
    private fun showFilterDialog(
    ) {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogStyle)

        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_filter, null)

        val rvFilter = view.findViewById<RecyclerView>(R.id.rvFilter)
        val btnApply = view.findViewById<Button>(R.id.btnApplyFilter)
        val txtReset = view.findViewById<TextView>(R.id.txtResetFilter)
        val imgBtnBack = view.findViewById<ImageButton>(R.id.imgBtnBackFilter)

        var filterLocalBy: PhotoPostStatus

        val adapter =
            UserPhotoPostFilterAdapter(requireContext()) {
                filterLocalBy = it
                btnApply.isEnabled = true
            }

        rvFilter.adapter = adapter
        adapter.previousSelected = adapter.previousSelected
        adapter.selectedFilterIndex = selectedFilterIndex
        // Starts from the applied filter, so pressing Apply without picking a row requests the
        // same filter again.
        filterLocalBy = adapter.filters[selectedFilterIndex]

        btnApply.setOnClickListener {
            filterBy = filterLocalBy
            previousSelected = adapter.previousSelected
            selectedFilterIndex = adapter.selectedFilterIndex
            // A page-1 response makes initUserPhotoPostAdapter build a new adapter, so the
            // filtered list replaces the old rows.
            uploadViewModel.getUserPhotoPost(requireActivity().getToken() ?: "", filterBy, page = 1)
            dialog.dismiss()
        }

        imgBtnBack.setOnClickListener {
            dialog.dismiss()
        }

        // Reset only changes the dialog's selection to index 0. It notifies both the old row and
        // the new row so their highlight redraws, and filterBy stays as it is until Apply.
        txtReset.setOnClickListener {
            adapter.previousSelected = adapter.selectedFilterIndex
            adapter.selectedFilterIndex = 0
            filterLocalBy = adapter.filters[0]
            adapter.notifyItemChanged(adapter.previousSelected)
            adapter.notifyItemChanged(adapter.selectedFilterIndex)
            btnApply.isEnabled = true
        }

        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Clears only the filter state. The paging fields come from the next response.
     */
    private fun resetPage() {
        previousSelected = -1
        selectedFilterIndex = 0
        filterBy = PhotoPostStatus.All
    }

    private fun observeMyPhotoPostResponse() {
        uploadViewModel.observeMyPhotoPostResponse().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            binding.dataLoaderImage.visibility = View.GONE
            when (it.status) {
                Status.Success -> {
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    // The defaults give currentPage 0 and lastPage -1 when the data is missing,
                    // which blocks paging as it does at startup.
                    currentPage = it.data?.userPhotoPosts?.currentPage ?: 0
                    lastPage = it.data?.userPhotoPosts?.lastPage ?: -1
                    binding.txtPost.text =
                        String.format("${getString(R.string.PHOTOS)}(${it.data?.userPhotoPosts?.total ?: 0})")
                    // Example: currentPage 3 and lastPage 3 set it to true, while 2 and 3 leave it
                    // false.
                    isNoMoreData = currentPage == lastPage
                    initUserPhotoPostAdapter(it.data?.userPhotoPosts?.myPhotoPosts, currentPage)
                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    isInProgress = false
                }
                else -> {}
            }
        }
    }

    /**
     * A new adapter is built when none exists yet or when the response is page 1 (the first load,
     * a refresh or a filter). Later pages go to refreshAdapter on the existing adapter. A null
     * list changes nothing, so the current rows stay on screen.
     */
    private fun initUserPhotoPostAdapter(myPhotoPost: List<MyPhotoPost>?, currentPage: Int) {
        if ((myPhotoPostAdapter == null || currentPage == 1) && myPhotoPost != null) {
            // Item animations are turned off for this list while the adapter is replaced.
            binding.rvMyPost.itemAnimator = null
            context?.let {
                myPhotoPostAdapter =
                    MyPhotoPostAdapter(
                        it,
                        reqManager,
                        myPhotoPost.toMutableList()
                    ) { myPhotoPost, myVideoPostAdapterClick ->
                        when (myVideoPostAdapterClick) {
                            MyVideoPostAdapterClick.Edit -> {
                                val postEditFragment = PostEditPageFragment()
                                val bundle = Bundle()
                                // The edit page gets the post's messageBoardId under the key
                                // "uid".
                                bundle.putString("uid", myPhotoPost?.messageBoardId)
                                postEditFragment.arguments = bundle
                                (requireActivity() as FragmentCallback).addFragment(
                                    postEditFragment,
                                    animationType = AnimationType.RIGHT_TO_LEFT
                                )
                            }
                            MyVideoPostAdapterClick.Remove -> {
                                // Empty strings stand in for a missing token or id. The result
                                // arrives through observeRemoveRepostResponse.
                                uploadViewModel.removeRepost(
                                    context?.getToken() ?: "",
                                    myPhotoPost?.messageBoardId ?: ""
                                )
                            }
                            else -> {

                            }
                        }
                    }
                binding.rvMyPost.adapter = myPhotoPostAdapter
                myPhotoPostAdapter?.notifyDataSetChanged()
            }
        } else if (myPhotoPost != null) {
            myPhotoPostAdapter?.refreshAdapter(myPhotoPost)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription lasts until the fragment itself is destroyed, not just its view.
        // onViewCreated disposes any leftover one when a new view is created.
        if (::postUpdateDisposable.isInitialized && !postUpdateDisposable.isDisposed) {
            postUpdateDisposable.dispose()
        }
    }

}
