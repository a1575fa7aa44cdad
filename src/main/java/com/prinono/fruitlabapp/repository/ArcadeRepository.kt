/*
 * Wraps the arcade network calls in methods that return nothing and report each call's progress
 * through its own LiveData of Resource, which callers read through the observe functions near the
 * end of the class. Each fetch method first posts Resource.Loading and then enqueues an
 * asynchronous Retrofit call on the shared ArcadeAPIService. Its callback turns the outcome into a
 * Success or an Error on that same LiveData. A 2xx reply is routed by the body's success flag,
 * where 1 gives Success and 0 gives Error with the body's message. A non-2xx reply has its error
 * body parsed as JSON for a Message field, and a transport failure or any exception in this
 * handling gives the fixed text Something went wrong. A caller must therefore subscribe to the
 * matching observe function before or around the fetch to see a result, and where two methods
 * share one LiveData the later reply wins.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.arcade.AcceptResponse
import com.prinono.fruitlabapp.model.arcade.AllTimeHighScoreResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeAllReviewResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeCategoryListingResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGameByIdResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGamePlayResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGameResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeHeroesResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeMyTopScoreResponse
import com.prinono.fruitlabapp.model.arcade.ChallengeIdResponse
import com.prinono.fruitlabapp.model.arcade.ChallengesResponse
import com.prinono.fruitlabapp.model.arcade.CreateChallengeResponse
import com.prinono.fruitlabapp.model.arcade.GameStatResponse
import com.prinono.fruitlabapp.model.arcade.LeaderBoardLiveResponse
import com.prinono.fruitlabapp.model.arcade.LeaderBoardResponse
import com.prinono.fruitlabapp.model.arcade.ResultResponse
import com.prinono.fruitlabapp.model.arcade.ReviewByIdResponse
import com.prinono.fruitlabapp.model.arcade.StatsResponse
import com.prinono.fruitlabapp.model.arcade.TodayHeroResponse
import com.prinono.fruitlabapp.model.arcade.XpLeaderBoardResultResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.ArcadeAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no request state beyond its LiveData fields, so repeated calls to the same method keep
 * overwriting the same LiveData rather than producing separate results. Every fetch follows one
 * protocol: Loading first, then at most one terminal value from the callback.
 */
class ArcadeRepository {

    /**
     * Created once per repository from the client that RetrofitClient.getClient() returns. When
     * that is null the service is null and every ?.enqueue below is skipped, so each fetch method
     * then leaves only its Loading value posted and never follows it with Success or Error.
     */
    private val arcadeAPIService = RetrofitClient.getClient()?.create(ArcadeAPIService::class.java)

    /**
     * Written by getArcadeHomePageGames and handed out by observerArcadeHomeGamesResponse. Unless
     * a comment says otherwise, each private LiveData below is filled by exactly one fetch method
     * and returned by exactly one observe function.
     */
    private val ldArcadeHomeGamesResponse = MutableLiveData<Resource<ArcadeGameResponse>>()
    /**
     * Carries the same ArcadeGameResponse type as the home and category lists, but as a separate
     * field, so a featured fetch never replaces a home or category result that a screen is
     * showing.
     */
    private val ldArcadeFeaturedGamesResponse = MutableLiveData<Resource<ArcadeGameResponse>>()
    /**
     * Every category fetch lands here whatever category was asked for, so a reply for an earlier
     * category can arrive after the Loading posted for a newer one.
     */
    private val ldArcadeCategoryGamesResponse = MutableLiveData<Resource<ArcadeGameResponse>>()
    /**
     * Filled by getArcadeGameById for the single game that was last asked for.
     */
    private val ldArcadeGameByIdResponse = MutableLiveData<Resource<ArcadeGameByIdResponse>>()
    /**
     * Shared by both getAllChallenges overloads, so the request with a token and the request
     * without one publish into the same stream and the later reply replaces the earlier one.
     */
    private val ldAllChallengeResponse = MutableLiveData<Resource<ChallengesResponse>>()
    /**
     * Errors placed here by createChallenge carry a third argument, the server's error code as
     * text, which no other challenge field besides the accept result receives.
     */
    private val ldCreateChallengeResponse = MutableLiveData<Resource<CreateChallengeResponse>>()
    private val ldUpdateChallengeResponse = MutableLiveData<Resource<ResponseModel>>()
    private val ldDeleteChallengeResponse = MutableLiveData<Resource<ResponseModel>>()
    private val ldDeclineChallengeResponse = MutableLiveData<Resource<ResponseModel>>()
    /**
     * Filled by getChallengesById with the detail of one challenge.
     */
    private val ldChallengeByIdResponse = MutableLiveData<Resource<ChallengeIdResponse>>()
    private val ldAllReviewResponse = MutableLiveData<Resource<ArcadeAllReviewResponse>>()
    private val ldReviewByIdResponse = MutableLiveData<Resource<ReviewByIdResponse>>()
    private val ldAddReviewResponse = MutableLiveData<Resource<ResponseModel>>()
    private val ldUpdateReviewResponse = MutableLiveData<Resource<ResponseModel>>()
    private val ldDeleteReviewResponse = MutableLiveData<Resource<ResponseModel>>()
    /**
     * Filled by getCategoryGameListing; it has its own model type, unlike the three game lists
     * above.
     */
    private val ldGameCategoryListingResponse = MutableLiveData<Resource<ArcadeCategoryListingResponse>>()
    /**
     * Written by both getOwnStats and getUserStats, so a screen that starts both sees only
     * whichever reply arrives last and cannot tell from the value which request produced it.
     */
    private val ldStatsResponse = MutableLiveData<Resource<StatsResponse>>()
    private val ldTodayHeroResponse = MutableLiveData<Resource<TodayHeroResponse>>()
    private val ldAllTimeHighResponse = MutableLiveData<Resource<AllTimeHighScoreResponse>>()
    /**
     * Filled by playArcadeGame; on a success 0 reply the body travels with the error as well.
     */
    private val ldArcadeGamePlayResponse = MutableLiveData<Resource<ArcadeGamePlayResponse>>()
    private val ldMyChallengeResponse = MutableLiveData<Resource<ChallengesResponse>>()
    private val ldCancelChallengeResponse = MutableLiveData<Resource<AcceptResponse>>()
    private val ldAcceptChallengeResponse = MutableLiveData<Resource<AcceptResponse>>()
    private val ldLeaderBoardListResponse = MutableLiveData<Resource<LeaderBoardResponse>>()
    private val ldResultResponse = MutableLiveData<Resource<ResultResponse>>()
    /**
     * Filled by getFeaturedChallenges, which calls the same getAllChallenges service method as the
     * overload without a token. Keeping a second field lets a featured list and a full challenge
     * list be held at the same time without overwriting each other.
     */
    private val ldFeaturedChallengeResponse = MutableLiveData<Resource<ChallengesResponse>>()
    /**
     * Filled by getXPLeaderBoardResultList.
     */
    private val ldXPLeaderBoardResultResponse = MutableLiveData<Resource<XpLeaderBoardResultResponse>>()
    /**
     * Filled by getXPLeaderBoardLiveList; it uses a different model from the result list above.
     */
    private val ldXPLeaderBoardLiveResponse = MutableLiveData<Resource<LeaderBoardLiveResponse>>()
    /**
     * GameStatResponse is also the type of the two fields that follow, but each has its own
     * writer: getGameStats here, getPlayerStats next.
     */
    private val ldGameStatsResponse = MutableLiveData<Resource<GameStatResponse>>()
    private val ldPlayerStatsResponse = MutableLiveData<Resource<GameStatResponse>>()

