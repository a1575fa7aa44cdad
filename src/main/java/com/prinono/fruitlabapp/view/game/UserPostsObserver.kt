/*
 * Reacts to user-post resource updates by syncing the fragment's paging and loading state. Loading
 * sets the in-progress flag, and Error clears it and hides both loaders. Success does the same,
 * then records the page numbers, preloads post images on the IO dispatcher and hands the posts to
 * the adapter.
 */
package com.prinono.fruitlabapp.view.game

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.UserPostsResponse
import com.prinono.fruitlabapp.utility.preloadImages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class UserPostsObserver(private val fragment: GameVideosTabFragment) :
    Observer<Resource<UserPostsResponse>> {
    override fun onChanged(value: Resource<UserPostsResponse>) {
        when (value.status) {
            Status.Success -> {
                with (fragment) {
                    isInProgress = false
                    binding.loaderImage.visibility = View.GONE
                    binding.dataLoaderImage.visibility = View.GONE
                    // With no page data at all, currentPage 0 and lastPage -1 differ, so the
                    // end-of-data flag is not set. With currentPage 3 and lastPage 3 it is set. It
                    // is never reset here.
                    currentPage = value.data?.postDataHolder?.currentPage ?: 0
                    lastPage = value.data?.postDataHolder?.lastPage ?: -1
                    if (currentPage == lastPage)
                        isNoMoreData = true

                    // Preloading runs in a coroutine tied to the view lifecycle, so it is
                    // cancelled with the view. The adapter call below does not wait for it to
                    // finish.
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            Timber.i("Current Thread Global : ${Thread.currentThread().name}")
                            val userPostList = value.data?.postDataHolder?.posts
                            preloadImages(fragment, userPostList, requestManager)

                        }
                    }
                    initUserPostsAdapter(value.data?.postDataHolder?.posts, currentPage)
                }

            }
            Status.Error -> {
                with (fragment) {
                    isInProgress = false
                    binding.dataLoaderImage.visibility = View.GONE
                    binding.loaderImage.visibility = View.GONE
                }

            }
            Status.Loading -> {
                fragment.isInProgress = true
            }


            else -> {}
        }
    }

}
