/*
 * Wraps each player-related network call in an asynchronous Retrofit request and turns the outcome
 * into a Resource value stored in a LiveData, which callers get through the matching observe
 * function. Each request method follows one path: it may publish Loading, enqueues the call, and
 * then maps the reply in the callback. A 2xx body with success 1 becomes Success and one with
 * success 0 becomes Error with the server text. A non-2xx reply becomes Error built from the JSON
 * error body, and an exception or transport failure becomes a fixed Error. The LiveData fields are
 * the only state the request and observe functions share, and the two user-settings requests write
 * into the same one. Observing can start before or after a request, because LiveData hands its
 * latest value to each new active observer.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.UserSettingResponse
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.model.players.OnBoardingStatusResponse
import com.prinono.fruitlabapp.model.players.OpenPlayersPageResponse
import com.prinono.fruitlabapp.model.players.PlayerAboutTabResponse
import com.prinono.fruitlabapp.model.players.PlayerEmblemsResponse
import com.prinono.fruitlabapp.model.players.PlayerRankResponse
import com.prinono.fruitlabapp.model.players.PlayersFollowersResponse
import com.prinono.fruitlabapp.model.players.PlayersFollowingResponse
import com.prinono.fruitlabapp.model.players.PlayersListResponse
import com.prinono.fruitlabapp.model.players.SearchPlayerResponse
import com.prinono.fruitlabapp.model.players.donatePips.DonatePipsResponse
import com.prinono.fruitlabapp.model.players.donatePips.PlayerProfileMainResponse
import com.prinono.fruitlabapp.model.players.donatePips.VerifyDonationResponse
import com.prinono.fruitlabapp.model.userPosts.UserIdFromSlugModel
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.PlayersAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes no constructor arguments, and each instance creates its own service and its own LiveData
 * fields. Screens that need to see the same results must therefore share one instance of this
 * repository.
 */
class PlayersPageRepository {
    /**
     * Created once per repository from the shared client. If getClient() returns null, each
     * request method below skips its enqueue through the safe call, so the only value observers
     * get is the Loading the method posted first, if it posts one.
     */
    private val playersAPIService = RetrofitClient.getClient()?.create(PlayersAPIService::class.java)
    /**
     * Holds the last body decoded by openPlayerPage, and only that method reads or writes it. Each
     * successful HTTP reply replaces it, even when the new body is null.
     */
    private var openPlayersPageResponse : OpenPlayersPageResponse?= null
    /**
     * Carries openPlayerPage results. Unlike most streams here, it is written only with setValue
     * and never with postValue.
     */
    private var ldOpenPlayersPageResponse = MutableLiveData<Resource<OpenPlayersPageResponse>>()
    //for players list
    private var ldAllPlayersResponse = MutableLiveData<Resource<PlayersListResponse>>()
    /**
     * Each stream below is fed only by the request method with the matching name and is handed out
     * by the matching observe function. The fields are never reassigned, so every observe call
     * returns the same instance, and observers registered earlier keep receiving later results.
     */
    private var ldFeaturedPlayersResponse = MutableLiveData<Resource<PlayersListResponse>>()
    private var ldFollowingPlayersResponse = MutableLiveData<Resource<PlayersListResponse>>()
    /**
     * The DB variants decode into their own response types, so they need streams separate from the
     * PlayersListResponse streams for following and followers.
     */
    private var ldFollowingPlayersResponseDB = MutableLiveData<Resource<PlayersFollowingResponse>>()
    private var ldFollowersPlayersResponse = MutableLiveData<Resource<PlayersListResponse>>()
    private var ldFollowersPlayersResponseDb = MutableLiveData<Resource<PlayersFollowersResponse>>()
    /**
     * Receives both follow and unfollow replies. On success the body is stamped with the player id
     * it was sent for, so observers can match a result to the row that asked for it.
     */
    private var ldFollowUnFollowResponse = MutableLiveData<Resource<FollowUnFollowResponse>>()
    private var ldVerifyDonationResponse = MutableLiveData<Resource<VerifyDonationResponse>>()
    private var ldDonatePipsResponse = MutableLiveData<Resource<DonatePipsResponse>>()
    private var ldPlayerEmblemsResponse = MutableLiveData<Resource<PlayerEmblemsResponse>>()
    private var ldPlayerRankResponse = MutableLiveData<Resource<PlayerRankResponse>>()
    private var ldPlayerAboutTabResponse = MutableLiveData<Resource<PlayerAboutTabResponse>>()
    private var ldOnBoardingStatusResponse = MutableLiveData<Resource<OnBoardingStatusResponse>>()
    private var ldSearchPlayerResponse = MutableLiveData<Resource<SearchPlayerResponse>>()
    private var ldPlayerProfileMainResponse = MutableLiveData<Resource<PlayerProfileMainResponse>>()
    /**
     * Both slug lookups decode into UserIdFromSlugModel but publish to separate streams, so a user
     * lookup and a game lookup that run at the same time do not overwrite each other.
     */
    private var ldUserIdFromSlugResponse = MutableLiveData<Resource<UserIdFromSlugModel>>()
    private var ldGameIdFromSlugResponse = MutableLiveData<Resource<UserIdFromSlugModel>>()
    /**
     * Shared by getUserSettings and updateUserSettings, and both post Loading into it first.
     * Whichever response is handled last is the value observers keep.
     */
    private val ldUserSettingsResponse = MutableLiveData<Resource<UserSettingResponse>>()

