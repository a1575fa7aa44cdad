/*
 * Gives search screens one place to start discover tiles, trending tags, most popular tags,
 * autosuggest and featured players requests, and to reach the LiveData each result arrives on. The
 * request methods return nothing, so screens see results only by observing the matching stream.
 * Four of these requests go to a search repository, while the featured players request and its
 * observer go to a user posts repository.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.homepage.HomepageFeaturedPlayersResponse
import com.prinono.fruitlabapp.model.search.AutoSearchResponse
import com.prinono.fruitlabapp.model.search.DiscoverTilesResponse
import com.prinono.fruitlabapp.model.search.TrendingTagsResponse
import com.prinono.fruitlabapp.repository.SearchRepository
import com.prinono.fruitlabapp.repository.UserPostsRepository

class SearchViewModel : ViewModel() {

    /************************************
     * ************* Repositories ******
     * *********************************
     */

    private val searchRepository: SearchRepository by lazy {
        // Built on first access, whether that comes from a request or an observe call. The default
        // lazy mode is synchronized, so concurrent first calls still share one instance.
        SearchRepository()
    }

    private val userRepository: UserPostsRepository by lazy {
        UserPostsRepository()
    }

    /************************************
     * ************* APIs Calls ********
     * *********************************
     */

    fun getHomepageFeaturedPlayers() {
        userRepository.getHomepageFeaturedPlayers()
    }

    fun getDiscoverTiles(token: String) {
        searchRepository.getDiscoverTiles(token)
    }

    fun getTrendingTags() {
        searchRepository.getTrendingTags()
    }

    fun getMostPopularTags() {
        searchRepository.getMostPopularTags()
    }

    /**
     * Passes the raw text straight on with no trimming, length check or debouncing, so every call
     * reaches the repository.
     */
    fun getAutoSuggestAll(searchText: String) {
        searchRepository.getAutoSuggestAll(searchText)
    }

    /************************************
     * ************* Observer ********
     * *********************************
     */
    fun observeDiscoverTilesResponse(): MutableLiveData<Resource<DiscoverTilesResponse>> {
        return searchRepository.observeDiscoverTilesResponse()
    }

    fun observeTrendingTagsResponse(): MutableLiveData<Resource<TrendingTagsResponse>> {
        return searchRepository.observeTrendingTagsResponse()
    }

    fun observeMostPopularTagsResponse(): MutableLiveData<Resource<TrendingTagsResponse>> {
        return searchRepository.observeMostPopularTagsResponse()
    }

    fun observeAutoSearchResponse(): MutableLiveData<Resource<AutoSearchResponse>> {
        return searchRepository.observeAutoSearchResponse()
    }

    fun observeHomepageFeaturedPlayersResponse(): MutableLiveData<Resource<HomepageFeaturedPlayersResponse>> {
        return userRepository.observeHomepageFeaturedPlayersResponse()
    }
}
