/*
 * Shows the signed-in user's own fact posts in a paged vertical list with a status filter,
 * pull-to-refresh, edit and remove. Every load goes through uploadViewModel.getUserPhotoPost with
 * the "facts" type, and the response observer updates the page counters and title count, then
 * either builds the adapter or passes it the next page. The scroll listener and the observer share
 * currentPage, lastPage, isInProgress and isNoMoreData, which decide whether another page may be
 * requested. Two RxBus subscriptions and the remove-repost observer change the adapter's list in
 * place when a post is deleted or edited. onDestroy disposes both subscriptions.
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
import com.prinono.fruitlabapp.adapter.MyFactPostAdapter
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
import com.prinono.fruitlabapp.utility.MyVideoPostAdapterClick
import com.prinono.fruitlabapp.utility.PhotoPostStatus
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.uploadmenu.FactEditPageFragment
import com.prinono.fruitlabapp.viewModel.UploadViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MyFactPostFragment : BaseFragment() {

    /**
     * Created on first access and scoped to this fragment, so the observers and the requests all
     * use the same ViewModel instance.
     */
    internal val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }
    /**
     * Page number from the last successful response, and 0 before any response. Scrolling asks for
     * currentPage + 1.
     */
    private var currentPage = 0
    /**
     * Starts at -1, so the scroll check currentPage < lastPage (0 < -1) is false and no next page
     * is requested before the first response arrives.
     */
    private var lastPage = -1
    /**
     * Sent with every request. Swipe refresh resets it to All, and the filter dialog's Apply
     * button replaces it.
     */
    private var filterBy: PhotoPostStatus = PhotoPostStatus.All
    /**
     * Index that the filter dialog preselects when it opens. resetPage sets it back to 0.
     */
    private var selectedFilterIndex = 0
    private var previousSelected = -1
    /**
     * Stays null until a response carries a non-null list. Once it is set, responses for pages
     * other than 1 go to refreshAdapter instead of building a new adapter.
     */
    private var myFactPostAdapter: MyFactPostAdapter? = null
    /**
     * Set to true before a request and cleared on Success or Error, so scroll events during a
     * request don't start duplicate page loads.
     */
    private var isInProgress = false
    private lateinit var postDeleteDisposable: Disposable
    /**
     * True when the last response was the final page (currentPage == lastPage). This stops the
     * scroll listener from requesting more.
     */
    private var isNoMoreData = false
    private lateinit var postUpdateDisposable: Disposable

    internal lateinit var binding: FragmentMyVideoPostBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with attachToParent false, because the fragment host attaches the
        // returned root itself.
        binding = FragmentMyVideoPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Kept as a local so the scroll listener can read child and item counts directly.
        val rvLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvMyPost.apply {
            layoutManager = rvLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only downward scrolls can trigger loading the next page.
                    if (dy > 0) {
                        val visibleItemCount = rvLayoutManager.childCount
                        val totalItemCount = rvLayoutManager.itemCount
                        val firstVisibleItemPosition =
                            rvLayoutManager.findFirstVisibleItemPosition()
                        // This is the position just past the last visible row. For example, 5
                        // visible rows from position 15 give 20, and with 20 items loaded the
                        // check 20 >= 20 passes.
                        val condition = (visibleItemCount + firstVisibleItemPosition)
                        if (condition >= totalItemCount && !isNoMoreData) {
                            if (!isInProgress) {
                                // checking if requesting page is not the last page
                                if (currentPage < lastPage) {
                                    // Set before the call so that further scroll callbacks during
                                    // the request do nothing.
                                    isInProgress = true
                                    uploadViewModel.getUserPhotoPost(
                                        getToken(
                                            requireActivity()
                                        ) ?: "",
                                        filterBy,
                                        "facts",
                                        page = currentPage + 1
                                    )
                                    // The loader stays visible until the response observer hides
                                    // it on any status.
                                    binding.dataLoaderImage.startLoading()
                                    binding.dataLoaderImage.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            })
        }

        binding.txtPost.text = getString(R.string.Facts)
        // The alert icon is hidden, so its click listener set in clickListeners can't be reached
        // while it stays invisible.
        binding.imgAlert.visibility = View.INVISIBLE
        binding.imgFilter.visibility = View.VISIBLE
        // onViewCreated can run again on the same fragment instance, so an existing subscription
        // is disposed before a new one is made. Without this, each delete event would be handled
        // more than once.
        if (::postDeleteDisposable.isInitialized) postDeleteDisposable.dispose()
        postDeleteDisposable = RxBus.listen(RxEvent.EventPostDeleted::class.java)
            .doOnError {
                Timber.d(it)
            }.subscribe(
                {
                    // Bus events can arrive while the fragment is detached, and getString would
                    // then throw for lack of a context.
                    if (isAdded) {
                        // Finds the post by messageBoardId. The result is -1 when the adapter
                        // doesn't exist yet, so nothing is removed.
                        val matchedPost =
                            myFactPostAdapter?.myFactPosts?.indexOfFirst { post -> post?.messageBoardId == it.postId }
                                ?: -1
                        if (matchedPost != -1) {
                            myFactPostAdapter?.myFactPosts?.removeAt(matchedPost)
                            myFactPostAdapter?.notifyItemRemoved(matchedPost)
                            // After a local removal, the title count is the current list size and
                            // not the server total.
                            binding.txtPost.text = String.format("${getString(R.string.Facts)}(${myFactPostAdapter?.myFactPosts?.size ?: 0})")
                        }
                    }
                },
                {

                }
            )

        // Re-created for the same reason as the delete subscription above.
        if (::postUpdateDisposable.isInitialized) postUpdateDisposable.dispose()
        postUpdateDisposable = RxBus.listen(RxEvent.EventPostUpdate::class.java)
            .doOnError {

            }.subscribe(
                {
                    // Only EDIT updates change the list. Every other update type is ignored.
                    if (it.feedPostUpdate == FeedPostUpdate.EDIT) updatePostForEdited(
                        it.post,
                        myFactPostAdapter
                    )
                },
                {

                }
            )

        // First load always asks for page 1. Because a page-1 response rebuilds the adapter,
        // earlier items are replaced.
        isInProgress = true
        uploadViewModel.getUserPhotoPost(
            getToken(requireActivity()) ?: "",
            filterBy,
            "facts",
            page = 1
        )
        // Refresh clears the filter back to All before reloading page 1. Page counters are not
        // reset here, because the next response sets them.
        binding.swipeRefresh.setOnRefreshListener {
            resetPage()
            isInProgress = true
            uploadViewModel.getUserPhotoPost(
                getToken(requireActivity()) ?: "",
                filterBy,
                "facts",
                page = 1
            )
        }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        observeMyPhotoPostResponse()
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

    /**
     * Matches posts by comparing messageBoardId with post.entityId on a copy of the list on the IO
     * dispatcher. It then sets the new message on each match and notifies its row on the main
     * dispatcher. withContext suspends until the filtering ends, so updatePosts is complete before
     * it is read. indexOf then finds the same object again, unless it was removed in the meantime.
     */
    fun updatePostForEdited(
        post: Post,
        postsAdapter: MyFactPostAdapter?
    ) {
        uploadViewModel.viewModelScope.launch(Dispatchers.Main) {
            val updatePosts: ArrayList<MyPhotoPost> = arrayListOf()
            val snapshot = postsAdapter?.myFactPosts?.toList()
            withContext(Dispatchers.IO) {
                snapshot?.filter { (it?.messageBoardId ?: "") == post.entityId }
                    ?.forEach { updatePosts.add(it ?: return@forEach) }
            }
            if (updatePosts.isNotEmpty()) {
                updatePosts.forEach {
                    it.message = post.message.toString()
                    val indexPost = postsAdapter?.myFactPosts?.indexOf(it) ?: -1
                    if (indexPost != -1) {
                        postsAdapter?.myFactPosts?.set(indexPost, it)
                        postsAdapter?.notifyItemChanged(indexPost)
                    }
                }
            }
        }
    }

    /**
     * The dialog can't be cancelled by back or an outside tap. Only its close button dismisses it.
     */
    private fun showAlertDialog() {
        val dialog = Dialog(requireContext())
        val mLayoutInflater =
            LayoutInflater.from(requireContext())
        val mView = mLayoutInflater.inflate(R.layout.dialog_my_post_alert, null)
        mView.findViewById<Button>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
        dialog.apply {
            setContentView(mView)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    /**
     * The dialog keeps its choice in filterLocalBy. The fragment's filter fields change only when
     * Apply is pressed, so Back or cancelling leaves the current filter in place.
     */
    private fun showFilterDialog() {
        var filterLocalBy: PhotoPostStatus? = null
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogStyle)
        val mLayoutInflater = LayoutInflater.from(requireContext())
        val mView = mLayoutInflater.inflate(R.layout.dialog_filter, null)
        val filterRv = mView.findViewById<RecyclerView>(R.id.rvFilter)
        val btnApplyFilter = mView.findViewById<Button>(R.id.btnApplyFilter)
        val txtResetFilter = mView.findViewById<TextView>(R.id.txtResetFilter)
        val imgBtnBackFilter = mView.findViewById<ImageButton>(R.id.imgBtnBackFilter)

        // Each tap on a filter row stores that status as the pending choice and enables Apply.
        val adapter = UserPhotoPostFilterAdapter(requireContext()) {
            filterLocalBy = it
            btnApplyFilter.isEnabled = true
        }
        filterRv.adapter = adapter

        adapter.previousSelected = adapter.previousSelected
        adapter.selectedFilterIndex = selectedFilterIndex
        // The pending choice starts as the current filter. Pressing Apply without tapping a row
        // reloads using the same status.
        filterLocalBy = adapter.filters[selectedFilterIndex]

        btnApplyFilter.setOnClickListener {
            filterBy = filterLocalBy!!
            previousSelected = adapter.previousSelected
            selectedFilterIndex = adapter.selectedFilterIndex
            // The reload starts at page 1, so its response rebuilds the adapter with the filtered
            // list.
            uploadViewModel.getUserPhotoPost(
                getToken(requireActivity()) ?: "",
                filterBy,
                "facts",
                page = 1
            )
            dialog.dismiss()
        }

        imgBtnBackFilter.setOnClickListener { dialog.dismiss() }

        txtResetFilter.setOnClickListener {
            // Reset changes only the dialog's selection to index 0. It takes effect on Apply. The
            // old and new rows are both notified so their highlight redraws.
            adapter.previousSelected = adapter.selectedFilterIndex
            adapter.selectedFilterIndex = 0
            filterLocalBy = adapter.filters[0]

            adapter.notifyItemChanged(adapter.previousSelected)
            adapter.notifyItemChanged(adapter.selectedFilterIndex)

            btnApplyFilter.isEnabled = true

        }

        dialog.apply {
            setContentView(mView)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(true)
            show()
        }
    }

    /**
     * Clears only the filter state. The page counters are left for the next response to overwrite.
     */
    private fun resetPage() {
        previousSelected = -1
        selectedFilterIndex = 0
        filterBy = PhotoPostStatus.All
    }

    @SuppressLint("SetTextI18n")
    private fun observeMyPhotoPostResponse() {
        uploadViewModel.observeMyPhotoPostResponse()
            .observe(viewLifecycleOwner, { userMyPhotoPostResponse ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                binding.dataLoaderImage.visibility = View.GONE
                when (userMyPhotoPostResponse.status) {
                    Status.Loading -> {

                    }
                    Status.Success -> {
                        isInProgress = false
                        binding.swipeRefresh.isRefreshing = false
                        // For example, currentPage 2 and lastPage 5 let scrolling request page 3.
                        // currentPage 5 makes isNoMoreData true. Missing page data gives 0 and -1,
                        // which block any further paging.
                        currentPage = userMyPhotoPostResponse.data?.userPhotoPosts?.currentPage ?: 0
                        lastPage = userMyPhotoPostResponse.data?.userPhotoPosts?.lastPage ?: -1
                        // Uses the server's total, unlike local removals, which count the list
                        // size.
                        binding.txtPost.text = String.format("${getString(R.string.Facts)}(${userMyPhotoPostResponse.data?.userPhotoPosts?.total ?: 0})")
                        isNoMoreData = (currentPage == lastPage)
                        initUserPhotoPostAdapter(
                            userMyPhotoPostResponse.data?.userPhotoPosts?.myPhotoPosts,
                            currentPage
                        )
                    }

                    // Only the flags are cleared. currentPage doesn't change, so the next downward
                    // scroll asks for the same page again.
                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        isInProgress = false
                    }
                    else -> {}
                }
            })

    }


    @SuppressLint("SetTextI18n")
    private fun observeRemoveRepostResponse() {
        uploadViewModel.observeRemoveRepost()
            .observe(
                viewLifecycleOwner,
                { deletePlaylistPostResponse ->
                    if (isAdded) {
                        // Hidden first on every emission. A Loading status then shows it again
                        // right away.
                        hideDotsLoadersDialog()
                    }
                    binding.dataLoaderImage.visibility = View.GONE
                    when (deletePlaylistPostResponse.status) {
                        Status.Loading -> {
                            if (isAdded) {
                                showDotsLoadersDialog()
                            }
                        }
                        Status.Success -> {
                            // Removes the row whose messageBoardId equals the returned postIds,
                            // then recounts the title from the list size.
                            val indexOfItem =
                                myFactPostAdapter?.myFactPosts?.indexOfFirst { video -> video?.messageBoardId == deletePlaylistPostResponse.data?.postIds }
                                    ?: -1
                            if (indexOfItem != -1) {
                                myFactPostAdapter?.myFactPosts?.removeAt(indexOfItem)
                                myFactPostAdapter?.notifyItemRemoved(indexOfItem)
                                binding.txtPost.text = String.format("${getString(R.string.Facts)}(${myFactPostAdapter?.myFactPosts?.size ?: 0})")
                            }

                        }
                        Status.Error -> {
                            if (isAdded) {
                                activity?.showErrorDialog(deletePlaylistPostResponse.message) {}
                            }
                        }
                        else -> {}
                    }
                }
            )

    }

    /**
     * Decides between adding to the existing adapter and building a new one. A response for a page
     * other than 1 goes to refreshAdapter when an adapter exists. Page 1, or any page arriving
     * while there is no adapter yet, builds a new adapter. A null list changes nothing.
     */
    private fun initUserPhotoPostAdapter(myPhotoPost: List<MyPhotoPost>?, currentPage: Int) {
        //Check if Adapter is alive and currentPage is not equal one
        //Pagination
        if (myFactPostAdapter != null && currentPage != 1) {
            if (myPhotoPost != null) myFactPostAdapter!!.refreshAdapter(myPhotoPost.toMutableList())
        } else {
            //Check if response was not Null

            if (myPhotoPost != null) {
                // Item animations are turned off, so later row changes and removals redraw without
                // animation.
                binding.rvMyPost.itemAnimator = null
                context?.let { ctx ->

                    myFactPostAdapter = MyFactPostAdapter(
                        ctx, myPhotoPost.toMutableList()
                    ) { video, type ->

                        when (type) {
                            MyVideoPostAdapterClick.Edit -> {

                                // The editor gets the post's messageBoardId under the key "uid".
                                val factEdit = FactEditPageFragment()
                                val bundle = Bundle()
                                bundle.putString("uid", video?.messageBoardId)
                                factEdit.arguments = bundle

                                (requireActivity() as FragmentCallback).addFragment(
                                    factEdit,
                                    animationType = AnimationType.RIGHT_TO_LEFT
                                )
                            }
                            MyVideoPostAdapterClick.Remove -> {
                                // The result comes back through observeRemoveRepostResponse, which
                                // removes the row on success or shows an error.
                                uploadViewModel.removeRepost(
                                    context?.let { getToken(it) } ?: "",
                                    video?.messageBoardId ?: ""
                                )
                            }
                            else -> {}
                        }
                    }
                    binding.rvMyPost.adapter = myFactPostAdapter
                    myFactPostAdapter?.notifyDataSetChanged()
                }

            }
        }

    }

    /**
     * The bus subscriptions are tied to the fragment's lifetime, not the view's, so they are
     * released here. The isInitialized checks cover the case where the view was never created.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (::postDeleteDisposable.isInitialized) {
            if (!postDeleteDisposable.isDisposed) {
                postDeleteDisposable.dispose()
            }
        }

        if (::postUpdateDisposable.isInitialized) {
            if (!postUpdateDisposable.isDisposed) {
                postUpdateDisposable.dispose()
            }
        }
    }

}