    /**
     * userId defaults to null and is passed to the service unchanged together with the token. The
     * outcome lands in ldOpenPlayersPageResponse and is also kept in openPlayersPageResponse.
     */
    fun openPlayerPage(userId: String? = null, token: String?){
        // setValue publishes Loading synchronously and throws when called off the main thread, so
        // this method must be invoked on the main thread.
        ldOpenPlayersPageResponse.value = Resource.Loading()
        // enqueue returns at once. The setValue calls inside these callbacks need them to run on
        // the main thread, which is what Retrofit's default Android callback executor does.
        playersAPIService?.openPlayerPage(userId, token)?.enqueue(object : Callback<OpenPlayersPageResponse> {
            override fun onResponse(
                call: Call<OpenPlayersPageResponse>,
                response: Response<OpenPlayersPageResponse>
            ) {

                try {
                    // isSuccessful is true only for HTTP 2xx codes. Every other status goes to the
                    // error-body branch below.
                    if(response.isSuccessful){

                        openPlayersPageResponse = response.body()
                        // Only success values 1 and 0 are mapped. A null body or any other success
                        // value sets nothing, so observers keep seeing Loading.
                        if(openPlayersPageResponse!=null && openPlayersPageResponse?.success==1){
                            ldOpenPlayersPageResponse.value = Resource.Success(openPlayersPageResponse)
                        }else if(openPlayersPageResponse!=null && openPlayersPageResponse?.success==0){
                            // errorCode is nullable, and the Elvis with null leaves it as it is,
                            // so a missing code becomes the text "null" rather than the "0"
                            // default used for non-2xx replies. Example: success 0 with errorCode
                            // 5 gives Error(message, errorCode "5").
                            ldOpenPlayersPageResponse.value = Resource.Error(openPlayersPageResponse?.message?:"", errorCode = (openPlayersPageResponse?.errorCode?:null).toString())
                        }

                    }else{
                        val gson = Gson()
                        // string() consumes the error body, so it can be read only once here. A
                        // missing body gives null.
                        val errorBody = response.errorBody()?.string()
                        // Gson returns null for a null input string and throws on text that is not
                        // JSON. In both cases a later access throws, and the catch below reports
                        // the fixed message.
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        // ErrorCode is optional. Example: {"Message":"Blocked","ErrorCode":403}
                        // yields Error("Blocked", errorCode "403"), while {"Message":"Blocked"}
                        // keeps errorCode "0". A non-numeric ErrorCode makes asInt throw into the
                        // catch.
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        // If the body has no Message field, jsonObj["Message"] is null and the
                        // asString call throws. That case also ends in the catch.
                        ldOpenPlayersPageResponse.value = Resource.Error(jsonObj["Message"].asString, errorCode = errorCode)
                    }
                }catch (e: Exception){
                    // Catches failures to parse the error body, and also exceptions raised by
                    // observers while setValue dispatches synchronously. All of them are reported
                    // with one fixed message and no error code.
                    ldOpenPlayersPageResponse.value = Resource.Error("Something went wrong")
                }
            }

            // Retrofit calls this for transport problems, such as no connection or a timeout, and
            // for failures to decode a 2xx body. The Throwable is not passed on to observers.
            override fun onFailure(call: Call<OpenPlayersPageResponse>, t: Throwable) {
                ldOpenPlayersPageResponse.value = Resource.Error("Something went wrong")
            }

        }) //end of callback
    } //end of open players page fun

