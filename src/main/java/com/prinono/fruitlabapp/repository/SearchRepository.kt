/*
 * Fetches search-screen data from a Retrofit service and publishes each outcome as a Resource on a
 * LiveData: discover tiles for a token, trending tags, most popular tags, and auto-suggest results
 * for typed text. Each fetch method posts Loading, enqueues the call, and its callback maps the
 * reply to Success, a server-reported Error or a generic error. Callers start work through the get
 * methods and read results by observing the LiveData from the matching observe method. Only
 * auto-suggest shares a request counter between the method and its callbacks, which it uses to
 * tell stale replies from current ones.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.search.AutoSearchResponse
import com.prinono.fruitlabapp.model.search.DiscoverTilesResponse
import com.prinono.fruitlabapp.model.search.TrendingTagsResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.SearchAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each endpoint has one LiveData that all callers share. A newer request's result replaces the
 * older one. Only auto-suggest drops responses from requests that a newer one has superseded.
 */
class SearchRepository {
    /**
     * Built once per repository instance; if the client factory yields null, every fetch below
     * skips the network call, and its LiveData is left holding the Loading it just posted.
     */
    private val searchAPIService = RetrofitClient.getClient()?.create(SearchAPIService::class.java)

    private var ldDiscoverTilesResponse = MutableLiveData<Resource<DiscoverTilesResponse>>()
    private var ldTrendingTagsResponse = MutableLiveData<Resource<TrendingTagsResponse>>()
    /**
     * Lazy, so this LiveData is created on first use by either getMostPopularTags or
     * observeMostPopularTagsResponse; both reach the same instance.
     */
    private val ldMostPopularTagsResponse by lazy { MutableLiveData<Resource<TrendingTagsResponse>>() }
    private var ldAutoSearchResponse = MutableLiveData<Resource<AutoSearchResponse>>()
    /**
     * Each auto-suggest call raises this value and its callbacks compare against it; volatile so a
     * callback reads the latest value written by any thread.
     */
    @Volatile
    private var autoSearchRequestId = 0

