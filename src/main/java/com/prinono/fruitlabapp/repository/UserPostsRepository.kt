/*
 * Wraps the user-post endpoints of a Retrofit service so that each request's outcome is published
 * as a Resource through a LiveData holder. Every request method first posts Loading to its holder,
 * enqueues an asynchronous call, and later replaces Loading with Success or Error from the
 * Retrofit callback. The body's numeric success flag decides between Success and Error. A non-2xx
 * reply is turned into an Error carrying the "Message" field of its JSON error body. Callers read
 * the holders through the observe functions at the bottom. Three of the request methods write to
 * one shared holder, so their results cannot be told apart there.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.homepage.HomepageFeaturedPlayersResponse
import com.prinono.fruitlabapp.model.homepage.RateVideoModel
import com.prinono.fruitlabapp.model.playlist.DeletePlaylistPostResponse
import com.prinono.fruitlabapp.model.singlePhotoPost.SinglePhotoPostResponse
import com.prinono.fruitlabapp.model.userPosts.AdStartedResponse
import com.prinono.fruitlabapp.model.userPosts.OpenVideoPageResponse
import com.prinono.fruitlabapp.model.userPosts.UserPostsResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.UserPostsAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPostsRepository {

    /**
     * Built once per repository instance. If RetrofitClient.getClient() yields null, this stays
     * null. Every request method then posts Loading and stops there, because the safe call skips
     * enqueue and no callback ever runs.
     */
    private val userPostsAPIService =
        RetrofitClient.getClient()?.create(UserPostsAPIService::class.java)

    /**
     * One holder per request family; each request method writes to its own holder in every
     * callback path. The holders are never reassigned, so an observer attached once keeps
     * receiving later results.
     */
    private var ldUserPostsByTagsResponse = MutableLiveData<Resource<UserPostsResponse>>()
    private var ldUserPostsOfParticularPlayerResponse = MutableLiveData<Resource<UserPostsResponse>>()
    private var ldUserPostsOfParticularGameResponse = MutableLiveData<Resource<UserPostsResponse>>()
    /**
     * Shared by getUserPosts, getGenericUserSlicePosts and getGenericUserPosts. If these calls
     * overlap, the last callback to post wins, and observers cannot tell which request produced
     * the value.
     */
    private var ldGetUserPostsResponse = MutableLiveData<Resource<UserPostsResponse>>()
    private var ldGetSingleUserPostsResponse = MutableLiveData<Resource<UserPostsResponse>>()
    private var ldHomepageFeaturedPlayersResponse = MutableLiveData<Resource<HomepageFeaturedPlayersResponse>>()
    private var ldRateVideoModel = MutableLiveData<Resource<RateVideoModel>>()
    private var ldVideoPageResponse = MutableLiveData<Resource<OpenVideoPageResponse>>()
    private var ldAdStartedResponse = MutableLiveData<Resource<AdStartedResponse>>()
    private var ldAdCompletedResponse = MutableLiveData<Resource<ResponseModel>>()
    private var ldRecordVideoResponse = MutableLiveData<Resource<ResponseModel>>()
    private var ldSinglePhotoPostResponse = MutableLiveData<Resource<SinglePhotoPostResponse>>()
    private var ldReportPostResponse = MutableLiveData<Resource<ResponseModel>>()
    private var ldReportBugResponse = MutableLiveData<Resource<ResponseModel>>()
    private var ldPlaylistResponse = MutableLiveData<Resource<UserPostsResponse>>()
    private var ldRemoveRepostResponse = MutableLiveData<Resource<DeletePlaylistPostResponse>>()
    private var ldRepostResponse = MutableLiveData<Resource<ResponseModel>>()

    /**
     * Fetches one page of the main feed. The flow here is repeated by every request method below:
     * post Loading, enqueue, then map the callback to Success or Error. Only page, token, feedType
     * and exceptVideoId are forwarded, by name, to the service method.
     */
    fun getUserPosts(page: Int = 1, token: String, feedType: String = "", exceptVideoId: String = "") {
        // Posted before enqueue so observers switch to a loading state even when the request later
        // fails at once.
        ldGetUserPostsResponse.postValue(Resource.Loading())
        userPostsAPIService?.getUserPosts(page = page, token = token, feedType = feedType, exceptVideoId = exceptVideoId)?.enqueue(object :
            Callback<UserPostsResponse> {
            // Network or conversion failures arrive here, with no HTTP response. The Throwable is
            // dropped and observers get only the fixed generic text.
            override fun onFailure(call: Call<UserPostsResponse>, t: Throwable) {
                ldGetUserPostsResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<UserPostsResponse>,
                response: Response<UserPostsResponse>
            ) {
                try {
                    // An HTTP 2xx status alone is not enough; the body's success flag still
                    // decides. If the body is null, or success is neither 1 nor 0, neither branch
                    // runs and nothing more is posted, so the holder keeps showing Loading.
                    if (response.isSuccessful) {
                        val res = response.body()
                        if(res?.success == 1){
                            ldGetUserPostsResponse.postValue(Resource.Success(res))
                        } else if(res?.success == 0){
                            // Assigning value sets it synchronously, and LiveData only allows that
                            // on the main thread; the other branches use postValue, which may be
                            // called from any thread. Any exception thrown here falls into the
                            // catch below.
                            ldGetUserPostsResponse.value = Resource.Error(res.message, null)
                        }
                    } else {
                        // For non-2xx replies, the error body is read as text and parsed as a
                        // generic JSON object. A missing body gives null from the elvis
                        // expression, and Gson returns null for null input.
                        val x = Gson().fromJson(
                            response.errorBody()?.string() ?: null,
                            JsonObject::class.java
                        )
                        // If x is null, or has no "Message" member, or that member is not a
                        // primitive, the access throws. The catch below then reports the generic
                        // text instead. For example, an error body of {"Message":"Invalid token"}
                        // becomes Error("Invalid token").
                        ldGetUserPostsResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    // Catches any failure while mapping the response, including reading the error
                    // body. The exception itself is not kept, so every such case reaches observers
                    // as the same generic message.
                    ldGetUserPostsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Same mapping as getUserPosts, and it writes to the same holder. The filters come from the
     * caller's map instead of fixed parameters, and no token argument is passed here.
     */
    fun getGenericUserSlicePosts(page: Int = 1, params: HashMap<String, String>) {
        ldGetUserPostsResponse.postValue(Resource.Loading())
        // The whole params map and the page number are handed to the service method as they are;
        // this class neither checks nor adds keys.
        val call = userPostsAPIService?.getGenericUserSlicePosts(page=page, params = params)
        call?.enqueue(object : Callback<UserPostsResponse> {
            override fun onResponse(call: Call<UserPostsResponse>, response: Response<UserPostsResponse>) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res?.success == 1) {
                            ldGetUserPostsResponse.postValue(Resource.Success(res))
                        } else if (res?.success == 0) {
                            ldGetUserPostsResponse.value = Resource.Error(res.message, null)
                        }
                    } else {
                        val x = Gson().fromJson(
                            response.errorBody()?.string() ?: null,
                            JsonObject::class.java
                        )
                        ldGetUserPostsResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldGetUserPostsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<UserPostsResponse>, t: Throwable) {
                ldGetUserPostsResponse.postValue(Resource.Error("Something went wrong", null))
            }
        }
        )
    }

    /**
     * Identical in structure to getGenericUserSlicePosts, but it calls a different service
     * endpoint. Its results also land in ldGetUserPostsResponse.
     */
    fun getGenericUserPosts(page: Int = 1, params: HashMap<String, String>) {
        ldGetUserPostsResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.getGenericUserPosts(page=page, params = params)
        call?.enqueue(object : Callback<UserPostsResponse> {
            override fun onResponse(call: Call<UserPostsResponse>, response: Response<UserPostsResponse>) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res?.success == 1) {
                            ldGetUserPostsResponse.postValue(Resource.Success(res))
                        } else if (res?.success == 0) {
                            ldGetUserPostsResponse.value = Resource.Error(res.message, null)
                        }
                    } else {
                        val x = Gson().fromJson(
                            response.errorBody()?.string() ?: null,
                            JsonObject::class.java
                        )
                        ldGetUserPostsResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldGetUserPostsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<UserPostsResponse>, t: Throwable) {
                ldGetUserPostsResponse.postValue(Resource.Error("Something went wrong", null))
            }
        }
        )
    }

    /**
     * Loads one post by id into its own holder, separate from the feed holder. The token may be
     * null here and is passed on unchanged.
     */
    fun getSingleUserPosts(postId: String, token: String?) {
        ldGetSingleUserPostsResponse.postValue(Resource.Loading())
        userPostsAPIService?.getSingleUserPosts(postId = postId, token = token)?.enqueue(object :
            Callback<UserPostsResponse> {
            override fun onFailure(call: Call<UserPostsResponse>, t: Throwable) {
                ldGetSingleUserPostsResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<UserPostsResponse>,
                response: Response<UserPostsResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            ldGetSingleUserPostsResponse.postValue(Resource.Success(res))
                        } else if(res?.success == 0){
                            ldGetSingleUserPostsResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else{
                        // Same error-body parsing as in getUserPosts. A body without "Message"
                        // ends in the catch with the generic text.
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldGetSingleUserPostsResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldGetSingleUserPostsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Loads a page of posts for one tag. The page is passed positionally and the other arguments
     * by name.
     */
    fun getUserPostsByTags(page: Int = 1, token: String, tag: String) {
        ldUserPostsByTagsResponse.postValue(Resource.Loading())
        userPostsAPIService?.getUserPostsByTags(page, token = token, tag = tag)?.enqueue(object :
            Callback<UserPostsResponse> {
            override fun onFailure(call: Call<UserPostsResponse>, t: Throwable) {
                ldUserPostsByTagsResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<UserPostsResponse>,
                response: Response<UserPostsResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            ldUserPostsByTagsResponse.postValue(Resource.Success(res))
                        }else if(res?.success == 0){
                            // Direct assignment, like the other success == 0 branches, so it must
                            // run on the main thread.
                            ldUserPostsByTagsResponse.value = Resource.Error(res.message, null)
                        }
                    } else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldUserPostsByTagsResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldUserPostsByTagsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Loads a page of one user's posts. Results go to ldUserPostsOfParticularPlayerResponse, read
     * through observeUserPostsOfParticularPlayerResponse. token and sortBy are nullable and
     * forwarded unchanged; sortBy defaults to an empty string.
     */
    fun getUserPostsOfParticularUser(
        page: Int = 1,
        token: String?,
        userId: String,
        sortBy: String? = ""
    ) {
        ldUserPostsOfParticularPlayerResponse.postValue(Resource.Loading())
        userPostsAPIService?.getUserPostsOfParticularUser(page = page, token = token, userId = userId, sortBy = sortBy)?.enqueue(object :
            Callback<UserPostsResponse> {
            override fun onFailure(call: Call<UserPostsResponse>, t: Throwable) {
                ldUserPostsOfParticularPlayerResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<UserPostsResponse>,
                response: Response<UserPostsResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            ldUserPostsOfParticularPlayerResponse.postValue(Resource.Success(res))
                        } else if(res?.success == 0){
                            ldUserPostsOfParticularPlayerResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldUserPostsOfParticularPlayerResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldUserPostsOfParticularPlayerResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Loads a page of posts for one game into its own holder; otherwise it follows the same
     * Loading/Success/Error mapping.
     */
    fun getUserPostsOfParticularGame(page: Int = 1, token: String, gameId: String){
        ldUserPostsOfParticularGameResponse.postValue(Resource.Loading())
        userPostsAPIService?.getUserPostsOfParticularGame(page = page, token = token, gameId = gameId)?.enqueue(object : Callback<UserPostsResponse>{
            override fun onFailure(call: Call<UserPostsResponse>, t: Throwable) {
                ldUserPostsOfParticularGameResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<UserPostsResponse>,
                response: Response<UserPostsResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            ldUserPostsOfParticularGameResponse.postValue(Resource.Success(res))
                        }
                        else if(res?.success == 0){
                            ldUserPostsOfParticularGameResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else{
                        val x = Gson().fromJson(response?.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldUserPostsOfParticularGameResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldUserPostsOfParticularGameResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * The only request here that takes no arguments: no token, no page. Its result type is
     * HomepageFeaturedPlayersResponse, but the success-flag mapping is the same.
     */
    fun getHomepageFeaturedPlayers(){
        ldHomepageFeaturedPlayersResponse.postValue(Resource.Loading())
        userPostsAPIService?.getHomepageFeaturedPlayers()?.enqueue(object :
            Callback<HomepageFeaturedPlayersResponse> {
            override fun onFailure(call: Call<HomepageFeaturedPlayersResponse>, t: Throwable) {
                ldHomepageFeaturedPlayersResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(call: Call<HomepageFeaturedPlayersResponse>, response: Response<HomepageFeaturedPlayersResponse>) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            ldHomepageFeaturedPlayersResponse.postValue(Resource.Success(res))
                        } else if(res?.success == 0){
                            ldHomepageFeaturedPlayersResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldHomepageFeaturedPlayersResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldHomepageFeaturedPlayersResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })
    }

    /**
     * Sends a rating for an entity. Unlike the feed requests, it adds the "bearer " prefix to the
     * token itself, so callers must pass the bare token. Error results also carry an error code as
     * a string.
     */
    fun rateVideo(token: String, entityId: String, rating: String, entityType: Int){
        // Shadows the parameter, so every later use of token in this method sees the prefixed
        // form. For example, "abc" becomes "bearer abc".
        val token = "bearer $token"
        ldRateVideoModel.postValue(Resource.Loading())
        val call = userPostsAPIService?.rateVideo(
            token = token,
            entityId = entityId,
            rating = rating,
            entityType = entityType
        )
        call?.enqueue(object : Callback<RateVideoModel>{
            override fun onResponse(call: Call<RateVideoModel>, response: Response<RateVideoModel>) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res?.success == 1) {
                            ldRateVideoModel.postValue(Resource.Success(res))
                        } else if (res?.success == 0) {
                            // For a 2xx reply with success == 0, the code comes from the body's
                            // errorCode field, turned into a string.
                            ldRateVideoModel.value = Resource.Error(res.message, null, errorCode = res.errorCode.toString())
                        }
                    }
                    else {
                        val x = Gson().fromJson(
                            response.errorBody()?.string() ?: null,
                            JsonObject::class.java
                        )
                        // Defaults to "0" when the error body has no "ErrorCode" member. For
                        // example, {"Message":"x","ErrorCode":5} gives errorCode "5", while
                        // {"Message":"x"} gives "0".
                        var code = "0"
                        if (x.has("ErrorCode")) {
                            // asInt throws if ErrorCode is not numeric. The catch then replaces
                            // the whole result with the generic error, which has no code.
                            code = x["ErrorCode"].asInt.toString()
                        }
                        ldRateVideoModel.postValue(
                            Resource.Error(
                                x["Message"].asString,
                                null,
                                errorCode = code
                            )
                        )
                    }
                } catch (e: Exception) {
                    // This fallback and onFailure build the Error without an errorCode argument,
                    // unlike the two branches above.
                    ldRateVideoModel.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<RateVideoModel>, t: Throwable) {
                ldRateVideoModel.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Loads the detail payload for one video page. The token is forwarded without a prefix, unlike
     * rateVideo and the report calls.
     */
    fun getVideoDetails(videoId: String, token: String) {
        ldVideoPageResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.openVideoPage(
            videoId = videoId,
            token = token
        )
        call?.enqueue(object : Callback<OpenVideoPageResponse> {
            override fun onResponse(
                call: Call<OpenVideoPageResponse>,
                response: Response<OpenVideoPageResponse>
            ) {
                try{
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res?.success == 1) {
                            ldVideoPageResponse.postValue(Resource.Success(res))
                        } else if (res?.success == 0) {
                            ldVideoPageResponse.value = Resource.Error(res.message, null)
                        }
                    } else {
                        val x =
                            Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject::class.java)
                        ldVideoPageResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldVideoPageResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<OpenVideoPageResponse>, t: Throwable) {
                ldVideoPageResponse.postValue(Resource.Error("Something went wrong", null))
            }

        })
    }

    /**
     * Loads a single photo post, identified by messageBoardId, into ldSinglePhotoPostResponse.
     */
    fun getSinglePhotoPost(messageBoardId: String, token: String){
        ldSinglePhotoPostResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.getSinglePhotoPost(
            messageBoardId = messageBoardId,
            token = token
        )
        call?.enqueue(object : Callback<SinglePhotoPostResponse>{
            override fun onResponse(call: Call<SinglePhotoPostResponse>, response: Response<SinglePhotoPostResponse>) {
                try{
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            ldSinglePhotoPostResponse.postValue(Resource.Success(res))
                        } else if(res?.success == 0){
                            ldSinglePhotoPostResponse.value = Resource.Error(res.message, null)
                        }
                    } else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldSinglePhotoPostResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldSinglePhotoPostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<SinglePhotoPostResponse>, t: Throwable) {
                ldSinglePhotoPostResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })

    }

    /**
     * Reports that an ad began playing for a video view. The userCountryId parameter is sent as
     * the service's countryId argument. All ids are passed through unchanged as strings.
     */
    fun adStarted(token: String, encVideoId: String, encViewId: String, vocId: String, userCountryId: String){
        ldAdStartedResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.adStarted(
            vocId = vocId,
            encVideoId = encVideoId,
            encViewId = encViewId,
            token = token,
            countryId = userCountryId
        )
        call?.enqueue(object : Callback<AdStartedResponse>{
            override fun onResponse(
                call: Call<AdStartedResponse>,
                response: Response<AdStartedResponse>
            ) {
                try{
                    if (response.isSuccessful)
                    {
                        val res = response.body()
                        if (res?.success == 1)
                        {
                            ldAdStartedResponse.postValue(Resource.Success(res))
                        }
                        else if (res?.success == 0)
                        {
                            // Same direct assignment as the other success == 0 branches.
                            ldAdStartedResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else
                    {
                        val x =
                            Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject::class.java)
                        ldAdStartedResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldAdStartedResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<AdStartedResponse>, t: Throwable) {
                ldAdStartedResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Reports the end of an ad. adSkipped is sent as an Int, and encPipsBankId is passed through
     * as given. The result is a plain ResponseModel in its own holder.
     */
    fun adCompleted(token: String, encPipsBankId: String, adSkipped: Int){
        ldAdCompletedResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.adCompleted(
            token = token,
            encPipsBankId = encPipsBankId,
            adSkipped = adSkipped
        )
        call?.enqueue(object : Callback<ResponseModel>{
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try{
                    if (response.isSuccessful)
                    {
                        val res = response.body()
                        if (res?.success == 1)
                        {
                            ldAdCompletedResponse.postValue(Resource.Success(res))
                        }
                        else if (res?.success == 0)
                        {
                            ldAdCompletedResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else
                    {
                        val x =
                            Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject::class.java)
                        ldAdCompletedResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldAdCompletedResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldAdCompletedResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Records a view of a video. Note the argument order: token comes first in the signature,
     * while the service call receives them by name.
     */
    fun recordVideoView(token: String, videoId: String){
        ldRecordVideoResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.recordVideoView(
            videoId = videoId,
            token = token
        )
        call?.enqueue(object : Callback<ResponseModel>{
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try{
                    if (response.isSuccessful)
                    {
                        val res = response.body()
                        if (res?.success == 1)
                        {
                            ldRecordVideoResponse.postValue(Resource.Success(res))
                        }
                        else if (res?.success == 0)
                        {
                            ldRecordVideoResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else
                    {
                        val x =
                            Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject::class.java)
                        ldRecordVideoResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                }catch (e: Exception){
                    ldRecordVideoResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldRecordVideoResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Submits a report against an entity. Like rateVideo, it adds the "bearer " prefix itself, so
     * callers pass the bare token.
     */
    fun reportPost(token: String, entityId: String, entityType: Int, reason: String){
        val token = "bearer $token"
        ldReportPostResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.reportPost(
            token = token,
            entityId = entityId,
            entityType = entityType,
            reason = reason
        )

        call?.enqueue(object : Callback<ResponseModel>{
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            // This Success also carries the server's message and an explicit
                            // Status.Success. Observers can therefore show the server's
                            // confirmation text, which the feed calls do not pass along.
                            ldReportPostResponse.postValue(Resource.Success(res, res.message, Status.Success))
                        }
                        else if(res?.success == 0){
                            ldReportPostResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldReportPostResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldReportPostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldReportPostResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Loads one page of a playlist's posts into ldPlaylistResponse. Here page has no default,
     * unlike the other paged requests.
     */
    fun getPlaylistData(
        token: String,
        page: Int,
        playlistId: String
    ){
        ldPlaylistResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.getUserPostsOfPlaylist(
            page = page,
            token = token,
            playlistId = playlistId
        )
        call?.enqueue(object : Callback<UserPostsResponse>{
            override fun onResponse(
                call: Call<UserPostsResponse>,
                response: Response<UserPostsResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            ldPlaylistResponse.postValue(Resource.Success(res))
                        }else if(res?.success == 0){
                            ldPlaylistResponse.value = Resource.Error(res.message, null)
                        }
                    } else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldPlaylistResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldPlaylistResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<UserPostsResponse>, t: Throwable) {
                ldPlaylistResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Same shape as reportPost, including the "bearer " prefix and the message-carrying Success,
     * but it calls a different endpoint. Results are read through observeSubmitBugToServer.
     */
    fun reportBugToServer(token: String, entityId: String, entityType: Int, reason: String){
        val token = "bearer $token"
        ldReportBugResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.reportBugToServer(
            token = token,
            entityId = entityId,
            entityType = entityType,
            reason = reason
        )
        call?.enqueue(object : Callback<ResponseModel>{
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            ldReportBugResponse.postValue(Resource.Success(res, res.message, Status.Success))
                        }
                        else if(res?.success == 0){
                            ldReportBugResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldReportBugResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldReportBugResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldReportBugResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Removes a repost. The token gets the "bearer " prefix here. On success, the repost id is
     * written into the returned body, so observers know which item to drop.
     */
    fun removeRepost(token: String, repostId: String){
        val token = "bearer $token"
        ldRemoveRepostResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.removeRepost(
            token = token,
            repostId = repostId
        )
        call?.enqueue(object : Callback<DeletePlaylistPostResponse>{
            override fun onResponse(
                call: Call<DeletePlaylistPostResponse>,
                response: Response<DeletePlaylistPostResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            // Tag the response with the id of the removed repost
                            val body = response.body()
                            // Writes the requested repostId into the response before publishing,
                            // so the Success carries the id that was asked for, whatever the
                            // server put there.
                            body?.postIds = repostId
                            // body is not null at this point, because success == 1 was read from
                            // the same response's body. The return only covers the type's
                            // nullability.
                            ldRemoveRepostResponse.postValue(Resource.Success(body ?: return))
                        } else if(res?.success == 0){
                            ldRemoveRepostResponse.value = Resource.Error(res.message, null)
                        }
                    }
                    else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldRemoveRepostResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldRemoveRepostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<DeletePlaylistPostResponse>, t: Throwable) {
                ldRemoveRepostResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Creates a repost from the caller's params map. The prefixed token is kept in tk, so the
     * original token parameter remains unprefixed.
     */
    fun repost(token: String, params: HashMap<String, String>){
        val tk = "bearer $token"
        ldRepostResponse.postValue(Resource.Loading())
        val call = userPostsAPIService?.rePost(
            token = tk,
            params = params
        )
        call?.enqueue(object : Callback<ResponseModel>{
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if(response.isSuccessful){
                        val res = response.body()
                        if(res?.success == 1){
                            // Like the report calls, this Success passes the server's message
                            // along with Status.Success.
                            ldRepostResponse.postValue(Resource.Success(res, res.message, Status.Success))
                        }else if(res?.success == 0){
                            ldRepostResponse.value = Resource.Error(res.message, null)
                        }
                    }else{
                        val x = Gson().fromJson(response.errorBody()?.string() ?: null, JsonObject:: class.java)
                        ldRepostResponse.postValue(Resource.Error(x["Message"].asString, null))
                    }
                } catch (e: Exception) {
                    ldRepostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldRepostResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Each observe function returns the MutableLiveData itself, not a read-only view. Callers
     * receive the same holder instance every time and can observe it before or after starting the
     * request.
     */
    fun observeUserPostResponse() = ldGetUserPostsResponse

    fun observeSingleUserPostResponse() = ldGetSingleUserPostsResponse

    fun observeUserPostsByTagsResponse() = ldUserPostsByTagsResponse

    /**
     * Pairs with getUserPostsOfParticularUser, despite the different wording in the name.
     */
    fun observeUserPostsOfParticularPlayerResponse() = ldUserPostsOfParticularPlayerResponse

    fun observeUserPostsOfParticularGameResponse() = ldUserPostsOfParticularGameResponse

    fun observeRateVideoResponse() = ldRateVideoModel

    fun observeHomepageFeaturedPlayersResponse() = ldHomepageFeaturedPlayersResponse

    fun observeVideoPageResponse() = ldVideoPageResponse

    fun observeAdStartedResponse() = ldAdStartedResponse

    fun observeAdsCompletedResponse() = ldAdCompletedResponse

    fun observeRecordVideoViewResponse() = ldRecordVideoResponse

    fun observeSinglePhotoPostResponse() = ldSinglePhotoPostResponse

    /**
     * Pairs with reportBugToServer.
     */
    fun observeSubmitBugToServer() = ldReportBugResponse

    fun observeReportPost() = ldReportPostResponse

    fun observePlaylistDataResponse() = ldPlaylistResponse

    /**
     * Emits the DeletePlaylistPostResponse whose postIds was set to the removed repost's id.
     */
    fun observeRemoveRepostResponse() = ldRemoveRepostResponse

    fun observeRepostResponse() = ldRepostResponse

}