    /**
     * Created lazily, either on the first getMyTop5Scores call or when a caller reads it, since
     * internal makes it reachable anywhere in the module without going through
     * observeArcadeMyTopScoreResponse. The lazy delegate is synchronized by default, so only one
     * instance is ever created even if two threads touch it first.
     */
    internal val ldArcadeMyTopScoreResponse by lazy { MutableLiveData<Resource<ArcadeMyTopScoreResponse>>() }
    /**
     * Lazy like its neighbours; getGamePlayerStats fills it and observeGamePlayerStats exposes the
     * same instance.
     */
    internal val ldGamePlayerStatsResponse by lazy { MutableLiveData<Resource<GameStatResponse>>() }
    /**
     * Lazy holder for the list filled by getArcadeHeroes, the only fetch method here that takes no
     * arguments at all.
     */
    internal val ldArcadeHeroes by lazy { MutableLiveData<Resource<ArcadeHeroesResponse>>() }

    /**
     * Requests one page of home page games; page defaults to 1, so a first load needs only the
     * token. This method shows the response protocol that every fetch below repeats, so the
     * comments inside it apply to the others wherever the lines match.
     */
    fun getArcadeHomePageGames(token:String,page: Int=1) {
        // For token "abc" this builds "bearer abc". It is built even for an empty token, but the
        // call below uses it only when the token is non-empty.
        val authToken = "bearer $token"
        // Posted before the call is enqueued so observers can show progress. postValue hands the
        // value to the main thread later, so observers do not see it synchronously.
        ldArcadeHomeGamesResponse.postValue(Resource.Loading())

      // An empty token is sent as "" rather than "bearer ", so token "" sends "" and token "abc"
      // sends "bearer abc". The same guard appears in each fetch that reads public listings, while
      // fetches that act on the user's own data always send the prefixed form.
      arcadeAPIService?.getArcadeHomePageGames(if(token.isEmpty())"" else authToken, page = page)?.enqueue(object : Callback<ArcadeGameResponse> {
          // Reached when no HTTP reply was obtained, such as a lost connection or a timeout.
          // Retrofit also routes body conversion failures here. The throwable is dropped and
          // observers get only the fixed message.
          override fun onFailure(call: Call<ArcadeGameResponse>, t: Throwable) {
              ldArcadeHomeGamesResponse.postValue((Resource.Error("Something went wrong", null)))
          }

          // Retrofit's default Android callback executor runs this on the main thread. That is
          // what allows the direct value assignment in the success 0 branch, which must be called
          // from the main thread.
          override fun onResponse(call: Call<ArcadeGameResponse>, response: Response<ArcadeGameResponse>) {
              // Guards the whole handling, chiefly the error body parsing, so malformed or
              // unexpected JSON ends in the generic error instead of an exception escaping the
              // callback.
              try {

                  // isSuccessful is true for HTTP codes 200 to 299 only. The server's own success
                  // flag inside the body is checked separately, so a 200 reply can still become an
                  // Error.
                  if (response.isSuccessful) {
                      val responseBody = response.body()
                      // Only the values 1 and 0 are handled. A null body, or a flag such as 2,
                      // matches neither branch and posts nothing, so the last value observers saw
                      // is the earlier Loading.
                      if (responseBody?.success == 1) {
                          ldArcadeHomeGamesResponse.postValue(Resource.Success(responseBody))
                      } else if(responseBody?.success == 0) {
                          // Uses value instead of postValue, so this Error is delivered at once on
                          // the main thread with the server's message and no data.
                          ldArcadeHomeGamesResponse.value = (Resource.Error(responseBody.message, null))
                      }
                  } else {
                      // A fresh Gson per error reply; only a generic JsonObject tree is needed,
                      // not a typed model.
                      val gson = Gson()
                      // string() reads and closes the error body, so it can be read only once. If
                      // there is no error body, fromJson receives null and returns null, and the
                      // get call below then throws into the catch.
                      val errorResponse: JsonObject =
                          gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                      // The key lookup is case-sensitive. An error body {"Message":"Invalid page"}
                      // becomes the text Invalid page, while {"message":"Invalid page"} makes get
                      // return null, asString throw, and the catch post the generic text instead.
                      ldArcadeHomeGamesResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                  }

              } catch (e: Exception) {
                  // Any exception raised inside onResponse ends here, so an observer always
                  // receives a plain message and never the exception itself.
                  ldArcadeHomeGamesResponse.postValue(Resource.Error("Something went wrong", null))
              }
          }
      })
    }

