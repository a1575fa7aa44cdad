/*
 * Fetches game lists, genre filters, a single game's page, a game's players and a rating
 * submission through GamesAPIService, and turns each Retrofit reply into a Resource state on a
 * MutableLiveData. Four of the requests write to LiveData fields created once in init and handed
 * out by the observe methods, so callers observe those instances and trigger requests whenever
 * they like. Each trigger posts Loading, then the asynchronous callback posts Success or Error.
 * giveRatingToGame instead returns a fresh LiveData per call. Every callback sorts replies the
 * same way: an HTTP success with success 1 or 0, an HTTP failure read through the error body's
 * "Message" field, or a fixed fallback text.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.games.GamePageResponse
import com.prinono.fruitlabapp.model.games.GamePlayersResponse
import com.prinono.fruitlabapp.model.games.GamesGenreResponse
import com.prinono.fruitlabapp.model.games.GetGamesResponse
import com.prinono.fruitlabapp.model.games.RateGameResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.GamesAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GamesPageRepository {

    /**
     * Shared result holders: every call to the matching request method reuses the same instance. A
     * newer request's states therefore overwrite an older one's, and observers end with whichever
     * reply arrives last.
     */
    private lateinit var ldGetGamesResponse : MutableLiveData<Resource<GetGamesResponse>>
    private lateinit var ldGamesGenreResponse : MutableLiveData<Resource<GamesGenreResponse>>
    private lateinit var ldOpenGamePageResponse : MutableLiveData<Resource<GamePageResponse>>
    private lateinit var ldGamePlayersResponse : MutableLiveData<Resource<GamePlayersResponse>>
    /**
     * Null when RetrofitClient.getClient() returns null; the ?. chains below then skip the call
     * entirely, so each request method posts Loading and nothing after it.
     */
    private val gamesAPIService = RetrofitClient.getClient()?.create(GamesAPIService::class.java)

    /**
     * Assigned here once, before any method can run, so the lateinit fields are always initialised
     * when read.
     */
    init {
        ldOpenGamePageResponse = MutableLiveData()
        ldGetGamesResponse = MutableLiveData()
        ldGamesGenreResponse = MutableLiveData()
        ldGamePlayersResponse = MutableLiveData()
    }

    fun getGames(
        page: Int,
        searchText: String,
        sortBy: String,
        gameGenreId : String,
        token: String
    ) {

        // Posted before the request is enqueued, so observers switch to a loading state ahead of
        // any result.
        ldGetGamesResponse.postValue(Resource.Loading())

        // enqueue returns at once; the outcome arrives only through one of the two callback
        // methods below.
        gamesAPIService?.getGames(page,searchText,sortBy,gameGenreId,token)?.enqueue(
            object : Callback<GetGamesResponse> {
                // Reached for transport-level failures such as no connection or a body that cannot
                // be converted; the Throwable is dropped and a fixed message is posted instead.
                override fun onFailure(call: Call<GetGamesResponse>, t: Throwable) {
                    ldGetGamesResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<GetGamesResponse>,
                    response: Response<GetGamesResponse>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // An HTTP 2xx reply is split on the body's success flag: 1 gives
                            // Success with the whole body, and 0 gives Error with the body's
                            // message or an empty string. Any other value, or a null body, posts
                            // nothing, which leaves observers on Loading.
                            if (response.body()?.success == 1) {
                                ldGetGamesResponse.postValue(Resource.Success(response.body()!!))
                            } else if (response.body()?.success == 0) {
                                ldGetGamesResponse.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            // A non-2xx reply is read as a JSON object with a string field
                            // "Message", so {"Message":"Invalid token"} posts Error("Invalid
                            // token"). A missing error body, a missing field or non-JSON text
                            // throws and lands in the catch below.
                            val gson = Gson()
                            val jsonElement = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldGetGamesResponse.postValue(Resource.Error(jsonElement.get("Message").asString, null))
                        }
                    } catch (e: Exception) {
                        ldGetGamesResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }

    /**
     * Takes no parameters and no token, and reports through ldGamesGenreResponse using the same
     * success and error rules as getGames.
     */
    fun getGameGenresFilter(){
        ldGamesGenreResponse.postValue(Resource.Loading())
        gamesAPIService?.getGameGenresFilter()?.enqueue(object : Callback<GamesGenreResponse>{
            override fun onFailure(call: Call<GamesGenreResponse>, t: Throwable) {
                ldGamesGenreResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(call: Call<GamesGenreResponse>, response: Response<GamesGenreResponse>) {
                try {
                    if (response.isSuccessful) {
                        if (response.body()?.success == 1) {
                            ldGamesGenreResponse.postValue(Resource.Success(response.body()!!))
                        } else if (response.body()?.success == 0) {
                            ldGamesGenreResponse.value = Resource.Error(response.body()?.message ?: "", null)
                        }
                    } else {
                        val gson = Gson()
                        val jsonElement = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldGamesGenreResponse.postValue(Resource.Error(jsonElement.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldGamesGenreResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Loads one game's page; its states go to ldOpenGamePageResponse, which is read through
     * observeOpenGamePageResponse.
     */
    fun openGamePage(
        gameId : String,
        token: String
    ) {

        ldOpenGamePageResponse.postValue(Resource.Loading())

        gamesAPIService?.openGamePage(gameId,token)?.enqueue(
            object : Callback<GamePageResponse> {
                override fun onFailure(call: Call<GamePageResponse>, t: Throwable) {
                    ldOpenGamePageResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<GamePageResponse>,
                    response: Response<GamePageResponse>
                ) {
                    try {
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldOpenGamePageResponse.postValue(Resource.Success(response.body()!!))
                            } else if (response.body()?.success == 0) {
                                ldOpenGamePageResponse.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            val gson = Gson()
                            val jsonElement = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldOpenGamePageResponse.postValue(Resource.Error(jsonElement.get("Message").asString, null))
                        }
                    } catch (e: Exception) {
                        ldOpenGamePageResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }

    /**
     * Sends only the game id, with no token, and reports through ldGamePlayersResponse.
     */
    fun getGamesPlayers(gameId : String){

        ldGamePlayersResponse.postValue(Resource.Loading())
        gamesAPIService?.getGamesPlayers(gameId)?.enqueue(object : Callback<GamePlayersResponse>{
            override fun onFailure(call: Call<GamePlayersResponse>, t: Throwable) {
                ldGamePlayersResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<GamePlayersResponse>,
                response: Response<GamePlayersResponse>
            ){
                try {
                    if (response.isSuccessful) {
                        if (response.body()?.success == 1) {
                            ldGamePlayersResponse.postValue(Resource.Success(response.body()!!))
                        } else if (response.body()?.success == 0) {
                            ldGamePlayersResponse.value = Resource.Error(response.body()?.message ?: "", null)
                        }
                    } else {
                        val gson = Gson()
                        val jsonElement = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldGamePlayersResponse.postValue(Resource.Error(jsonElement.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldGamePlayersResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

        })
    }

    /**
     * Unlike the other requests, builds a new LiveData on each call and returns it, so each
     * rating's states stay separate and the caller must observe the returned instance. The token
     * gets a "bearer " prefix here, so "abc" is sent as "bearer abc"; the other methods pass the
     * token unchanged.
     */
    fun giveRatingToGame(
        token : String,
        gameId : String,
        rating : Int,
    ) : MutableLiveData<Resource<RateGameResponse>>{

        val authToken = "bearer $token"
        val ldRateGameResponse : MutableLiveData<Resource<RateGameResponse>> = MutableLiveData()

        // Posted on the new instance before it is returned. An observer attached afterwards still
        // receives the latest value, whether that is Loading or a result.
        ldRateGameResponse.postValue(Resource.Loading())

        gamesAPIService?.giveRatingToGame(authToken,gameId,rating)?.enqueue(
            object : Callback<RateGameResponse> {
                override fun onFailure(call: Call<RateGameResponse>, t: Throwable) {
                    ldRateGameResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<RateGameResponse>,
                    response: Response<RateGameResponse>
                ) {
                    try {
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldRateGameResponse.postValue(Resource.Success(response.body()!!))
                            } else if (response.body()?.success == 0) {
                                ldRateGameResponse.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            val gson = Gson()
                            val jsonElement = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldRateGameResponse.postValue(Resource.Error(jsonElement.get("Message").asString, null))
                        }
                    } catch (e: Exception) {
                        ldRateGameResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
        return ldRateGameResponse
    }

    /**
     * These return the mutable fields themselves, so observers attach to the very instances the
     * request methods post to.
     */
    fun observeGetGamesResponse() : MutableLiveData<Resource<GetGamesResponse>> = ldGetGamesResponse

    fun observeGamesGenreResponse() : MutableLiveData<Resource<GamesGenreResponse>> = ldGamesGenreResponse

    fun observeOpenGamePageResponse() : MutableLiveData<Resource<GamePageResponse>> = ldOpenGamePageResponse

    fun observeGamePlayersResponse() : MutableLiveData<Resource<GamePlayersResponse>> = ldGamePlayersResponse
}
