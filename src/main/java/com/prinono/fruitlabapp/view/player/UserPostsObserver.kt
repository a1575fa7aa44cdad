/*
 * Reacts to each update of the user-posts request and moves PlayersPostsTabFragment between its
 * loading, loaded and failed states. Loading only raises isInProgress. Success records the page
 * numbers, flags the end of paging, preloads post images off the main thread and rebuilds the list
 * adapter. Error clears the progress flag and hides both loaders.
 */
package com.prinono.fruitlabapp.view.player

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

internal class UserPostsObserver(private val owner: PlayersPostsTabFragment) : Observer<Resource<UserPostsResponse>> {
        override fun onChanged(liveResource: Resource<UserPostsResponse>) {
            // The dots loader dialog is hidden for every status, including Loading.
            owner.hideDotsLoadersDialog()
            when (liveResource.status) {
                Status.Loading -> {
                    owner.isInProgress = true
                }

                Status.Success -> {
                    owner.isInProgress = false
                    owner.binding.rvUserPosts.setVisibility(View.VISIBLE)
                    owner.binding.loaderImage.setVisibility(View.GONE)
                    owner.currentPage = liveResource.data?.postDataHolder?.currentPage ?: 0
                    // When the holder is missing, the defaults 0 and -1 never match, so
                    // isNoMoreData is not raised. With currentPage 3 and lastPage 3 it is set, and
                    // nothing here resets it to false.
                    owner.lastPage = liveResource.data?.postDataHolder?.lastPage ?: -1
                    owner.binding.dataLoaderImage.setVisibility(View.GONE)
                    if (owner.currentPage == owner.lastPage) {
                        owner.isNoMoreData = true
                    }
                    // The preload runs on the IO dispatcher in the view's scope, and the adapter
                    // below is built without waiting for it to finish.
                    owner.viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            Timber.i("Current Thread Global : ${Thread.currentThread().name}")
                            preloadImages(owner,liveResource.data?.postDataHolder?.posts, requestManager = owner.requestManager)
                        }
                    }
                    val posts = liveResource.data?.postDataHolder?.posts
                    // INVISIBLE hides the filter for an empty or null list while keeping its
                    // layout space.
                    owner.binding.spinnerFilter.setVisibility(if (!posts.isNullOrEmpty()){
                        View.VISIBLE
                    } else View.INVISIBLE)

                    // posts may be null here and is passed on unchanged.
                    owner.initUserPostsAdapter(posts, owner.currentPage)
                }

                Status.Error -> {
                    owner.isInProgress = false
                    owner.binding.dataLoaderImage.setVisibility(View.GONE)
                    owner.binding.loaderImage.setVisibility(View.GONE)
                }
                else -> {}
            }
        }
    }
