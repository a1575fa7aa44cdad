/*
 * Fetches paged leaderboard rankings through a Retrofit service and publishes each result as a
 * Resource on a LiveData per ranking: Followers, Views, Pips, XP, Chains, and a generic ranking
 * chosen by a type string. Every fetch method follows the same path: it posts Loading, enqueues an
 * asynchronous call, and in the callback either posts Success or Error. On success with a page
 * other than 1, the previously cached users are put in front of the new page's users, so the list
 * grows page by page. Each ranking keeps its own cached response, so pages of one ranking must be
 * requested in order and each must finish before the next. Callers read results through the
 * observe methods, which return the same LiveData instances the fetch methods post to.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.leaderBoard.LeadersBoardResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LeaderBoardAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class LeaderBoardRepository {
    /**
     * Null when RetrofitClient.getClient() returns null; then every fetch method posts Loading but
     * enqueues nothing, so observers stay in the Loading state.
     */
    private val leaderBoardAPIService: LeaderBoardAPIService?
    private var ldLeaderBoardFollowers = MutableLiveData<Resource<LeadersBoardResponse>>()
    private var ldLeaderBoardViews = MutableLiveData<Resource<LeadersBoardResponse>>()
    private var ldLeaderBoardPips = MutableLiveData<Resource<LeadersBoardResponse>>()
    private var ldLeaderBoardXp = MutableLiveData<Resource<LeadersBoardResponse>>()
    private var ldLeaderBoardChain = MutableLiveData<Resource<LeadersBoardResponse>>()
    private var ldLeaderBoardDataResponse = MutableLiveData<Resource<LeadersBoardResponse>>()
    /**
     * The last successful response for the ranking after merging, holding every user loaded so
     * far; the next page's users are appended after these.
     */
    private var leadersBoardFollowersResponse: LeadersBoardResponse? = null
    private var leadersBoardViewsResponse: LeadersBoardResponse? = null
    private var leadersBoardPipsResponse: LeadersBoardResponse? = null
    private var leadersBoardXpResponse: LeadersBoardResponse? = null
    private var leadersBoardChainResponse: LeadersBoardResponse? = null
    private var leadersBoardDataForResponse: LeadersBoardResponse? = null


    /**
     * The service is created once per repository, so all six fetch methods share one API client.
     */
    init {
        val retrofitService: Retrofit? = RetrofitClient.getClient()
        leaderBoardAPIService = retrofitService?.create(LeaderBoardAPIService::class.java)
    }

    /**
     * Merge example: page 1 returns users A,B and is cached; page 2 returns C,D, and addAll(0,
     * cached) gives A,B,C,D, which becomes the new cache. Page 3 returning E then yields
     * A,B,C,D,E. Requesting the same page twice repeats its users.
     */
    fun getLeaderBoardFollowers(page: Int) {
        ldLeaderBoardFollowers.postValue(Resource.Loading())
        leaderBoardAPIService?.getLeaderBoardFollowers(page)?.enqueue(object :
            Callback<LeadersBoardResponse> {
            // Covers transport failures such as no network; the Throwable is dropped and observers
            // get a fixed message.
            override fun onFailure(call: Call<LeadersBoardResponse>, t: Throwable) {
                ldLeaderBoardFollowers.postValue(Resource.Error("Something went wrong"))
            }

            override fun onResponse(
                call: Call<LeadersBoardResponse>,
                response: Response<LeadersBoardResponse>
            ) {
                // The try block catches errors in the callback itself, such as an error body that
                // is not JSON or has no "Message" field, and turns them into the generic Error
                // instead of a crash.
                try {
                    if (response.isSuccessful) {
                        // Page 1 skips the merge and its body replaces the cache, so requesting
                        // page 1 is how the accumulated list is reset.
                        if (leadersBoardFollowersResponse != null && page != 1) {
                            leadersBoardFollowersResponse?.leadersBoardData?.leaderBoardUsers?.let {
                                // The new page's user list must be mutable for the insert at index
                                // 0. If the body or its users list is null, nothing is merged.
                                response.body()?.leadersBoardData?.leaderBoardUsers?.addAll(
                                    0, it
                                )
                            }
                        }
                        // The cache is stored after the merge, so it holds the whole list so far
                        // rather than only this page. A null body clears the cache and is posted
                        // as Success(null).
                        leadersBoardFollowersResponse = response.body()
                        ldLeaderBoardFollowers.postValue(Resource.Success(response.body()))
                    } else {
                        // The error body is read as a string and parsed as a JSON object. If there
                        // is no body, fromJson gets null and returns null, and the get call below
                        // throws into the catch.
                        val obj =
                            Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        // The server's "Message" text goes straight to observers. A missing field
                        // makes get return null and ends in the generic error.
                        ldLeaderBoardFollowers.postValue(Resource.Error(obj.get("Message").asString))
                    }
                } catch (e: Exception) {
                    ldLeaderBoardFollowers.postValue(Resource.Error("Something went wrong"))
                }

            }

        })

    }

    /**
     * Same flow as the followers fetch, with its own LiveData and cache, so paging views does not
     * affect the followers list.
     */
    fun getLeaderBoardViews(page: Int) {
        ldLeaderBoardViews.postValue(Resource.Loading())
        leaderBoardAPIService?.getLeaderBoardViews(page)?.enqueue(object :
            Callback<LeadersBoardResponse> {
            override fun onFailure(call: Call<LeadersBoardResponse>, t: Throwable) {
                ldLeaderBoardViews.postValue(Resource.Error("Something went wrong"))
            }

            override fun onResponse(
                call: Call<LeadersBoardResponse>,
                response: Response<LeadersBoardResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        // As with followers, any page other than 1 is merged onto whatever views
                        // response is cached when this callback runs.
                        if (leadersBoardViewsResponse != null && page != 1) {
                            leadersBoardViewsResponse?.leadersBoardData?.leaderBoardUsers?.let {
                                response.body()?.leadersBoardData?.leaderBoardUsers?.addAll(
                                    0, it
                                )
                            }
                        }
                        leadersBoardViewsResponse = response.body()
                        ldLeaderBoardViews.postValue(Resource.Success(response.body()))
                    } else {
                        val obj =
                            Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldLeaderBoardViews.postValue(Resource.Error(obj.get("Message").asString))
                    }
                } catch (e: Exception) {
                    ldLeaderBoardViews.postValue(Resource.Error("Something went wrong"))
                }
            }
        })

    }

    /**
     * Calls the service's pips-earned endpoint; results and paging state stay separate from the
     * other rankings.
     */
    fun getLeaderBoardPips(page: Int) {
        ldLeaderBoardPips.postValue(Resource.Loading())
        leaderBoardAPIService?.getLeaderBoardPipsEarned(page)?.enqueue(object :
            Callback<LeadersBoardResponse> {
            override fun onFailure(call: Call<LeadersBoardResponse>, t: Throwable) {
                ldLeaderBoardPips.postValue(Resource.Error("Something went wrong"))
            }

            override fun onResponse(
                call: Call<LeadersBoardResponse>,
                response: Response<LeadersBoardResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        // Merges onto the cached pips list only when a previous page exists and
                        // this is not page 1.
                        if (leadersBoardPipsResponse != null && page != 1) {
                            leadersBoardPipsResponse?.leadersBoardData?.leaderBoardUsers?.let {
                                response.body()?.leadersBoardData?.leaderBoardUsers?.addAll(
                                    0, it
                                )
                            }
                        }
                        leadersBoardPipsResponse = response.body()
                        ldLeaderBoardPips.postValue(Resource.Success(response.body()))
                    } else {
                        val obj =
                            Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldLeaderBoardPips.postValue(Resource.Error(obj.get("Message").asString))
                    }
                } catch (e: Exception) {
                    ldLeaderBoardPips.postValue(Resource.Error("Something went wrong"))
                }
            }
        })

    }

    /**
     * Fetches the XP ranking with the same Loading, merge and Success steps as the other rankings.
     */
    fun getLeaderBoardXp(page: Int) {
        ldLeaderBoardXp.postValue(Resource.Loading())
        leaderBoardAPIService?.getLeaderBoardXPs(page)?.enqueue(object :
            Callback<LeadersBoardResponse> {
            override fun onFailure(call: Call<LeadersBoardResponse>, t: Throwable) {
                ldLeaderBoardXp.postValue(Resource.Error("Something went wrong"))
            }

            override fun onResponse(
                call: Call<LeadersBoardResponse>,
                response: Response<LeadersBoardResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        if (leadersBoardXpResponse != null && page != 1) {
                            leadersBoardXpResponse?.leadersBoardData?.leaderBoardUsers?.let {
                                response.body()?.leadersBoardData?.leaderBoardUsers?.addAll(
                                    0, it
                                )
                            }
                        }
                        leadersBoardXpResponse = response.body()
                        ldLeaderBoardXp.postValue(Resource.Success(response.body()))
                    } else {
                        val obj =
                            Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        // The server's message is taken from the "Message" field, and a missing
                        // field or unparsable body falls to the catch below.
                        ldLeaderBoardXp.value = Resource.Error(obj.get("Message").asString)
                    }
                } catch (e: Exception) {
                    ldLeaderBoardXp.postValue(Resource.Error("Something went wrong"))
                }
            }
        })

    }

    /**
     * Fetches the chains ranking with its own LiveData and cache, paged the same way as the
     * others.
     */
    fun getLeaderBoardChains(page: Int) {
        ldLeaderBoardChain.postValue(Resource.Loading())
        leaderBoardAPIService?.getLeaderBoardChains(page)?.enqueue(object :
            Callback<LeadersBoardResponse> {
            override fun onFailure(call: Call<LeadersBoardResponse>, t: Throwable) {
                ldLeaderBoardChain.postValue(Resource.Error("Something went wrong"))
            }

            override fun onResponse(
                call: Call<LeadersBoardResponse>,
                response: Response<LeadersBoardResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        // Page 1 replaces the cached chains list; later pages extend it.
                        if (leadersBoardChainResponse != null && page != 1) {
                            leadersBoardChainResponse?.leadersBoardData?.leaderBoardUsers?.let {
                                response.body()?.leadersBoardData?.leaderBoardUsers?.addAll(
                                    0, it
                                )
                            }
                        }

                        leadersBoardChainResponse = response.body()
                        ldLeaderBoardChain.postValue(Resource.Success(response.body()))
                    } else {
                        val obj =
                            Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldLeaderBoardChain.postValue(Resource.Error(obj.get("Message").asString))
                    }
                } catch (e: Exception) {
                    ldLeaderBoardChain.postValue(Resource.Error("Something went wrong"))
                }
            }
        })

    }

    /**
     * The type string is passed to the service along with the page. There is only one cache for
     * every type, so callers should request page 1 when switching types; otherwise users from the
     * previous type are put ahead of the new type's page.
     */
    fun getLeaderBoardDataFor(page: Int, type: String) {
        ldLeaderBoardDataResponse.postValue(Resource.Loading())
        leaderBoardAPIService?.getLeaderBoardFor(page, type)?.enqueue(object :
            Callback<LeadersBoardResponse> {
            override fun onFailure(call: Call<LeadersBoardResponse>, t: Throwable) {
                ldLeaderBoardDataResponse.postValue(Resource.Error("Something went wrong"))
            }

            override fun onResponse(
                call: Call<LeadersBoardResponse>,
                response: Response<LeadersBoardResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        // The merge is keyed only on the page number, not on type.
                        if (leadersBoardDataForResponse != null && page != 1) {
                            leadersBoardDataForResponse?.leadersBoardData?.leaderBoardUsers?.let {
                                response.body()?.leadersBoardData?.leaderBoardUsers?.addAll(
                                    0, it
                                )
                            }
                        }

                        // Stored whatever the type, so it becomes the prefix for the next page of
                        // any type.
                        leadersBoardDataForResponse = response.body()
                        ldLeaderBoardDataResponse.postValue(Resource.Success(response.body()))
                    } else {
                        val obj =
                            Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldLeaderBoardDataResponse.postValue(Resource.Error(obj.get("Message").asString))
                    }
                } catch (e: Exception) {
                    ldLeaderBoardDataResponse.postValue(Resource.Error("Something went wrong"))
                }
            }
        })

    }

    /**
     * Returns the live instance rather than a copy, so observers receive every later post from
     * getLeaderBoardFollowers, including Loading before each page.
     */
    fun observeFollowersStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return this.ldLeaderBoardFollowers
    }

    /**
     * Observers receive Loading, Success or Error for each views request in the order they are
     * posted.
     */
    fun observeViewsStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return this.ldLeaderBoardViews
    }

    /**
     * Returns the pips LiveData; its Success value holds all pips users loaded so far.
     */
    fun observePipStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return this.ldLeaderBoardPips
    }

    /**
     * Returns the XP LiveData that getLeaderBoardXp writes to.
     */
    fun observeXpStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return this.ldLeaderBoardXp
    }

    /**
     * Returns the chains LiveData; its value resets to page 1's users whenever page 1 is
     * requested.
     */
    fun observeChainStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return this.ldLeaderBoardChain
    }

    /**
     * Results for every type arrive on this single LiveData, so observers cannot tell from the
     * value alone which type it belongs to.
     */
    fun observeLeaderBoardDataForStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return this.ldLeaderBoardDataResponse
    }
}