    /**
     * Fetches the featured games with no paging argument. It uses the same empty-token guard and
     * reply handling as the home page fetch but publishes only to the featured LiveData.
     */
    fun getArcadeFeaturedGame(token:String) {
        val authToken = "bearer $token"
        ldArcadeFeaturedGamesResponse.postValue(Resource.Loading())
    // Same guard as the home fetch: token "" sends "", any other token sends "bearer " followed by
    // it.
    arcadeAPIService?.getArcadeFeaturedGame(if(token.isEmpty())"" else authToken)?.enqueue(object : Callback<ArcadeGameResponse> {
            override fun onFailure(call: Call<ArcadeGameResponse>, t: Throwable) {
                ldArcadeFeaturedGamesResponse.postValue(Resource.Error("Something went wrong", null))
            }
            override fun onResponse(call: Call<ArcadeGameResponse>, response: Response<ArcadeGameResponse>) {
                try {

                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldArcadeFeaturedGamesResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // As in the home fetch, a success 0 reply is set synchronously with
                            // the message and no body.
                            ldArcadeFeaturedGamesResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldArcadeFeaturedGamesResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldArcadeFeaturedGamesResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * category is forwarded unchanged and page defaults to 1. Replies for all categories share one
     * LiveData, so a caller that switches category quickly should compare the reply with the
     * category it now expects.
     */
    fun getArcadeCategoryGamesGames(token:String,category:String,page: Int=1) {
        val authToken = "bearer $token"
        ldArcadeCategoryGamesResponse.postValue(Resource.Loading())
        // The category string sits between the auth value and the named page argument in the
        // service call.
        arcadeAPIService?.getArcadeCategoriesGames(if(token.isEmpty())"" else authToken, category, page = page)?.enqueue(object : Callback<ArcadeGameResponse> {
            override fun onFailure(call: Call<ArcadeGameResponse>, t: Throwable) {
                ldArcadeCategoryGamesResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<ArcadeGameResponse>, response: Response<ArcadeGameResponse>) {
                try {

                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldArcadeCategoryGamesResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldArcadeCategoryGamesResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldArcadeCategoryGamesResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldArcadeCategoryGamesResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * id is a String forwarded as is; this method does no check on it, so an empty id still
     * reaches the server.
     */
    fun getArcadeGameById(token:String,id:String) {
        val authToken = "bearer $token"
        ldArcadeGameByIdResponse.postValue(Resource.Loading())
    // Same empty-token guard as the listing fetches, so a game can be fetched without a token.
    arcadeAPIService?.getArcadeGameById(if(token.isEmpty())"" else authToken, id)?.enqueue(object : Callback<ArcadeGameByIdResponse> {
            override fun onFailure(call: Call<ArcadeGameByIdResponse>, t: Throwable) {
                ldArcadeGameByIdResponse.postValue(Resource.Error("Something went wrong", null))
            }
            override fun onResponse(call: Call<ArcadeGameByIdResponse>, response: Response<ArcadeGameByIdResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldArcadeGameByIdResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldArcadeGameByIdResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldArcadeGameByIdResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldArcadeGameByIdResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * The overload without a token: params is forwarded as given to the service's
     * getAllChallenges, and no auth value is sent at all. It shares ldAllChallengeResponse with
     * the overload below.
     */
    fun getAllChallenges(params: HashMap<String,String>) {
        ldAllChallengeResponse.postValue(Resource.Loading())
        // Kotlin picks the service method by argument count, so this call goes to the one-argument
        // form while the overload below uses the two-argument form.
        arcadeAPIService?.getAllChallenges(params)?.enqueue(object : Callback<ChallengesResponse> {
            override fun onFailure(call: Call<ChallengesResponse>, t: Throwable) {
                ldAllChallengeResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<ChallengesResponse>, response: Response<ChallengesResponse>) {
                try {

                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldAllChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldAllChallengeResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldAllChallengeResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldAllChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Same request with an auth value. The empty-token guard applies, so token "" sends "" with
     * the params.
     */
    fun getAllChallenges(token:String,params: HashMap<String,String>) {
        val authToken = "bearer $token"
        ldAllChallengeResponse.postValue(Resource.Loading())
        // The params map is passed through by reference; the service call here does not copy it.
        arcadeAPIService?.getAllChallenges(if(token.isEmpty())"" else authToken,params)?.enqueue(object : Callback<ChallengesResponse> {
            override fun onFailure(call: Call<ChallengesResponse>, t: Throwable) {
                ldAllChallengeResponse.postValue(Resource.Error("Something went wrong", null))
            }
            override fun onResponse(call: Call<ChallengesResponse>, response: Response<ChallengesResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldAllChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldAllChallengeResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldAllChallengeResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldAllChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Calls the same service method as the getAllChallenges overload without a token, but
     * publishes to ldFeaturedChallengeResponse. Whatever makes the list featured must therefore
     * come from the entries in params.
     */
    fun getFeaturedChallenges(params: HashMap<String,String>) {
        ldFeaturedChallengeResponse.postValue(Resource.Loading())
        // The reply handling matches the other challenge list, so the two lists differ only in the
        // LiveData they fill.
        arcadeAPIService?.getAllChallenges(params)?.enqueue(object : Callback<ChallengesResponse> {
            override fun onFailure(call: Call<ChallengesResponse>, t: Throwable) {
                ldFeaturedChallengeResponse.postValue(Resource.Error("Something went wrong", null))
            }
            override fun onResponse(call: Call<ChallengesResponse>, response: Response<ChallengesResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldFeaturedChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldFeaturedChallengeResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldFeaturedChallengeResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldFeaturedChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * The token is always prefixed here, with no empty check, so token "" sends "bearer " with a
     * trailing space. param is forwarded as the challenge's fields.
     */
    fun createChallenge(token: String,param:HashMap<String, String>) {
        val authToken = "bearer $token"
        ldCreateChallengeResponse.postValue(Resource.Loading())
        // Argument order for the service call is auth value and then the field map.
        arcadeAPIService?.createChallenge(authToken,param)?.enqueue(object : Callback<CreateChallengeResponse> {
            override fun onFailure(call: Call<CreateChallengeResponse>, t: Throwable) {
                ldCreateChallengeResponse.postValue((Resource.Error("Something went wrong", null)))
            }
            override fun onResponse(call: Call<CreateChallengeResponse>, response: Response<CreateChallengeResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldCreateChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // errorCode is turned into text by a string template, so a code of 42
                            // becomes "42" and an absent code becomes the four-letter text "null"
                            // rather than a null value.
                            ldCreateChallengeResponse.value =
                                (Resource.Error(responseBody.message, null, "${responseBody.errorCode}"))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        // On a non-2xx reply both Message and ErrorCode must be present. If
                        // ErrorCode is absent, get returns null, asString throws, and the catch
                        // replaces the whole error with the generic message and no code.
                        ldCreateChallengeResponse.postValue(
                            Resource.Error(
                                errorResponse.get(
                                    "Message"
                                ).asString, null, errorResponse.get("ErrorCode").asString)
                        )
                    }
                } catch (e: Exception) {
                    // The error posted from this catch has no code, so observers must allow a
                    // code-less error even from this method.
                    ldCreateChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * param holds the changed fields and id names the challenge. The service receives them in the
     * order auth value, map, id, which differs from createChallenge only by the trailing id.
     */
    fun updateChallenge(token: String,param:HashMap<String, String>,id:String) {
        val authToken = "bearer $token"
        ldUpdateChallengeResponse.postValue(Resource.Loading())
        // Always prefixed, like createChallenge, with no empty-token case.
        arcadeAPIService?.updateChallenge(authToken,param,id)?.enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldUpdateChallengeResponse.postValue((Resource.Error("Something went wrong", null)))
            }
            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldUpdateChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // A rejected update is published with the message only, without the
                            // body or an error code.
                            ldUpdateChallengeResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        // Only Message is read from the error body; any code the server sends is
                        // ignored for updates.
                        ldUpdateChallengeResponse.postValue(
                            Resource.Error(
                                errorResponse.get(
                                    "Message"
                                ).asString, null
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldUpdateChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Deletes the challenge with the given id. The result is a plain ResponseModel, so on success
     * observers get the flag and message rather than any challenge data.
     */
    fun deleteChallenge(token: String,id:String) {
        val authToken = "bearer $token"
        ldDeleteChallengeResponse.postValue(Resource.Loading())
        arcadeAPIService?.deleteChallenge(authToken,id)?.enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldDeleteChallengeResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldDeleteChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // As with update, a rejected delete carries just the message.
                            ldDeleteChallengeResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldDeleteChallengeResponse.postValue(
                            Resource.Error(
                                errorResponse.get(
                                    "Message"
                                ).asString, null
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldDeleteChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * The callback is typed AcceptResponse, the model used by cancel and accept, while the field
     * it fills is declared with ResponseModel. A success 0 reply is published with the body
     * attached, so observers can read more than the message.
     */
    fun declineChallenge(token: String,id:String) {
        val authToken = "bearer $token"
        ldDeclineChallengeResponse.postValue(Resource.Loading())
        arcadeAPIService?.declineChallenge(authToken,id)?.enqueue(object : Callback<AcceptResponse> {
            override fun onFailure(call: Call<AcceptResponse>, t: Throwable) {
                ldDeclineChallengeResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<AcceptResponse>, response: Response<AcceptResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldDeclineChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // The whole body is passed as the second argument, unlike the delete
                            // and update handlers, which pass null there.
                            ldDeclineChallengeResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldDeclineChallengeResponse.postValue(
                            Resource.Error(
                                errorResponse.get(
                                    "Message"
                                ).asString, null
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldDeclineChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Loads one challenge by id with the prefixed token. The reply handling is the shared
     * protocol, with no body attached on a success 0 reply.
     */
    fun getChallengesById(token: String,id:String) {
        val authToken = "bearer $token"
        ldChallengeByIdResponse.postValue(Resource.Loading())
        arcadeAPIService?.getChallengesById(authToken,id)?.enqueue(object : Callback<ChallengeIdResponse> {
            override fun onFailure(call: Call<ChallengeIdResponse>, t: Throwable) {
                ldChallengeByIdResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(call: Call<ChallengeIdResponse>, response: Response<ChallengeIdResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldChallengeByIdResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldChallengeByIdResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldChallengeByIdResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldChallengeByIdResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Fetches one page of entries for gameId, sorted and ordered by the given strings. This method
     * lists orderBy before page, but the service receives page before orderBy, so any change to
     * either signature must keep the reordering in the call below in step.
     */
    fun getAllReviews(
        token: String,
        gameId:String,
        sortBy:String,
        orderBy:String,
        page:Int
    ) {
        // Always prefixed, so this fetch sends "bearer " even for an empty token.
        val authToken = "bearer $token"
        ldAllReviewResponse.postValue(Resource.Loading())
        // Arguments go out as auth value, gameId, sortBy, page, orderBy. For sortBy "rating",
        // orderBy "desc" and page 2, the service receives "rating", 2, "desc" in that order.
        arcadeAPIService?.getAllReview(
            authToken,
            gameId,
            sortBy,
            page,
            orderBy
        )?.enqueue(object :
            Callback<ArcadeAllReviewResponse>{
            override fun onFailure(call: Call<ArcadeAllReviewResponse>, t: Throwable) {
                ldAllReviewResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(call: Call<ArcadeAllReviewResponse>, response: Response<ArcadeAllReviewResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldAllReviewResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldAllReviewResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldAllReviewResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldAllReviewResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Loads a single entry by its id using the prefixed token; the result lands in
     * ldReviewByIdResponse.
     */
    fun getReviewById(token: String, id:String) {
        val authToken = "bearer $token"
        ldReviewByIdResponse.postValue(Resource.Loading())
        arcadeAPIService?.getReviewById(authToken,id)?.enqueue(object : Callback<ReviewByIdResponse>{
            override fun onFailure(call: Call<ReviewByIdResponse>, t: Throwable) {
                ldReviewByIdResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(call: Call<ReviewByIdResponse>, response: Response<ReviewByIdResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldReviewByIdResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldReviewByIdResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldReviewByIdResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldReviewByIdResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Posts a new entry for gameId with a text and an Int rating, both forwarded without change.
     * The result is a plain ResponseModel.
     */
    fun addReview(token: String,gameId: String,description:String,rating:Int) {
        val authToken = "bearer $token"
        ldAddReviewResponse.postValue(Resource.Loading())
        // Argument order is auth value, gameId, description, rating, matching this method's own
        // parameter order.
        arcadeAPIService?.addReview(authToken,gameId,description,rating)?.enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldAddReviewResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldAddReviewResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // A refused post keeps the body as data, so observers can read any
                            // extra fields the server returned with the refusal.
                            ldAddReviewResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldAddReviewResponse.postValue(
                            Resource.Error(
                                errorResponse.get(
                                    "Message"
                                ).asString, null
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldAddReviewResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * pagination defaults to 10 and goes straight to the service as its second argument. The
     * empty-token guard applies, so the listing can be fetched without a token.
     */
    fun getCategoryGameListing(token: String,pagination:Int=10) {
        val authToken = "bearer $token"
        ldGameCategoryListingResponse.postValue(Resource.Loading())
      arcadeAPIService?.getCategoryGameListing(if(token.isEmpty())"" else authToken,pagination)?.enqueue(object : Callback<ArcadeCategoryListingResponse> {
            override fun onFailure(call: Call<ArcadeCategoryListingResponse>, t: Throwable) {
                ldGameCategoryListingResponse.postValue(Resource.Error("Something went wrong", null))
            }
            override fun onResponse(call: Call<ArcadeCategoryListingResponse>, response: Response<ArcadeCategoryListingResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldGameCategoryListingResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldGameCategoryListingResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldGameCategoryListingResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldGameCategoryListingResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Stats for the signed-in token's owner on gameId. It shares ldStatsResponse with
     * getUserStats, so the two requests should not run at once if their results must stay apart.
     */
    fun getOwnStats(token:String,gameId:String) {
        val authToken = "bearer $token"
        ldStatsResponse.postValue(Resource.Loading())
        // An empty token is sent as "", so this fetch does not fail locally when no token is
        // present.
        arcadeAPIService?.getOwnStats(if(token.isEmpty())"" else authToken, gameId)?.enqueue(object : Callback<StatsResponse> {
            override fun onFailure(call: Call<StatsResponse>, t: Throwable) {
                ldStatsResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<StatsResponse>, response: Response<StatsResponse>) {
                try {

                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldStatsResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldStatsResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldStatsResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldStatsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Stats for another user on a game, sent with no auth value. Both this and getOwnStats first
     * post Loading to the same LiveData, so starting one while the other is in flight resets
     * observers to Loading.
     */
    fun getUserStats(gameId:String, userId: String) {
        ldStatsResponse.postValue(Resource.Loading())
       // Argument order is gameId and then userId, matching the method's parameters.
       arcadeAPIService?.getUserStats(gameId, userId)?.enqueue(object : Callback<StatsResponse> {
            override fun onFailure(call: Call<StatsResponse>, t: Throwable) {
                ldStatsResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<StatsResponse>, response: Response<StatsResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldStatsResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldStatsResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldStatsResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldStatsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Always prefixed; for gameId alone the service returns the hero data, and on a success 0
     * reply the body travels with the error.
     */
    fun getTodayHero(token:String, gameId: String) {
        val authToken = "bearer $token"
        ldTodayHeroResponse.postValue(Resource.Loading())
    arcadeAPIService?.getTodayHero(authToken, gameId)?.enqueue(object : Callback<TodayHeroResponse> {
            override fun onFailure(call: Call<TodayHeroResponse>, t: Throwable) {
                ldTodayHeroResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<TodayHeroResponse>, response: Response<TodayHeroResponse>) {
                try {

                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldTodayHeroResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // The body is attached so an observer can still show partial data from
                            // a refused reply.
                            ldTodayHeroResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldTodayHeroResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldTodayHeroResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * No token is sent. filterBy is forwarded unchanged, and page is turned into text before the
     * call, so page 3 goes out as "3".
     */
    fun getAllTimeHighScore(gameId: String, filterBy: String, page: Int) {
        ldAllTimeHighResponse.postValue(Resource.Loading())
        // The page argument is converted with toString because the service takes it as a String
        // here, unlike the other paged calls, which pass an Int.
        arcadeAPIService?.getAllTimeHighScore(gameId, filterBy, page.toString())?.enqueue(object :
            Callback<AllTimeHighScoreResponse> {
            override fun onFailure(call: Call<AllTimeHighScoreResponse>, t: Throwable) {
                ldAllTimeHighResponse.postValue((Resource.Error("Something went wrong", null)))
            }
            override fun onResponse(call: Call<AllTimeHighScoreResponse>, response: Response<AllTimeHighScoreResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldAllTimeHighResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldAllTimeHighResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldAllTimeHighResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldAllTimeHighResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Builds the request fields here rather than taking a map from the caller. challengeId
     * defaults to "", which means the play is not tied to a challenge.
     */
    fun playArcadeGame(token: String, gameId: String, gamePlayType: String, challengeId:String="") {
        val authToken = "bearer $token"
        // A new map is built on every call, so fields from an earlier play never leak into the
        // next one.
        val params: HashMap<String, String> = HashMap()
        params["game_id"] = gameId
        params["game_play_type"] = gamePlayType
        // challenge_id is added only for a non-empty challengeId. The default "" yields just
        // game_id and game_play_type, while challengeId "c7" adds a third entry, challenge_id =
        // "c7".
        if(challengeId.isNotEmpty()){
            params["challenge_id"] = challengeId
        }
        // Loading is posted after the map is built and before the call, so the map construction
        // itself produces no observable state.
        ldArcadeGamePlayResponse.postValue(Resource.Loading())
        arcadeAPIService?.playArcadeGame(authToken, params)?.enqueue(object : Callback<ArcadeGamePlayResponse> {
            override fun onFailure(call: Call<ArcadeGamePlayResponse>, t: Throwable) {
                ldArcadeGamePlayResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<ArcadeGamePlayResponse>, response: Response<ArcadeGamePlayResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldArcadeGamePlayResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // A refused play keeps its body as data alongside the message.
                            ldArcadeGamePlayResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldArcadeGamePlayResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldArcadeGamePlayResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * type is a separate service argument beside params, so the same params can be reused across
     * types. Each type's reply replaces the last one in ldMyChallengeResponse.
     */
    fun getMyChallenge(token: String, type: String, params: HashMap<String, String>) {
        val authToken = "bearer $token"
        ldMyChallengeResponse.postValue(Resource.Loading())
     // Always prefixed; argument order is auth value, type, params.
     arcadeAPIService?.getMyChallenges(authToken, type, params)?.enqueue(object : Callback<ChallengesResponse> {
            override fun onFailure(call: Call<ChallengesResponse>, t: Throwable) {
                ldMyChallengeResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<ChallengesResponse>, response: Response<ChallengesResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldMyChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldMyChallengeResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldMyChallengeResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldMyChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Cancels the challenge with the given id. The reply model is AcceptResponse, the same as for
     * accept and decline.
     */
    fun cancelChallenge(token: String, id: String) {
        val authToken = "bearer $token"
        ldCancelChallengeResponse.postValue(Resource.Loading())
     arcadeAPIService?.cancelChallenge(authToken, id)?.enqueue(object : Callback<AcceptResponse> {
            override fun onFailure(call: Call<AcceptResponse>, t: Throwable) {
                ldCancelChallengeResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<AcceptResponse>, response: Response<AcceptResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldCancelChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // A refused cancel carries the body but no error code, unlike a
                            // refused accept.
                            ldCancelChallengeResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldCancelChallengeResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldCancelChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Accepts the challenge with the given id using the prefixed token.
     */
    fun acceptChallenge(token: String, id: String) {
        val authToken = "bearer $token"
        ldAcceptChallengeResponse.postValue(Resource.Loading())
      arcadeAPIService?.acceptChallenge(authToken, id)?.enqueue(object : Callback<AcceptResponse> {
            override fun onFailure(call: Call<AcceptResponse>, t: Throwable) {
                ldAcceptChallengeResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<AcceptResponse>, response: Response<AcceptResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldAcceptChallengeResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // The only handler here that attaches both the body and an error code
                            // to an Error. The code is templated, so an absent code arrives as the
                            // text "null".
                            ldAcceptChallengeResponse.value = (Resource.Error(responseBody.message,responseBody,"${responseBody.errorCode}"))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        // The non-2xx path reads only Message, so a code the server sends with an
                        // HTTP error is not passed on for accepts.
                        ldAcceptChallengeResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldAcceptChallengeResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * page has no default here and is passed as an Int between the auth value and params; every
     * page's reply replaces the previous one in ldLeaderBoardListResponse.
     */
    fun getArcadeLeaderBoardList(token:String,page:Int, params:HashMap<String,String>) {
        val authToken = "bearer $token"
        ldLeaderBoardListResponse.postValue(Resource.Loading())
        arcadeAPIService?.getArcadeLeaderBoardList(authToken,page,params)?.enqueue(object :
            Callback<LeaderBoardResponse> {
            override fun onFailure(call: Call<LeaderBoardResponse>, t: Throwable) {
                ldLeaderBoardListResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<LeaderBoardResponse>, response: Response<LeaderBoardResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldLeaderBoardListResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // A refused leaderboard request keeps its body as data.
                            ldLeaderBoardListResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldLeaderBoardListResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldLeaderBoardListResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * page defaults to 1 but is followed by the required params. To use the default, a caller must
     * name the map, as in getArcadeResultList(token, params = map).
     */
    fun getArcadeResultList(token:String,page:Int=1, params:HashMap<String,String>) {
        val authToken = "bearer $token"
        ldResultResponse.postValue(Resource.Loading())
     // Same argument order as the leaderboard call: auth value, page, params.
     arcadeAPIService?.getArcadeResultList(authToken,page,params)?.enqueue(object :
            Callback<ResultResponse> {
            override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
                ldResultResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldResultResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldResultResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldResultResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }

                } catch (e: Exception) {
                    ldResultResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Fetches XP leaderboard results with the empty-token guard, so the board can be requested
     * with "" as the auth value.
     */
    fun getXPLeaderBoardResultList(token: String, params: HashMap<String, String>) {
        val authToken = "bearer $token"
        ldXPLeaderBoardResultResponse.postValue(Resource.Loading())
      arcadeAPIService?.getXPLeaderBoardResult(if(token.isEmpty())"" else authToken,params)?.enqueue(object : Callback<XpLeaderBoardResultResponse> {
            override fun onFailure(call: Call<XpLeaderBoardResultResponse>, t: Throwable) {
                ldXPLeaderBoardResultResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<XpLeaderBoardResultResponse>, response: Response<XpLeaderBoardResultResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldXPLeaderBoardResultResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // Body attached on a success 0 reply, as with the other leaderboard
                            // fetches.
                            ldXPLeaderBoardResultResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldXPLeaderBoardResultResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldXPLeaderBoardResultResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Live counterpart to the XP result fetch, with its own model type and LiveData, so the result
     * and live views never overwrite each other.
     */
    fun getXPLeaderBoardLiveList(token: String, params: HashMap<String, String>) {
        val authToken = "bearer $token"
        ldXPLeaderBoardLiveResponse.postValue(Resource.Loading())
      // Same guard: token "" sends "", any other token sends the prefixed form.
      arcadeAPIService?.getXPLeaderBoardLive(if(token.isEmpty())"" else authToken,params)?.enqueue(object : Callback<LeaderBoardLiveResponse> {
            override fun onFailure(call: Call<LeaderBoardLiveResponse>, t: Throwable) {
                ldXPLeaderBoardLiveResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<LeaderBoardLiveResponse>, response: Response<LeaderBoardLiveResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldXPLeaderBoardLiveResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldXPLeaderBoardLiveResponse.value = (Resource.Error(responseBody.message,responseBody))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldXPLeaderBoardLiveResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldXPLeaderBoardLiveResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Stats for gameId over a period given by time, forwarded as an unchecked string. The
     * empty-token guard applies.
     */
    fun getGameStats(token: String,gameId:String,time:String) {
        val authToken = "bearer $token"
        ldGameStatsResponse.postValue(Resource.Loading())
      arcadeAPIService?.getGameStats(if(token.isEmpty())"" else authToken, gameId, time)?.enqueue(object :
            Callback<GameStatResponse> {
            override fun onFailure(call: Call<GameStatResponse>, t: Throwable) {
                ldGameStatsResponse.postValue((Resource.Error("Something went wrong", null)))
            }
            override fun onResponse(call: Call<GameStatResponse>, response: Response<GameStatResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldGameStatsResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // A refused stats request carries only the message, not the body.
                            ldGameStatsResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldGameStatsResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldGameStatsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Stats for one player over time, published to ldPlayerStatsResponse, which is separate from
     * the per-game stats even though both use GameStatResponse.
     */
    fun getPlayerStats(token:String,playerId:String,time:String) {
        val authToken = "bearer $token"
        ldPlayerStatsResponse.postValue(Resource.Loading())
    arcadeAPIService?.getPlayerStats(if(token.isEmpty())"" else authToken, playerId, time)?.enqueue(object : Callback<GameStatResponse> {
            override fun onFailure(call: Call<GameStatResponse>, t: Throwable) {
                ldPlayerStatsResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<GameStatResponse>, response: Response<GameStatResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldPlayerStatsResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldPlayerStatsResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldPlayerStatsResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldPlayerStatsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Combines the two filters above: stats for playerId on gameId over time, sent in that order
     * after the auth value. It fills the lazy ldGamePlayerStatsResponse, so its first call creates
     * that LiveData.
     */
    fun getGamePlayerStats(token: String,gameId:String,playerId:String,time:String){
        val authToken = "bearer $token"
        ldGamePlayerStatsResponse.postValue(Resource.Loading())
      arcadeAPIService?.getGamePlayerStats(if(token.isEmpty())"" else authToken, gameId, playerId, time)?.enqueue(object : Callback<GameStatResponse> {
            override fun onFailure(call: Call<GameStatResponse>, t: Throwable) {
                ldGamePlayerStatsResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<GameStatResponse>, response: Response<GameStatResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldGamePlayerStatsResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldGamePlayerStatsResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldGamePlayerStatsResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldGamePlayerStatsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Sends only the prefixed token and gameId, with no count, so how many scores come back is
     * decided by the service. The first call also creates the lazy LiveData.
     */
    fun getMyTop5Scores(token: String,gameId:String) {
        val authToken = "bearer $token"
        ldArcadeMyTopScoreResponse.postValue(Resource.Loading())

      // Always prefixed, unlike the stats fetches above, which guard against an empty token.
      arcadeAPIService?.getMyTopScore(authToken,gameId)?.enqueue(object : Callback<ArcadeMyTopScoreResponse> {
            override fun onFailure(call: Call<ArcadeMyTopScoreResponse>, t: Throwable) {
                ldArcadeMyTopScoreResponse.postValue((Resource.Error("Something went wrong", null)))
            }

            override fun onResponse(call: Call<ArcadeMyTopScoreResponse>, response: Response<ArcadeMyTopScoreResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldArcadeMyTopScoreResponse.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            ldArcadeMyTopScoreResponse.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldArcadeMyTopScoreResponse.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldArcadeMyTopScoreResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Takes no token or filters and calls the service's getArcadeHeroes with no arguments. Loading
     * is posted to the lazy field, so this call creates it if no one has read it yet.
     */
    fun getArcadeHeroes() {
        ldArcadeHeroes.postValue(Resource.Loading())

        arcadeAPIService?.getArcadeHeroes()?.enqueue(object : Callback<ArcadeHeroesResponse> {
            override fun onFailure(call: Call<ArcadeHeroesResponse>, t: Throwable) {
                ldArcadeHeroes.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(call: Call<ArcadeHeroesResponse>, response: Response<ArcadeHeroesResponse>) {
                try {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody?.success == 1) {
                            ldArcadeHeroes.postValue(Resource.Success(responseBody))
                        } else if(responseBody?.success == 0) {
                            // A success 0 reply carries only the message.
                            ldArcadeHeroes.value = (Resource.Error(responseBody.message, null))
                        }
                    } else {
                        val gson = Gson()
                        val errorResponse: JsonObject = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldArcadeHeroes.postValue(Resource.Error(errorResponse.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    ldArcadeHeroes.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Returns the MutableLiveData itself rather than a read-only LiveData view, so a caller can
     * also write into it. The observe functions that follow use the same pattern, each tied to one
     * field.
     */
    fun observerArcadeHomeGamesResponse(): MutableLiveData<Resource<ArcadeGameResponse>> {
        return ldArcadeHomeGamesResponse
    }

    fun observerArcadeFeaturedGamesResponse(): MutableLiveData<Resource<ArcadeGameResponse>> {
        return ldArcadeFeaturedGamesResponse
    }

    fun observerArcadeCategoryGamesResponse(): MutableLiveData<Resource<ArcadeGameResponse>> {
        return ldArcadeCategoryGamesResponse
    }

    fun observerArcadeGameByIdResponse(): MutableLiveData<Resource<ArcadeGameByIdResponse>> {
        return ldArcadeGameByIdResponse
    }

    /**
     * Returns the field that both getAllChallenges overloads write, so one observer serves both.
     */
    fun observeAllChallenges(): MutableLiveData<Resource<ChallengesResponse>> {
        return ldAllChallengeResponse
    }

    /**
     * Observers of this stream should read the third argument of an Error for the error code that
     * createChallenge extracts.
     */
    fun observeCreateChallenge(): MutableLiveData<Resource<CreateChallengeResponse>> {
        return ldCreateChallengeResponse
    }

    fun observeUpdateChallenges(): MutableLiveData<Resource<ResponseModel>> {
        return ldUpdateChallengeResponse
    }

    fun observeDeleteChallenges(): MutableLiveData<Resource<ResponseModel>> {
        return ldDeleteChallengeResponse
    }

    fun observeChallengesById(): MutableLiveData<Resource<ChallengeIdResponse>> {
        return ldChallengeByIdResponse
    }

    fun observeAllReviews(): MutableLiveData<Resource<ArcadeAllReviewResponse>> {
        return ldAllReviewResponse
    }

    fun observeReviewById(): MutableLiveData<Resource<ReviewByIdResponse>> {
        return ldReviewByIdResponse
    }

    fun observeAddReview(): MutableLiveData<Resource<ResponseModel>> {
        return ldAddReviewResponse
    }

    fun observeUpdateReview(): MutableLiveData<Resource<ResponseModel>> {
        return ldUpdateReviewResponse
    }

    fun observeDeleteReview(): MutableLiveData<Resource<ResponseModel>> {
        return ldDeleteReviewResponse
    }

    fun observeGameCategoryListingResponse(): MutableLiveData<Resource<ArcadeCategoryListingResponse>> {
        return ldGameCategoryListingResponse
    }

    /**
     * Both getOwnStats and getUserStats write this field, so the value reflects whichever of them
     * replied last.
     */
    fun observeStatsResponse(): MutableLiveData<Resource<StatsResponse>> {
        return ldStatsResponse
    }

    fun observeTodayHeroResponse(): MutableLiveData<Resource<TodayHeroResponse>> {
        return ldTodayHeroResponse
    }

    fun observeArcadeGamePlayResponse(): MutableLiveData<Resource<ArcadeGamePlayResponse>> {
        return ldArcadeGamePlayResponse
    }

    fun observeMyChallenges(): MutableLiveData<Resource<ChallengesResponse>> {
        return ldMyChallengeResponse
    }

    fun observeCancelChallenge(): MutableLiveData<Resource<AcceptResponse>> {
        return ldCancelChallengeResponse
    }

    fun observeAcceptChallenge(): MutableLiveData<Resource<AcceptResponse>> {
        return ldAcceptChallengeResponse
    }

    fun observeArcadeLeaderBoardList(): MutableLiveData<Resource<LeaderBoardResponse>> {
        return ldLeaderBoardListResponse
    }

    fun observeArcadeResultList(): MutableLiveData<Resource<ResultResponse>> {
        return ldResultResponse
    }

    /**
     * Separate from observeAllChallenges even though both lists come from the same service method.
     */
    fun observeFeaturedChallenges(): MutableLiveData<Resource<ChallengesResponse>> {
        return ldFeaturedChallengeResponse
    }

    fun observeXPLeaderBoardResult(): MutableLiveData<Resource<XpLeaderBoardResultResponse>> {
        return ldXPLeaderBoardResultResponse
    }

    fun observeXPLeaderBoardLive(): MutableLiveData<Resource<LeaderBoardLiveResponse>> {
        return ldXPLeaderBoardLiveResponse
    }

    /**
     * Exposes the field that declineChallenge fills with AcceptResponse bodies.
     */
    fun observeDeclineChallenge(): MutableLiveData<Resource<ResponseModel>> {
        return ldDeclineChallengeResponse
    }

    fun observeGameStats(): MutableLiveData<Resource<GameStatResponse>> {
        return ldGameStatsResponse
    }

    fun observePlayerStats(): MutableLiveData<Resource<GameStatResponse>> {
        return ldPlayerStatsResponse
    }

    /**
     * Reading this function forces creation of the lazy field if getGamePlayerStats has not run
     * yet, so observing before the first fetch is allowed.
     */
    fun observeGamePlayerStats(): MutableLiveData<Resource<GameStatResponse>> {
        return ldGamePlayerStatsResponse
    }

    fun observeAllTimeHighScoreResponse(): MutableLiveData<Resource<AllTimeHighScoreResponse>> {
        return ldAllTimeHighResponse
    }

    /**
     * Returns the lazy field, creating it on first read; the same instance is reachable through
     * the internal property.
     */
    fun observeArcadeMyTopScoreResponse(): MutableLiveData<Resource<ArcadeMyTopScoreResponse>> {
        return ldArcadeMyTopScoreResponse
    }

    /**
     * Returns the lazy heroes field, which is created here if getArcadeHeroes has not been called
     * yet.
     */
    fun observeArcadeHeroesList(): MutableLiveData<Resource<ArcadeHeroesResponse>> {
        return ldArcadeHeroes
    }

}
