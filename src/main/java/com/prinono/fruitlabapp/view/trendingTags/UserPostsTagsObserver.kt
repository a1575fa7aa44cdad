/*
 * Applies the loading, success and error states of a user-posts request to the fragment's paging
 * fields, progress flag and loaders. On success it records page numbers, preloads post images on
 * an IO coroutine tied to the view lifecycle, pauses further API calls for a minute and passes the
 * posts to the fragment's adapter. Loading only marks the request in progress, and error clears
 * that flag and hides the loaders.
 */
package com.prinono.fruitlabapp.view.trendingTags

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.UserPostsResponse
import com.prinono.fruitlabapp.utility.preloadImages
import com.prinono.fruitlabapp.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserPostsTagsObserver constructor(private val fragment: TrendingTagsPostsFragment) :
    Observer<Resource<UserPostsResponse>> {
    override fun onChanged(resource: Resource<UserPostsResponse>) {
        // Updates are dropped while the fragment is detached, because requireActivity and binding
        // access would fail then.
        if (fragment.isAdded)
            when(resource.status){
                Status.Success->{
                    fragment.isInProgress = false
                    fragment.binding.swipeRefresh.isRefreshing = false
                    // Missing page data gives currentPage 0 and lastPage -1, which never compare
                    // equal, so isNoMoreData stays unset.
                    fragment.currentPage = resource.data?.postDataHolder?.currentPage?:0
                    fragment.lastPage = resource.data?.postDataHolder?.lastPage?:-1
                    fragment.binding.dataLoaderImage.visibility = View.GONE
                    // Only the first page dismisses the dots dialog on success.
                    if (fragment.currentPage == 1)
                        (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    // For example, currentPage 3 with lastPage 3 marks the end of paging.
                    if (fragment.currentPage == fragment.lastPage)
                        fragment.isNoMoreData = true
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            val thread = Thread.currentThread()
                            Timber.i("Current Thread Global : " + thread.name)
                            preloadImages(
                                fragment,
                                resource.data?.postDataHolder?.posts,
                                fragment.requestManager
                            )
                        }
                    }
                    resource.data?.postDataHolder?.posts?.let {
                        if (it.size > 0) {
                            // A non-empty page blocks API calls at once, and the posted callback
                            // enables them again 60000 ms later on the main thread.
                            Handler(Looper.getMainLooper()).postDelayed({ fragment.allowApiCall = true }, 60000)
                            fragment.allowApiCall = false
                        }
                        // This runs for an empty list too, as long as the posts list itself is
                        // non-null.
                        fragment.initUserPostsAdapter(it,fragment.currentPage)
                    }
                }
                Status.Loading->{
                    fragment.isInProgress = true
                }
                Status.Error->{
                    fragment.isInProgress = false
                    fragment.binding.dataLoaderImage.visibility = View.GONE
                    (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                else -> {}
            }
    }

}