    /**
     * Posts no Loading before the request, so observers keep whatever value the stream held until
     * this response is handled.
     */
    fun getPlayerEmblems(userId: String){
        playersAPIService?.getPlayerEmblems(userId)?.enqueue(object : Callback<PlayerEmblemsResponse> {
            override fun onResponse(
                call: Call<PlayerEmblemsResponse>,
                response: Response<PlayerEmblemsResponse>
            ) {
                try {
                    if(response.isSuccessful){

                        // Built before the success check so that its data, the decoded body, can
                        // go along with the Error in the success 0 branch. Observers therefore get
                        // the body even when the server reports a failure.
                        val result = Resource.Success(response.body())

                        if(response.body()!=null && response.body()?.success==1){
                            // postValue hands the value to the main thread for later delivery. If
                            // another post lands before that turn runs, only the last value is
                            // delivered.
                            ldPlayerEmblemsResponse.postValue(Resource.Success(response.body()))
                        }else if(response.body()!=null && response.body()?.success==0){
                            // Uses setValue, so this Error reaches observers at once, while the
                            // Success above arrives on a later main-thread turn.
                            ldPlayerEmblemsResponse.value = Resource.Error(response.body()?.message?:"", result.data)
                        }

                    }else{

                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        // Reads only Message from the error body and passes null data, so any
                        // ErrorCode field is ignored here.
                        ldPlayerEmblemsResponse.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldPlayerEmblemsResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayerEmblemsResponse>, t: Throwable) {
                // Transport failures get a connection hint here and in getPlayerRank, while the
                // other methods use the fixed generic message.
                ldPlayerEmblemsResponse.postValue(Resource.Error("Check your internet connection"))
            }
        })
    }

    /**
     * Same flow as getPlayerEmblems, except that the success 1 branch reuses the prebuilt Success
     * instead of wrapping the body again.
     */
    fun getPlayerRank(userId: String){
        playersAPIService?.getPlayerRank(userId)?.enqueue(object : Callback<PlayerRankResponse> {
            override fun onResponse(
                call: Call<PlayerRankResponse>,
                response: Response<PlayerRankResponse>
            ) {
                try {
                    if(response.isSuccessful){

                        val result = Resource.Success(response.body())

                        if(response.body()!=null && response.body()?.success==1){
                            ldPlayerRankResponse.postValue(result)
                        }else if(response.body()!=null && response.body()?.success==0){
                            // Example: a body with success 0 and message "Hidden" becomes
                            // Error("Hidden", data = that body), so the rank screen can still read
                            // any fields the server filled in.
                            ldPlayerRankResponse.value = Resource.Error(response.body()?.message?:"", result.data)
                        }

                    }else{

                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        // A non-2xx reply carries no data and no error code, only the Message text
                        // from the error body.
                        ldPlayerRankResponse.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldPlayerRankResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayerRankResponse>, t: Throwable) {
                ldPlayerRankResponse.postValue(Resource.Error("Check your internet connection"))
            }
        })
    }

    /**
     * Same flow as getPlayerRank, except that transport failures report the generic message rather
     * than a connection hint.
     */
    fun getPlayerAbout(userId: String){
        playersAPIService?.getPlayerAbout(userId)?.enqueue(object : Callback<PlayerAboutTabResponse> {
            override fun onResponse(
                call: Call<PlayerAboutTabResponse>,
                response: Response<PlayerAboutTabResponse>
            ) {
                try {
                    if(response.isSuccessful){

                        val result = Resource.Success(response.body())

                        if(response.body()!=null && response.body()?.success==1){
                            ldPlayerAboutTabResponse.postValue(result)
                        }else if(response.body()!=null && response.body()?.success==0){
                            ldPlayerAboutTabResponse.value = Resource.Error(response.body()?.message?:"", result.data)
                        }

                    }else{

                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        ldPlayerAboutTabResponse.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldPlayerAboutTabResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayerAboutTabResponse>, t: Throwable) {
                // Gives the same text as the catch above, so observers cannot tell a transport
                // failure from a parse failure by message alone.
                ldPlayerAboutTabResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * page is forwarded unchanged. token is optional and sent as the named token argument, and it
     * is null when the caller omits it.
     */
    fun getAllPlayers(page: Int, token: String ?= null){
        // Loading is posted rather than set, so this method can be called from any thread. The
        // value reaches observers on a later main-thread turn.
        ldAllPlayersResponse.postValue(Resource.Loading())
        playersAPIService?.getAllPlayers(page, token=token)?.enqueue(object : Callback<PlayersListResponse> {
            override fun onResponse(
                call: Call<PlayersListResponse>,
                response: Response<PlayersListResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()
                        // A null body, or a success value other than 0 or 1, posts nothing, which
                        // leaves Loading as the last value.
                        if(result!=null && result.success==1){
                            ldAllPlayersResponse.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            // The Error carries only the message, with no data and no error code.
                            ldAllPlayersResponse.value = Resource.Error(result.message)
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        // Non-2xx replies read only Message. A missing or non-JSON body falls into
                        // the catch and becomes the fixed message.
                        ldAllPlayersResponse.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldAllPlayersResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayersListResponse>, t: Throwable) {
                ldAllPlayersResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Same flow as getAllPlayers against the featured-players call. It writes to its own stream,
     * so both lists can load at the same time without overwriting each other.
     */
    fun getFeaturedPlayers(page: Int, token: String ?= null){
        ldFeaturedPlayersResponse.postValue(Resource.Loading())
        playersAPIService?.getFeaturedPlayers(page, token=token)?.enqueue(object : Callback<PlayersListResponse> {
            override fun onResponse(
                call: Call<PlayersListResponse>,
                response: Response<PlayersListResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()
                        if(result!=null && result.success==1){
                            ldFeaturedPlayersResponse.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            ldFeaturedPlayersResponse.value = Resource.Error(result.message)
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        ldFeaturedPlayersResponse.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldFeaturedPlayersResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayersListResponse>, t: Throwable) {
                ldFeaturedPlayersResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * fUserId is passed through as the service argument of the same name, next to the page and the
     * optional token. Results go to a stream separate from the DB variant below.
     */
    fun getFollowingPlayers(page: Int, token: String ?= null, fUserId: String){
        ldFollowingPlayersResponse.postValue(Resource.Loading())
        playersAPIService?.getFollowingPlayers(page, token=token, fUserId = fUserId)?.enqueue(object : Callback<PlayersListResponse> {
            override fun onResponse(
                call: Call<PlayersListResponse>,
                response: Response<PlayersListResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()
                        if(result!=null && result.success==1){
                            // Wraps response.body() again rather than result. Both refer to the
                            // same decoded body, which has already been checked to be non-null.
                            ldFollowingPlayersResponse.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            ldFollowingPlayersResponse.value = Resource.Error(result.message)
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        ldFollowingPlayersResponse.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldFollowingPlayersResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayersListResponse>, t: Throwable) {
                ldFollowingPlayersResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Takes the same arguments as getFollowingPlayers but calls a different service method and
     * decodes PlayersFollowingResponse into its own stream.
     */
    fun getFollowingPlayersDB(page: Int, token: String ?= null, fUserId: String){
        ldFollowingPlayersResponseDB.postValue(Resource.Loading())
        playersAPIService?.getFollowingPlayersDB(page, token=token, fUserId = fUserId)?.enqueue(object : Callback<PlayersFollowingResponse> {
            override fun onResponse(
                call: Call<PlayersFollowingResponse>,
                response: Response<PlayersFollowingResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()
                        if(result!=null && result.success==1){
                            ldFollowingPlayersResponseDB.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            ldFollowingPlayersResponseDB.value = Resource.Error(result.message)
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        ldFollowingPlayersResponseDB.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldFollowingPlayersResponseDB.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayersFollowingResponse>, t: Throwable) {
                ldFollowingPlayersResponseDB.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Mirrors getFollowingPlayers for the followers call, with the same argument order and the
     * same mapping of success values.
     */
    fun getFollowersPlayers(page: Int, token: String ?= null, fUserId: String){
        ldFollowersPlayersResponse.postValue(Resource.Loading())
        playersAPIService?.getFollowersPlayers(page, token=token, fUserId = fUserId)?.enqueue(object : Callback<PlayersListResponse> {
            override fun onResponse(
                call: Call<PlayersListResponse>,
                response: Response<PlayersListResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()
                        if(result!=null && result.success==1){
                            ldFollowersPlayersResponse.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            ldFollowersPlayersResponse.value = Resource.Error(result.message)
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        ldFollowersPlayersResponse.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldFollowersPlayersResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayersListResponse>, t: Throwable) {
                ldFollowersPlayersResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Takes the same arguments as getFollowersPlayers but decodes PlayersFollowersResponse into
     * ldFollowersPlayersResponseDb.
     */
    fun getFollowersPlayersDB(page: Int, token: String ?= null, fUserId: String){
        ldFollowersPlayersResponseDb.postValue(Resource.Loading())
        playersAPIService?.getFollowersPlayersDB(page, token=token, fUserId = fUserId)?.enqueue(object : Callback<PlayersFollowersResponse> {
            override fun onResponse(
                call: Call<PlayersFollowersResponse>,
                response: Response<PlayersFollowersResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()
                        if(result!=null && result.success==1){
                            ldFollowersPlayersResponseDb.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            ldFollowersPlayersResponseDb.value = Resource.Error(result.message)
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        ldFollowersPlayersResponseDb.postValue(Resource.Error(jsonObj["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldFollowersPlayersResponseDb.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayersFollowersResponse>, t: Throwable) {
                ldFollowersPlayersResponseDb.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * isImagePost is not sent to the server. It is only copied onto the success body, together
     * with playerId, so observers of this one shared stream can tell which request a result
     * belongs to.
     */
    fun followUnFollowResponse(token: String, playerId: String, isImagePost : Boolean = false){
        // Adds the "bearer " prefix here, so callers pass the bare token. The donation,
        // on-boarding, profile and settings methods do the same.
        val jwtToken = "bearer $token"
        ldFollowUnFollowResponse.postValue(Resource.Loading())
        playersAPIService?.followUnFollowUser(jwtToken, playerId)?.enqueue(object : Callback<FollowUnFollowResponse> {
            override fun onResponse(
                call: Call<FollowUnFollowResponse>,
                response: Response<FollowUnFollowResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            // Both fields are set only on success 1. The Error for success 0
                            // carries neither, so a failure cannot be matched to its player from
                            // the value alone.
                            result.playerId = playerId
                            result.isImagePost = isImagePost
                            ldFollowUnFollowResponse.postValue(Resource.Success(result))
                        }else if(result!=null && result.success==0){
                            // As in openPlayerPage, a null errorCode turns into the text "null",
                            // while the HTTP-error branch below falls back to "0".
                            ldFollowUnFollowResponse.value = Resource.Error(result.message, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            // Example: an error body {"Message":"Limit","ErrorCode":12} gives
                            // Error("Limit", errorCode "12").
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        ldFollowUnFollowResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    ldFollowUnFollowResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<FollowUnFollowResponse>, t: Throwable) {
                ldFollowUnFollowResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Sends the bearer-prefixed token and the player id, and publishes the decoded
     * VerifyDonationResponse or an Error that carries an error code.
     */
    fun verifyDonation(token: String, playerId: String){
        val jwtToken = "bearer $token"
        ldVerifyDonationResponse.postValue(Resource.Loading())
        playersAPIService?.verifyDonation(jwtToken, playerId)?.enqueue(object : Callback<VerifyDonationResponse> {
            override fun onResponse(
                call: Call<VerifyDonationResponse>,
                response: Response<VerifyDonationResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            ldVerifyDonationResponse.postValue(Resource.Success(result))
                        }else if(result!=null && result.success==0){
                            // The success 0 branch reads message2 rather than message. donatePips,
                            // getOnBoardingStatus, searchPlayer, getPlayerProfileMain, both slug
                            // lookups and both settings methods do the same.
                            ldVerifyDonationResponse.value = Resource.Error(result.message2, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        ldVerifyDonationResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    ldVerifyDonationResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<VerifyDonationResponse>, t: Throwable) {
                ldVerifyDonationResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Sends the bearer-prefixed token, player id, pips amount and donateMessage to the service
     * exactly as received.
     */
    fun donatePips(token: String, playerId: String, pips: Long, donateMessage: String){
        val jwtToken = "bearer $token"
        ldDonatePipsResponse.postValue(Resource.Loading())
        playersAPIService?.donatePips(jwtToken, playerId, pips, donateMessage)?.enqueue(object : Callback<DonatePipsResponse> {
            override fun onResponse(
                call: Call<DonatePipsResponse>,
                response: Response<DonatePipsResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            ldDonatePipsResponse.postValue(Resource.Success(result))
                        }else if(result!=null && result.success==0){
                            // Neither error branch of this method attaches an error code, unlike
                            // verifyDonation, so observers get only the text.
                            ldDonatePipsResponse.value = Resource.Error(result.message2)
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        // Reads only Message from the error body, so an ErrorCode field is ignored
                        // here.
                        ldDonatePipsResponse.postValue(Resource.Error(jsonObj["Message"].asString))
                    }
                }catch (e: Exception){
                    ldDonatePipsResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<DonatePipsResponse>, t: Throwable) {
                ldDonatePipsResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Only the bearer-prefixed token is sent. The result lands in ldOnBoardingStatusResponse,
     * which observeBoardingStatusResponse hands out.
     */
    fun getOnBoardingStatus(token: String){
        val jwtToken = "bearer $token"
        ldOnBoardingStatusResponse.postValue(Resource.Loading())
        playersAPIService?.getOnBoardingStatus(jwtToken)?.enqueue(object : Callback<OnBoardingStatusResponse> {
            override fun onResponse(
                call: Call<OnBoardingStatusResponse>,
                response: Response<OnBoardingStatusResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            ldOnBoardingStatusResponse.postValue(Resource.Success(result))
                        }else if(result!=null && result.success==0){
                            // Example: success 0 with errorCode 7 gives Error(message2, errorCode
                            // "7"). A null code gives "null".
                            ldOnBoardingStatusResponse.value = Resource.Error(result.message2, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        ldOnBoardingStatusResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    ldOnBoardingStatusResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<OnBoardingStatusResponse>, t: Throwable) {
                ldOnBoardingStatusResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Passes token to the service exactly as received, without the "bearer " prefix that the
     * donation and profile methods add. Each call posts Loading and starts a new request without
     * cancelling earlier ones, so the last response handled is the one observers keep.
     */
    fun searchPlayer(token: String, searchText: String){
        ldSearchPlayerResponse.postValue(Resource.Loading())
        playersAPIService?.searchPlayer(token, searchText)?.enqueue(object : Callback<SearchPlayerResponse> {
            override fun onResponse(
                call: Call<SearchPlayerResponse>,
                response: Response<SearchPlayerResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            // The whole decoded body is published, and observers read the matches
                            // from it.
                            ldSearchPlayerResponse.postValue(Resource.Success(result))
                        }else if(result!=null && result.success==0){
                            ldSearchPlayerResponse.value = Resource.Error(result.message2, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        ldSearchPlayerResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    ldSearchPlayerResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<SearchPlayerResponse>, t: Throwable) {
                ldSearchPlayerResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Only the bearer-prefixed token is sent, with no player id, and the result goes to its own
     * stream.
     */
    fun getPlayerProfileMain(token: String){
        val jwtToken = "bearer $token"
        ldPlayerProfileMainResponse.postValue(Resource.Loading())
        playersAPIService?.getPlayerProfileMain(jwtToken)?.enqueue(object : Callback<PlayerProfileMainResponse> {
            override fun onResponse(
                call: Call<PlayerProfileMainResponse>,
                response: Response<PlayerProfileMainResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            ldPlayerProfileMainResponse.postValue(Resource.Success(result))
                        }else if(result!=null && result.success==0){
                            // Error text comes from message2, and the error code follows the same
                            // null-to-"null" conversion as the other success 0 branches.
                            ldPlayerProfileMainResponse.value = Resource.Error(result.message2, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        ldPlayerProfileMainResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    ldPlayerProfileMainResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<PlayerProfileMainResponse>, t: Throwable) {
                ldPlayerProfileMainResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * slug is sent unchanged and without a token. The decoded model is published whole as Success.
     */
    fun getUserIdFromSlug(slug: String){
        ldUserIdFromSlugResponse.postValue(Resource.Loading())
        playersAPIService?.getUserIdFromSlug(slug)?.enqueue(object : Callback<UserIdFromSlugModel> {
            override fun onResponse(
                call: Call<UserIdFromSlugModel>,
                response: Response<UserIdFromSlugModel>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            ldUserIdFromSlugResponse.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            ldUserIdFromSlugResponse.value = Resource.Error(result.message2, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        // Non-2xx replies carry the Message text and an ErrorCode, which defaults
                        // to "0" when absent.
                        ldUserIdFromSlugResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    ldUserIdFromSlugResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<UserIdFromSlugModel>, t: Throwable) {
                ldUserIdFromSlugResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Same flow as getUserIdFromSlug against the game lookup call, writing to
     * ldGameIdFromSlugResponse instead.
     */
    fun getGameIdFromSlug(slug: String){
        ldGameIdFromSlugResponse.postValue(Resource.Loading())
        playersAPIService?.getGameIdFromSlug(slug)?.enqueue(object : Callback<UserIdFromSlugModel> {
            override fun onResponse(
                call: Call<UserIdFromSlugModel>,
                response: Response<UserIdFromSlugModel>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            ldGameIdFromSlugResponse.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            ldGameIdFromSlugResponse.value = Resource.Error(result.message2, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        ldGameIdFromSlugResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    ldGameIdFromSlugResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<UserIdFromSlugModel>, t: Throwable) {
                ldGameIdFromSlugResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Builds the bearer header inline rather than in a local, with the same "bearer " prefix as
     * the other token methods.
     */
    fun getUserSettings(token: String){
        ldUserSettingsResponse.postValue(Resource.Loading())
        playersAPIService?.getUserSettings("bearer $token")?.enqueue(object : Callback<UserSettingResponse> {
            override fun onResponse(
                call: Call<UserSettingResponse>,
                response: Response<UserSettingResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            // Replaces any earlier value on the shared settings stream, including
                            // one left there by updateUserSettings.
                            ldUserSettingsResponse.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            ldUserSettingsResponse.value = Resource.Error(result.message2, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        ldUserSettingsResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    ldUserSettingsResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<UserSettingResponse>, t: Throwable) {
                ldUserSettingsResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * params is sent unchanged to the update call. Its reply, decoded as UserSettingResponse, goes
     * to the stream that getUserSettings also writes, so observeUserSettings delivers both reads
     * and update replies.
     */
    fun updateUserSettings(token: String, params: HashMap<String, String>){
        ldUserSettingsResponse.postValue(Resource.Loading())
        playersAPIService?.updateUserSettings("bearer $token", params)?.enqueue(object : Callback<UserSettingResponse> {
            override fun onResponse(
                call: Call<UserSettingResponse>,
                response: Response<UserSettingResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val result = response.body()

                        if(result!=null && result.success==1){
                            ldUserSettingsResponse.postValue(Resource.Success(response.body()))
                        }else if(result!=null && result.success==0){
                            // An update rejected with success 0 replaces the previously published
                            // settings with an Error, so observers no longer hold the earlier
                            // Success value.
                            ldUserSettingsResponse.value = Resource.Error(result.message2, errorCode = (result.errorCode?:null).toString())
                        }
                    }else{
                        val gson = Gson()
                        val errorBody = response.errorBody()?.string()
                        val jsonObj = gson.fromJson(errorBody, JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonObj.has("ErrorCode")){
                            errorCode = jsonObj["ErrorCode"].asInt.toString()
                        }
                        ldUserSettingsResponse.postValue(Resource.Error(jsonObj["Message"].asString, errorCode = errorCode))
                    }
                }catch (e: Exception){
                    // Covers parse failures of the error body, such as a missing Message field or
                    // a non-numeric ErrorCode.
                    ldUserSettingsResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<UserSettingResponse>, t: Throwable) {
                ldUserSettingsResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Returns the mutable stream itself, so callers can observe it and also set values into it.
     * The same instance is returned on every call.
     */
    fun observeOpenPlayersPageResponse(): MutableLiveData<Resource<OpenPlayersPageResponse>>{
        return ldOpenPlayersPageResponse
    }

    fun observePlayerEmblemsResponse():  MutableLiveData<Resource<PlayerEmblemsResponse>>{
        return ldPlayerEmblemsResponse
    }

    fun observePlayerRankResponse():  MutableLiveData<Resource<PlayerRankResponse>>{
        return ldPlayerRankResponse
    }

    fun observePlayerAboutTabResponse():  MutableLiveData<Resource<PlayerAboutTabResponse>>{
        return ldPlayerAboutTabResponse
    }

    fun observeAllPlayersResponse(): MutableLiveData<Resource<PlayersListResponse>>{
        return ldAllPlayersResponse
    }

    fun observeFeaturedPlayersResponse(): MutableLiveData<Resource<PlayersListResponse>>{
        return ldFeaturedPlayersResponse
    }

    fun observeFollowingPlayersResponse(): MutableLiveData<Resource<PlayersListResponse>>{
        return ldFollowingPlayersResponse
    }

    /**
     * Hands out the stream written by getFollowingPlayersDB, which is separate from the list
     * stream above.
     */
    fun observeFollowingPlayersResponseDB(): MutableLiveData<Resource<PlayersFollowingResponse>>{
        return ldFollowingPlayersResponseDB
    }

    fun observeFollowersPlayersResponse(): MutableLiveData<Resource<PlayersListResponse>>{
        return ldFollowersPlayersResponse
    }

    fun observeFollowersPlayersResponseDb(): MutableLiveData<Resource<PlayersFollowersResponse>>{
        return ldFollowersPlayersResponseDb
    }

    fun observeFollowUnFollowResponse(): MutableLiveData<Resource<FollowUnFollowResponse>>{
        return ldFollowUnFollowResponse
    }

    fun observeVerifyDonationResponse(): MutableLiveData<Resource<VerifyDonationResponse>>{
        return ldVerifyDonationResponse
    }

    fun observeDonatePipsResponse(): MutableLiveData<Resource<DonatePipsResponse>>{
        return ldDonatePipsResponse
    }

    /**
     * Hands out the stream written by getOnBoardingStatus.
     */
    fun observeBoardingStatusResponse(): MutableLiveData<Resource<OnBoardingStatusResponse>>{
        return ldOnBoardingStatusResponse
    }

    fun observeSearchPlayerResponse(): MutableLiveData<Resource<SearchPlayerResponse>>{
        return ldSearchPlayerResponse
    }

    fun observePlayerProfileMainResponse(): MutableLiveData<Resource<PlayerProfileMainResponse>>{
        return ldPlayerProfileMainResponse
    }

    /**
     * Hands out the stream written only by getUserIdFromSlug.
     */
    fun observeUserIdFromSlugResponse(): MutableLiveData<Resource<UserIdFromSlugModel>>{
        return ldUserIdFromSlugResponse
    }

    /**
     * Separate from the user slug stream, even though both carry UserIdFromSlugModel.
     */
    fun observeGameIdFromSlugResponse(): MutableLiveData<Resource<UserIdFromSlugModel>>{
        return ldGameIdFromSlugResponse
    }

    /**
     * Hands out the one stream that both getUserSettings and updateUserSettings write to.
     */
    fun observeUserSettings(): MutableLiveData<Resource<UserSettingResponse>>{
        return ldUserSettingsResponse
    }
}
