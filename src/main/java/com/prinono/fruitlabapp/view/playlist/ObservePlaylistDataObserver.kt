/*
 * Reacts to each result of a playlist page load by updating the fragment's paging state, progress
 * flag and loading views. On success it records the current and last page, hides the loaders,
 * preloads the post images on an IO thread in the view's lifecycle scope, pauses API calls and
 * gives the posts to the fragment's adapter. On error it clears the progress flag and hides the
 * loaders, and on loading it sets the flag. Results that arrive while the fragment is not added
 * are ignored.
 */
package com.prinono.fruitlabapp.view.playlist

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

internal class ObservePlaylistDataObserver(private val playlistFragment: PlayerPlaylistFragment) :
    Observer<Resource<UserPostsResponse>> {
    override fun onChanged(userPostsResponseResource: Resource<UserPostsResponse>) {
        // This guard matters because requireActivity throws when the fragment is not attached to
        // an activity.
        if (playlistFragment.isAdded) {
            when (userPostsResponseResource.status) {
                Status.Success -> {
                    playlistFragment.binding.swipeRefresh.isRefreshing = false
                    playlistFragment.isInProgress = false
                    // Missing page info defaults current to 0 and last to -1, so the two can never
                    // be equal and isNoMoreData stays unchanged.
                    playlistFragment.currentPage =
                        userPostsResponseResource.data?.postDataHolder?.currentPage ?: 0
                    playlistFragment.lastPage =
                        userPostsResponseResource.data?.postDataHolder?.lastPage ?: -1
                    playlistFragment.binding.dataLoaderImage.visibility = View.GONE
                    // Only the first page dismisses the activity's dots loader dialog; later pages
                    // show no dialog to dismiss here.
                    if (playlistFragment.currentPage == 1) {
                        (playlistFragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    }
                    // With current 3 and last 3, paging is marked finished; this flag is only ever
                    // set to true here, never reset.
                    if (playlistFragment.currentPage == playlistFragment.lastPage) {
                        playlistFragment.isNoMoreData = true
                    }
                    // Launching in the view's lifecycle scope cancels the preload when the view is
                    // destroyed, and withContext moves it off the main thread.
                    playlistFragment.viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            val t = Thread.currentThread()
                            Timber.i("Current Thread Global : " + t.name)
                            preloadImages(playlistFragment, userPostsResponseResource.data?.postDataHolder?.posts,playlistFragment.requestManager!!)
                        }
                    }
                    val posts = userPostsResponseResource.data?.postDataHolder?.posts
                    if (posts != null) {
                        if (posts.isNotEmpty()) {
                            // Block further API calls for a minute after a non-empty page
                            val mainHandler = Handler(Looper.getMainLooper())
                            // The delayed reset is queued before the flag is cleared, so
                            // allowApiCall is false now and becomes true again 60000 ms later.
                            mainHandler.postDelayed({ playlistFragment.allowApiCall = true }, 60000L)
                            playlistFragment.allowApiCall = false
                        }
                        // An empty list still reaches the adapter along with the page number,
                        // while a null list skips it.
                        playlistFragment.initUserPostsAdapter(userPostsResponseResource.data?.postDataHolder?.posts,playlistFragment.currentPage)
                    }
                }
                // Error leaves swipeRefresh and the paging fields as they were.
                Status.Error -> {
                    playlistFragment.isInProgress = false
                    playlistFragment.binding.dataLoaderImage.visibility = View.GONE
                    (playlistFragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                Status.Loading -> playlistFragment.isInProgress = true
                else -> {}
            }
        }
    }
}
