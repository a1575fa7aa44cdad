/*
 * Reacts to each user-posts Resource by writing paging and progress flags directly into the
 * profile fragment and toggling its loader views. Every emission first hides the activity's dots
 * loader dialog. On success it records page numbers, preloads images off the main thread, pauses
 * further API calls and passes the posts to the fragment's adapter. Errors only clear the loaders
 * and the progress flag.
 */
package com.prinono.fruitlabapp.view.player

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

class UserPostsResponseObserver(private val fragment: PrinonoProfileFragment) :
    Observer<Resource<UserPostsResponse>> {

    override fun onChanged(resource: Resource<UserPostsResponse>) {
        (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        when (resource.status) {
            Status.Success -> {
                fragment.isInProgress = false
                fragment.binding.swipeRefresh.isRefreshing = false
                fragment.binding.loaderImage.visibility = View.GONE
                fragment.binding.dataLoaderImage.visibility = View.GONE
                // Missing data falls back to 0 and -1, which never match, so an empty response
                // never marks the list exhausted.
                fragment.currentPage = resource.data?.postDataHolder?.currentPage ?: 0
                fragment.lastPage = resource.data?.postDataHolder?.lastPage ?: -1

                // For example, page 4 with lastPage 4 sets isNoMoreData, and nothing here clears
                // it again.
                if (fragment.currentPage == fragment.lastPage)
                    fragment.isNoMoreData = true

                // Preloading runs on the IO dispatcher inside the view lifecycle scope, so it
                // stops if the view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch{
                    withContext(Dispatchers.IO) {
                        Thread.currentThread().let {
                            Timber.i("Current Thread Global : ${it.name}")
                            preloadImages(fragment,resource.data?.postDataHolder?.posts,fragment.requestManager)
                        }
                    }
                }

                resource.data?.postDataHolder?.posts?.let {
                    if (it.size > 0) {
                        // Block further API calls for one minute
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                fragment.allowApiCall = true
                            }, 60000
                        )
                        // Set to false right away and set back to true by the main-looper callback
                        // 60000 ms later. An empty page leaves the flag unchanged.
                        fragment.allowApiCall = false
                    }
                    // Called even for an empty list, with the page number just recorded.
                    fragment.initUserPostsAdapter(it,fragment.currentPage)
                }

            }
            Status.Loading -> fragment.isInProgress = true
            Status.Error -> {
                fragment.binding.swipeRefresh.isRefreshing = false
                fragment.isInProgress = false
                fragment.binding.dataLoaderImage.visibility = View.GONE
                fragment.binding.loaderImage.visibility = View.GONE
            }
            else -> {
            }
        }
    }
}
