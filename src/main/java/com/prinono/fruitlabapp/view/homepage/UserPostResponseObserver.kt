/*
 * Reacts to each posts Resource emitted through LiveData by updating UserVideoPostsFragment's
 * views, paging fields and adapter. Every emission first hides the host activity's dots loader.
 * Success clears the loaders, records currentPage and lastPage, preloads images on the IO
 * dispatcher inside the view lifecycle scope, and hands the list to initUserPostsAdapter. Error
 * only resets the progress and loading indicators, and Loading marks the fragment busy.
 */
package com.prinono.fruitlabapp.view.homepage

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

class UserPostResponseObserver<T>(private val fragment: UserVideoPostsFragment) : Observer<Resource<UserPostsResponse>> {

    /**
     * requireActivity throws IllegalStateException if the fragment is detached, and the cast
     * requires the host to be a BaseActivity.
     */
    override fun onChanged(resource: Resource<UserPostsResponse>) {
        (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        when (resource.status) {
            Status.Success -> {
                fragment.binding.swipeRefresh.isRefreshing = false
                fragment.isInProgress = false
                fragment.binding.dataLoaderImage.visibility = View.GONE
                fragment.binding.loaderImage.visibility = View.GONE
                fragment.binding.clUserPosts.visibility = View.VISIBLE
                // Missing paging data gives currentPage 0 and lastPage -1, so isNoMoreData stays
                // false; page 3 of lastPage 3 sets it true.
                fragment.currentPage = resource.data?.postDataHolder?.currentPage ?: 0
                fragment.lastPage = resource.data?.postDataHolder?.lastPage ?: -1
                fragment.isNoMoreData = (fragment.currentPage == fragment.lastPage)
                // Tied to the view lifecycle, so preloading is cancelled when the fragment's view
                // is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val threadGlobal = Thread.currentThread()
                        Timber.i("Current Thread Global : ${threadGlobal.name}")
                        val posts = resource.data?.postDataHolder?.posts
                        fragment.preloadImages(posts, fragment.requestManager)
                    }
                }
                resource.data?.let {
                    it.postDataHolder?.let { postDataHolder ->
                        postDataHolder.posts?.let { postList ->
                            if (postList.size > 0) {
                                // Further API calls stay blocked for a minute after posts arrive
                                val handler = Handler(Looper.getMainLooper())
                                // Only a non-empty list starts the block, and the reset runs on
                                // the main looper.
                                handler.postDelayed({ fragment.allowApiCall = true }, 60_000)
                                fragment.allowApiCall = false
                            }
                            // Called even when the list is empty, passing the page number just
                            // stored.
                            fragment.initUserPostsAdapter(postList, fragment.currentPage)
                        }
                    }
                }
            }
            // Paging fields, allowApiCall and clUserPosts visibility keep their previous values.
            Status.Error -> {
                fragment.isInProgress = false
                fragment.binding.dataLoaderImage.visibility = View.GONE
                fragment.binding.swipeRefresh.isRefreshing = false
                fragment.binding.loaderImage.visibility = View.GONE
            }
            // Only flags progress; no loader view is made visible here.
            Status.Loading -> {
                fragment.isInProgress = true
            }
            else -> {
            }
        }
    }
}
