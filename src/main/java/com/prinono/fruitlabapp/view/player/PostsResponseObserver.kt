/*
 * Turns paged user-post results into state on the posts grid fragment: loading flags, page
 * counters, loader visibility and the adapter contents. Each update first hides the activity's
 * dots loader dialog, which casts the fragment's activity to BaseActivity.
 */
package com.prinono.fruitlabapp.view.player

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

class PostsResponseObserver(private val fragment: PlayersPostsGridTabFragment) :
    Observer<Resource<UserPostsResponse>> {

    override fun onChanged(resource: Resource<UserPostsResponse>) {
        (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        when (resource.status) {
            // Loading only sets the progress flag and leaves every loader view as it is.
            Status.Loading -> {
                fragment.isInProgress = true
            }
            Status.Success -> {
                fragment.isInProgress = false
                fragment.binding.rvUserPosts.visibility = View.VISIBLE
                fragment.binding.loaderImage.visibility = View.GONE
                // With no post holder, currentPage becomes 0 and lastPage becomes -1, so the check
                // below fails and isNoMoreData keeps its old value.
                fragment.currentPage = resource.data?.postDataHolder?.currentPage ?: 0
                fragment.lastPage = resource.data?.postDataHolder?.lastPage ?: -1
                fragment.binding.dataLoaderImage.visibility = View.GONE
                // isNoMoreData is only set true here and is never cleared by this observer.
                if (fragment.currentPage == fragment.lastPage) {
                    fragment.isNoMoreData = true
                }

                // Preload post images off the main thread
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view lifecycle scope, so preloading stops when the fragment's
                    // view is destroyed.
                    withContext(Dispatchers.IO) {
                        val currentFragmentThread = Thread.currentThread()
                        Timber.i("Current Thread Global : ${currentFragmentThread.name}")
                        fragment.preloadImages(
                            resource.data?.postDataHolder?.posts,
                            fragment.requestManager
                        )
                    }
                }

                // Runs at once on the calling thread without waiting for the image preload above.
                fragment.initUserPostsAdapter(
                    resource.data?.postDataHolder?.posts,
                    fragment.currentPage
                )
            }
            // Error hides both loaders but leaves the list visibility and page counters unchanged.
            Status.Error -> {
                fragment.isInProgress = false
                fragment.binding.dataLoaderImage.visibility = View.GONE
                fragment.binding.loaderImage.visibility = View.GONE
            }
            else -> Unit
        }
    }
}