    /**
     * The token is passed straight to the service call; nothing here checks it, so an empty or
     * expired token surfaces only through the server's error reply.
     */
    fun getDiscoverTiles(
        token: String
    ) {
        // Loading goes out before the call is enqueued so observers can show progress until a
        // callback replaces it.
        ldDiscoverTilesResponse.postValue(Resource.Loading())
        searchAPIService?.getDiscoverTiles(token)?.enqueue(object :
            Callback<DiscoverTilesResponse> {
            // Transport failures such as no connection or a timeout carry no server message, so
            // the throwable is dropped and a fixed text is shown.
            override fun onFailure(call: Call<DiscoverTilesResponse>, t: Throwable) {
                ldDiscoverTilesResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<DiscoverTilesResponse>,
                response: Response<DiscoverTilesResponse>
            ) {
                // Any exception while reading the reply, including a missing error body or a
                // missing "Message" field, falls through to the catch and becomes the generic
                // error.
                try {
                    if (response.isSuccessful) {
                        val data = response.body()
                        // Only success values 1 and 0 post anything; a null body or any other
                        // value leaves the LiveData at Loading.
                        if (data?.success == 1) {
                            ldDiscoverTilesResponse.postValue(Resource.Success(data))
                        } else if (data?.success == 0) {
                            ldDiscoverTilesResponse.value =
                                Resource.Error(
                                    data.message ?: "",
                                    null,
                                    data.errorCode.toString()
                                )
                        }
                    } else {
                        // Non-2xx replies are read as a raw JSON object because their shape
                        // differs from the success model.
                        val responseBody = Gson().fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        // For an error body {"Message":"Bad token","ErrorCode":401} this posts
                        // Error("Bad token", null, "401"); without ErrorCode the code becomes "0".
                        ldDiscoverTilesResponse.postValue(
                            Resource.Error(
                                responseBody.get("Message").asString,
                                null,
                                if (responseBody.has("ErrorCode")) responseBody.get("ErrorCode").asInt.toString() else "0"
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Same text as onFailure, so observers cannot tell a parse problem from a
                    // network failure.
                    ldDiscoverTilesResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Takes no input; the reply is mapped into Resource states exactly as in getDiscoverTiles.
     */
    fun getTrendingTags() {
        ldTrendingTagsResponse.postValue(Resource.Loading())
        searchAPIService?.getTrendingTags()?.enqueue(object :
            Callback<TrendingTagsResponse> {
            override fun onFailure(call: Call<TrendingTagsResponse>, t: Throwable) {
                ldTrendingTagsResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<TrendingTagsResponse>,
                response: Response<TrendingTagsResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data?.success == 1) {
                            ldTrendingTagsResponse.postValue(Resource.Success(data))
                        } else if (data?.success == 0) {
                            ldTrendingTagsResponse.value =
                                Resource.Error(
                                    data.message ?: "",
                                    null,
                                    data.errorCode.toString()
                                )
                        }
                    } else {
                        val responseBody = Gson().fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        ldTrendingTagsResponse.postValue(
                            Resource.Error(
                                responseBody.get("Message").asString,
                                null,
                                if (responseBody.has("ErrorCode")) responseBody.get("ErrorCode").asInt.toString() else "0"
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldTrendingTagsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Reuses the TrendingTagsResponse model for its reply and maps it the same way as
     * getTrendingTags, but posts to its own LiveData so the two lists never overwrite each other.
     */
    fun getMostPopularTags() {
        ldMostPopularTagsResponse.postValue(Resource.Loading())
        searchAPIService?.getMostPopularTags()?.enqueue(object :
            Callback<TrendingTagsResponse> {
            override fun onFailure(call: Call<TrendingTagsResponse>, t: Throwable) {
                ldMostPopularTagsResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<TrendingTagsResponse>,
                response: Response<TrendingTagsResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data?.success == 1) {
                            ldMostPopularTagsResponse.postValue(Resource.Success(data))
                        } else if (data?.success == 0) {
                            ldMostPopularTagsResponse.value =
                                Resource.Error(
                                    data.message ?: "",
                                    null,
                                    data.errorCode.toString()
                                )
                        }
                    } else {
                        val responseBody = Gson().fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        ldMostPopularTagsResponse.postValue(
                            Resource.Error(
                                responseBody.get("Message").asString,
                                null,
                                if (responseBody.has("ErrorCode")) responseBody.get("ErrorCode").asInt.toString() else "0"
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldMostPopularTagsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Called for each change in the search text; earlier calls are not cancelled, only their
     * results are ignored.
     */
    fun getAutoSuggestAll(
        searchText: String
    ) {
        // The pre-increment gives each call a unique id: typing "a" then "ap" gives ids 1 and 2.
        val requestId = ++autoSearchRequestId
        ldAutoSearchResponse.postValue(Resource.Loading())
        searchAPIService?.getAutoSuggestAll(searchText)?.enqueue(object :
            Callback<AutoSearchResponse> {
            override fun onFailure(call: Call<AutoSearchResponse>, t: Throwable) {
                // A failure from a superseded call is dropped so it cannot replace the newer
                // call's Loading or result.
                if (requestId != autoSearchRequestId) return
                ldAutoSearchResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<AutoSearchResponse>,
                response: Response<AutoSearchResponse>
            ) {
                // Checked before any parsing: if the reply for "a" (id 1) arrives after "ap"
                // started (counter 2), 1 != 2 and it is ignored.
                if (requestId != autoSearchRequestId) return
                try {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data?.success == 1) {
                            ldAutoSearchResponse.postValue(Resource.Success(data))
                        } else if (data?.success == 0) {
                            ldAutoSearchResponse.value =
                                Resource.Error(
                                    data.message ?: "",
                                    null,
                                    data.errorCode.toString()
                                )
                        }
                    } else {
                        // The error body is parsed as in the other fetches. Overlapping searches
                        // share this LiveData, so only the latest request's response is posted.
                        val responseBody = Gson().fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        ldAutoSearchResponse.postValue(
                            Resource.Error(
                                responseBody.get("Message").asString,
                                null,
                                if (responseBody.has("ErrorCode")) responseBody.get("ErrorCode").asInt.toString() else "0"
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Reached only by the latest request, since the stale check above returns
                    // before the try.
                    ldAutoSearchResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Each observe method hands back the same LiveData on every call, so an observer attached
     * after a fetch still receives the latest value.
     */
    fun observeDiscoverTilesResponse() = ldDiscoverTilesResponse

    fun observeTrendingTagsResponse() = ldTrendingTagsResponse

    fun observeMostPopularTagsResponse() = ldMostPopularTagsResponse

    /**
     * Observers here see Loading for each keystroke's request and only the newest request's
     * result.
     */
    fun observeAutoSearchResponse() = ldAutoSearchResponse
}
