/*
 * Wraps the upload, edit and delete endpoints of UploadAPIService in methods that send each
 * request asynchronously with a "bearer "-prefixed token and report its progress through a
 * MutableLiveData that this repository owns. Each request method posts Resource.Loading, enqueues
 * a Retrofit call, and in the callback turns the outcome into Resource.Success or Resource.Error.
 * The error message and code come from the parsed body or from the JSON error body. The matching
 * observe… method returns that same LiveData instance, so a caller subscribes there and then
 * triggers the request. Because LiveData keeps its latest value, a subscriber that arrives late
 * still receives the last state, and repeated calls on one instance replace the earlier state.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.myPost.MyVideosResponse
import com.prinono.fruitlabapp.model.myPost.UpdateMyVideoResponse
import com.prinono.fruitlabapp.model.myPost.photo.MyPhotoPostResponse
import com.prinono.fruitlabapp.model.upload.AutoSuggestTagsResponse
import com.prinono.fruitlabapp.model.upload.OpenVideoUploadPageResponse
import com.prinono.fruitlabapp.model.upload.ProcessVideoAfterUploadResponse
import com.prinono.fruitlabapp.model.upload.RewardAdsEndResponse
import com.prinono.fruitlabapp.model.upload.UploadAreaDetailsResponse
import com.prinono.fruitlabapp.model.upload.UploadVideoThumbnailResponse
import com.prinono.fruitlabapp.model.upload.editPhotoPost.NewPostResponse
import com.prinono.fruitlabapp.model.upload.editPhotoPost.OpenPhotoEditPost
import com.prinono.fruitlabapp.model.upload.editVideo.OpenEditVideoPageResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.UploadAPIService
import com.prinono.fruitlabapp.utility.PhotoPostStatus
import com.prinono.fruitlabapp.utility.UploadPostOption
import com.prinono.fruitlabapp.utility.VideoStatus
import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * All results are held per instance. A caller that needs the outcome of a request must observe the
 * same UploadRepository object that sent it, because another instance has its own separate
 * holders.
 */
class UploadRepository {
    /**
     * The service proxy is created once, at construction. If getClient() returns null, this field
     * stays null and every request method below posts Loading and then stops, because the ?. chain
     * skips both creating the call and enqueue. Observers are then left in Loading.
     */
    private val uploadAPIService = RetrofitClient.getClient()?.create(UploadAPIService::class.java)

    /**
     * Each ld… field is the single state holder for one endpoint: its request method writes
     * Loading and then Success or Error into it, and its observe… method returns the same object.
     * These fields are declared var but are never reassigned in this class, so the instance an
     * observer received is always the one that gets updated.
     */
    private var ldOpenVideoUploadPageResponse =
        MutableLiveData<Resource<OpenVideoUploadPageResponse>>()
    private var ldProcessVideoAfterUploadResponse =
        MutableLiveData<Resource<ProcessVideoAfterUploadResponse>>()
    private var ldOpenEditVideoPageResponse =
        MutableLiveData<Resource<OpenEditVideoPageResponse>>()
    private var ldCreateNewPostResponse = MutableLiveData<Resource<NewPostResponse>>()
    /**
     * createNewUserPost and makePostLive both produce NewPostResponse but write to separate
     * holders, so a screen observing post creation does not receive the result of making a post
     * live, and the reverse.
     */
    private var ldLiveNewPostResponse    = MutableLiveData<Resource<NewPostResponse>>()
    private var ldAutoSuggestTagsResponse    = MutableLiveData<Resource<AutoSuggestTagsResponse>>()
    /**
     * The holder keeps only the last page fetched by getMyVideos. Each new page replaces the
     * previous value instead of being added to it.
     */
    private var ldMyVideosResponse : MutableLiveData<Resource<MyVideosResponse>>    = MutableLiveData<Resource<MyVideosResponse>>()
    private var ldUpdateMyVideoStatusResponse : MutableLiveData<Resource<UpdateMyVideoResponse>>    = MutableLiveData<Resource<UpdateMyVideoResponse>>()
    private var ldMyPhotoPostResponse : MutableLiveData<Resource<MyPhotoPostResponse>>    = MutableLiveData<Resource<MyPhotoPostResponse>>()
    private var ldUploadVideoThumbnailResponse : MutableLiveData<Resource<UploadVideoThumbnailResponse>>    = MutableLiveData<Resource<UploadVideoThumbnailResponse>>()
    private var ldOpenPhotoEditPostResponse : MutableLiveData<Resource<OpenPhotoEditPost>>    = MutableLiveData<Resource<OpenPhotoEditPost>>()
    /**
     * Holds the result of updateUserPost. It has the same type as ldOpenPhotoEditPostResponse, but
     * it is a different object, so opening a post for editing and saving the edit report
     * separately.
     */
    private var ldUpdateUserPostResponse : MutableLiveData<Resource<OpenPhotoEditPost>>    = MutableLiveData<Resource<OpenPhotoEditPost>>()
    private var ldDeleteUserPostResponse : MutableLiveData<Resource<ResponseModel>>    = MutableLiveData<Resource<ResponseModel>>()
    /**
     * by lazy creates this holder on first access, which comes from either deleteVideo or
     * observeDeleteVideo. Kotlin's default lazy mode is synchronized, so only one instance is ever
     * created, and both methods always work on that instance.
     */
    private val ldDeleteVideoResponse : MutableLiveData<Resource<ResponseModel>>
            by lazy { MutableLiveData<Resource<ResponseModel>>() }
    /**
     * Carries the same response type as ldOpenEditVideoPageResponse, yet saveVideoPage reports
     * here and not there. A save result therefore never shows up as a page-open result.
     */
    private var ldSaveVideoModel : MutableLiveData<Resource<OpenEditVideoPageResponse>>    = MutableLiveData<Resource<OpenEditVideoPageResponse>>()
    private var ldUploadAreaDetailsResponse: MutableLiveData<Resource<UploadAreaDetailsResponse>> =
        MutableLiveData<Resource<UploadAreaDetailsResponse>>()
    /**
     * This is the only holder with a reset method, resetRewardAdsEndResponse, which replaces its
     * last value with Resource.Reset.
     */
    private var ldRewardAdsEndResponse: MutableLiveData<Resource<RewardAdsEndResponse>> =
        MutableLiveData<Resource<RewardAdsEndResponse>>()
    /**
     * A third NewPostResponse holder, used only by createNewFactPost and created lazily on first
     * access, like ldDeleteVideoResponse.
     */
    private val ldCreateNewFactResponse : MutableLiveData<Resource<NewPostResponse>>
            by lazy { MutableLiveData<Resource<NewPostResponse>>() }

    /**
     * Fetches the data for the video upload page and publishes it on
     * ldOpenVideoUploadPageResponse. challengeChildId and gameId default to empty strings and are
     * passed on unchanged, so an omitted id reaches the service call as "" and not as null. This
     * method holds the full pattern that the other request methods repeat.
     */
    fun openVideoUploadPage(
        token: String,
        challengeChildId: String = "",
        gameId: String = ""
    ) {
        // The prefix is added here, so callers must pass the bare token. For token "abc123" the
        // service receives "bearer abc123". A token that already carries the prefix would become
        // "bearer bearer abc123".
        val mToken = "bearer $token"
        // Loading is posted before the call is built, so observers see it even when the service is
        // null and nothing else follows. postValue hands the value to the main thread, so this
        // line may run on any thread.
        ldOpenVideoUploadPageResponse.postValue(Resource.Loading())
        // This only builds the call. enqueue on the next line runs it on Retrofit's background
        // executor and returns at once, so this method returns before any result exists.
        val response = uploadAPIService?.openVideoUploadPage(mToken, challengeChildId, gameId)
        response?.enqueue(object : Callback<OpenVideoUploadPageResponse> {
            // onFailure covers failures where no usable HTTP response was produced, such as no
            // connection, a timeout, or a body the converter could not parse. The Throwable is
            // dropped, so observers get only the fixed text, with no data and no error code.
            override fun onFailure(call: Call<OpenVideoUploadPageResponse>, t: Throwable) {
                ldOpenVideoUploadPageResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<OpenVideoUploadPageResponse>,
                response: Response<OpenVideoUploadPageResponse>
            ) {
                // The try guards all parsing below. A missing field or an unreadable error body
                // ends in the same generic error as onFailure, instead of throwing out of the
                // callback.
                try {
                    // isSuccessful holds for HTTP codes 200 to 299. Within such a reply, the
                    // server can still reject the request, and the success field of the body tells
                    // the two cases apart.
                    if (response.isSuccessful) {
                        val result = response.body()
                        // success 1 means accepted, and 0 means rejected with a message and code.
                        // If the body is null or success holds any other number, neither branch
                        // runs and the holder keeps the Loading posted earlier.
                        if (result?.success == 1) {
                            // Success wraps the whole parsed body, so observers read every payload
                            // field from result itself.
                            ldOpenVideoUploadPageResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            // Assigning value, unlike postValue, updates observers at once and
                            // must run on the main thread, as LiveData requires. Retrofit on
                            // Android delivers callbacks there unless it is configured otherwise.
                            // The error code is turned into text so that both error paths hand
                            // observers a string code.
                            ldOpenVideoUploadPageResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        // The code defaults to "0" when the error body has no ErrorCode entry. For
                        // {"Message":"Expired","ErrorCode":401} the result is Error("Expired",
                        // null, "401"), and for {"Message":"Expired"} it is Error("Expired", null,
                        // "0").
                        var errorCode= "0"
                        val gson = Gson()
                        // errorBody().string() reads and closes the stream, so the body can be
                        // read only once. If there is no error body, fromJson receives null and
                        // returns null; storing that in the non-null JsonObject throws, and the
                        // catch turns it into the generic error. Text that is not a JSON object
                        // also throws here.
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        // Field names are matched case-sensitively, so "ErrorCode" and "Message"
                        // must match the server's JSON exactly. asInt accepts 401 or the string
                        // "401", but a value like "E12" throws NumberFormatException and falls
                        // through to the catch.
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        // "Message" is required. When it is missing, result["Message"] is null and
                        // asString throws, so the observer gets "Something went wrong" instead of
                        // the server's text, and the code read above is lost.
                        ldOpenVideoUploadPageResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    // The data is null and no error code is given, so observers cannot tell this
                    // case apart from a transport failure in onFailure.
                    ldOpenVideoUploadPageResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })


    }

    /**
     * Sends a file path, a numeric feed type and the optional challenge and game ids, and
     * publishes the reply on ldProcessVideoAfterUploadResponse. It follows the same Loading,
     * Success or Error sequence as openVideoUploadPage, including the "0" default code and the
     * generic fallback text.
     */
    fun processVideoAfterUpload(
        token: String,
        filepath: String,
        feedType: Int,
        challengeChildId: String = "",
        gameId: String = ""
    ) {

        val mToken = "bearer $token"
        // If Loading and a fast result are both posted before the main thread runs, LiveData
        // delivers only the later value, so an observer may never see Loading for a quick reply.
        ldProcessVideoAfterUploadResponse.postValue(Resource.Loading())
        // All five arguments are positional and must follow the parameter order of the service
        // method. challengeChildId and gameId are both Strings, so swapping them would still
        // compile.
        val response = uploadAPIService?.processVideoAfterUpload(
            mToken,
            filepath,
            feedType,
            challengeChildId,
            gameId
        )
        response?.enqueue(object : Callback<ProcessVideoAfterUploadResponse> {
            override fun onFailure(call: Call<ProcessVideoAfterUploadResponse>, t: Throwable) {
                ldProcessVideoAfterUploadResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<ProcessVideoAfterUploadResponse>,
                response: Response<ProcessVideoAfterUploadResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            ldProcessVideoAfterUploadResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            // Rejection with success 0. The message and code come from the parsed
                            // body, not from the error stream read in the branch below.
                            ldProcessVideoAfterUploadResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        // A new default Gson is built for each error. Only the two named fields
                        // are read from the resulting tree, and nothing is bound to a model class.
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldProcessVideoAfterUploadResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception while reading a 2xx body or parsing the error body ends here
                    // with the fixed message.
                    ldProcessVideoAfterUploadResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }
    /**
     * Loads the editable data for one video, identified by videoId, onto
     * ldOpenEditVideoPageResponse. saveVideoPage returns the same response type, but it reports on
     * ldSaveVideoModel, so opening and saving never overwrite each other's state.
     */
    fun openEditVideoPage(token: String,videoId: String) {
        val mToken = "bearer $token"

        ldOpenEditVideoPageResponse.postValue(Resource.Loading())
        // Only the prefixed token and the id are sent. An empty videoId is passed through as it
        // is, with no check here.
        val response = uploadAPIService?.openEditVideoPage(mToken,videoId)
        response?.enqueue(object : Callback<OpenEditVideoPageResponse> {
            override fun onFailure(call: Call<OpenEditVideoPageResponse>, t: Throwable) {
                ldOpenEditVideoPageResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<OpenEditVideoPageResponse>,
                response: Response<OpenEditVideoPageResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            // On success, observers receive the page data exactly as parsed, with
                            // nothing added on the client.
                            ldOpenEditVideoPageResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldOpenEditVideoPageResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldOpenEditVideoPageResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldOpenEditVideoPageResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }

    /**
     * Creates a user post from a message, an allowComment flag given as text, optional tags, an
     * optional orientation and an isSquare integer. All six values go to the service unchanged;
     * tags defaults to "", postOrientation to null and isSquare to 0.
     */
    fun createNewUserPost(
        token: String,
        message: String,
        allowComment : String,
        tags : String = "",
        postOrientation : String? = null,
        isSquare : Int = 0
    ) {

        val mToken = "bearer $token"

        // Posts Loading on ldCreateNewPostResponse only. makePostLive and createNewFactPost keep
        // their own state, even though they share the same response type.
        ldCreateNewPostResponse.postValue(Resource.Loading())
        val response = uploadAPIService?.createNewUserPost(
            mToken, message,allowComment,tags,postOrientation,isSquare
        )
        response?.enqueue(object : Callback<NewPostResponse> {
            override fun onFailure(call: Call<NewPostResponse>, t: Throwable) {
                ldCreateNewPostResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<NewPostResponse>,
                response: Response<NewPostResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            // The NewPostResponse published here is the one observers of
                            // observeCreateNewPostResponseResponse receive. The ids it carries
                            // come from the service, not from this method.
                            ldCreateNewPostResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldCreateNewPostResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldCreateNewPostResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldCreateNewPostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }

    /**
     * Sends a post id together with an images value, and publishes the reply on
     * ldLiveNewPostResponse. images is a single String passed unchanged, and this method does not
     * build or check its format.
     */
    fun makePostLive(
        token: String,
        postId: String,
        images: String
    ) {
        val mToken = "bearer $token"

        // Each call first replaces any earlier value in this holder with Loading, so a previous
        // result is no longer visible to new observers.
        ldLiveNewPostResponse.postValue(Resource.Loading())
        val response = uploadAPIService?.makePostLive(
            mToken, postId,images
        )
        response?.enqueue(object : Callback<NewPostResponse> {
            override fun onFailure(call: Call<NewPostResponse>, t: Throwable) {
                ldLiveNewPostResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<NewPostResponse>,
                response: Response<NewPostResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            ldLiveNewPostResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldLiveNewPostResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldLiveNewPostResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldLiveNewPostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }


    /**
     * Creates a fact post from only a message and an allowComment flag, with no tags or image
     * fields. The reply goes to the lazily created ldCreateNewFactResponse; the first access, on
     * the next lines, creates it if observeCreateNewFactResponse has not already done so.
     */
    fun createNewFactPost(
        token: String,
        message : String,
        allowComment : String,
    ) {

        val mToken = "bearer $token"

        // This is the first touch of the lazy holder when no observer has asked for it yet. The
        // holder is created here, and a later observer still receives this same instance.
        ldCreateNewFactResponse.postValue(Resource.Loading())
        val response = uploadAPIService?.createNewFactPost(
            mToken, message, allowComment
        )
        response?.enqueue(object : Callback<NewPostResponse> {
            override fun onFailure(call: Call<NewPostResponse>, t: Throwable) {
                ldCreateNewFactResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<NewPostResponse>,
                response: Response<NewPostResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            ldCreateNewFactResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldCreateNewFactResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldCreateNewFactResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldCreateNewFactResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }
    /**
     * Fetches tag suggestions for searchText. This is the only request method that takes no token,
     * so no "bearer" value is sent.
     */
    fun getAutoSuggestTags(
        searchText: String
    ) {
        // Each call resets the shared holder to Loading. When several searches are in flight, the
        // holder keeps whichever reply arrives last, which need not be the one for the newest
        // searchText.
        ldAutoSuggestTagsResponse.postValue(Resource.Loading())
        val response = uploadAPIService?.getAutoSuggestTags(
            searchText
        )
        response?.enqueue(object : Callback<AutoSuggestTagsResponse> {
            override fun onFailure(call: Call<AutoSuggestTagsResponse>, t: Throwable) {
                ldAutoSuggestTagsResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<AutoSuggestTagsResponse>,
                response: Response<AutoSuggestTagsResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            // The suggestions reach observers only through result; this method
                            // does not filter or sort them.
                            ldAutoSuggestTagsResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldAutoSuggestTagsResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldAutoSuggestTagsResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldAutoSuggestTagsResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }
    /**
     * Lists the user's videos filtered by status, one page at a time; page defaults to 1. Each
     * reply replaces the previous one in ldMyVideosResponse, so a caller that shows several pages
     * must keep its own combined list.
     */
    fun getMyVideos(token: String,status:String,page:Int = 1) {
        val mToken = "bearer $token"

        ldMyVideosResponse.postValue(Resource.Loading())
        // The arguments go to the service in the order token, status, page, which is the same
        // order as this method's own parameters.
        val response = uploadAPIService?.getMyVideos(
            mToken, status,page
        )
        response?.enqueue(object : Callback<MyVideosResponse> {
            override fun onFailure(call: Call<MyVideosResponse>, t: Throwable) {
                ldMyVideosResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<MyVideosResponse>,
                response: Response<MyVideosResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            ldMyVideosResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldMyVideosResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldMyVideosResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldMyVideosResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }

    /**
     * Changes the status of one video. Only videoStatus.value is sent to the service, while the
     * full VideoStatus object is kept by the callback so it can be attached to a successful reply.
     */
    fun updateMyVideoStatus(token: String,videoId: String,videoStatus: VideoStatus) {
        val mToken = "bearer $token"

        ldUpdateMyVideoStatusResponse.postValue(Resource.Loading())
        // videoId and videoStatus are captured by the anonymous callback below, so the values used
        // in the reply are always the ones given to this call, even if other calls start later.
        val response = uploadAPIService?.updateMyVideoStatus(
            mToken, videoId,videoStatus.value
        )
        response?.enqueue(object : Callback<UpdateMyVideoResponse> {
            override fun onFailure(call: Call<UpdateMyVideoResponse>, t: Throwable) {
                ldUpdateMyVideoStatusResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<UpdateMyVideoResponse>,
                response: Response<UpdateMyVideoResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        // The id and status are set only on success. An Error carries neither, so
                        // an observer that needs to know which video failed must track it
                        // separately.
                        if (result?.success == 1) {
                            // The response does not carry the video id and status, so attach the requested ones
                            result.videoId = videoId
                            result.status = videoStatus
                            ldUpdateMyVideoStatusResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldUpdateMyVideoStatusResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldUpdateMyVideoStatusResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldUpdateMyVideoStatusResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }
    /**
     * Lists the user's photo posts, filtered by post status and a type string, one page at a time,
     * with page defaulting to 1. The reply replaces the previous page in ldMyPhotoPostResponse.
     */
    fun getUserPhotoPost(token: String,postStatus: PhotoPostStatus, type: String, page:Int = 1) {
        val mToken = "bearer $token"

        ldMyPhotoPostResponse.postValue(Resource.Loading())
        // The service receives the page before type and status, which is a different order from
        // this method's parameters. postStatus is sent as its value field, not as the
        // PhotoPostStatus object.
        val response = uploadAPIService?.getUserPhotoPost(
            mToken, page, type, postStatus.value
        )
        response?.enqueue(object : Callback<MyPhotoPostResponse> {
            override fun onFailure(call: Call<MyPhotoPostResponse>, t: Throwable) {
                ldMyPhotoPostResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<MyPhotoPostResponse>,
                response: Response<MyPhotoPostResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            // Success carries only the page that was asked for. Earlier pages are
                            // not kept in the holder.
                            ldMyPhotoPostResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldMyPhotoPostResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldMyPhotoPostResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldMyPhotoPostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }

    /**
     * Uploads a thumbnail image for the video identified by videoId as a multipart request. The
     * caller builds the thumbnail part, including its part name and file body, before calling this
     * method.
     */
    fun uploadVideoThumbnail(token: String,thumbnail: MultipartBody.Part, videoId: String) {
        val mToken = "bearer $token"

        ldUploadVideoThumbnailResponse.postValue(Resource.Loading())
        // MultipartBody.FORM is the multipart/form-data media type, so the id travels as a plain
        // text part next to the file. For videoId "42", that part's body is the text 42.
        val videoIdParts: RequestBody = videoId.toRequestBody(MultipartBody.FORM)

        // The token goes first, then the id part, then the file part, matching the parameter order
        // of the service method.
        val response = uploadAPIService?.uploadVideoThumbnail(
            mToken, videoIdParts, thumbnail
        )
        response?.enqueue(object : Callback<UploadVideoThumbnailResponse> {
            override fun onFailure(call: Call<UploadVideoThumbnailResponse>, t: Throwable) {
                ldUploadVideoThumbnailResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<UploadVideoThumbnailResponse>,
                response: Response<UploadVideoThumbnailResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            ldUploadVideoThumbnailResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldUploadVideoThumbnailResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldUploadVideoThumbnailResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldUploadVideoThumbnailResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }

    /**
     * Saves the edited details of a video and publishes the reply on ldSaveVideoModel. All ten
     * values after the token are Strings passed by position, so swapping two of them still
     * compiles but sends each value as the other field.
     */
    fun saveVideoPage(token: String,
                      videoId: String,
                      title : String,
                      deviceId : String,
                      ageRestriction : String,
                      description : String,
                      allowComment : String,
                      videoType : String,
                      gameCategoryId : String,
                      gameId : String,
                      tags : String) {

        val mToken = "bearer $token"

        ldSaveVideoModel.postValue(Resource.Loading())
        // None of the fields is trimmed or checked here. Empty strings reach the service as they
        // are.
        val response = uploadAPIService?.saveVideoPage(
            mToken, videoId,title,deviceId,ageRestriction,description,allowComment,videoType,gameCategoryId,gameId,tags)
        response?.enqueue(object : Callback<OpenEditVideoPageResponse> {
            override fun onFailure(call: Call<OpenEditVideoPageResponse>, t: Throwable) {
                ldSaveVideoModel.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<OpenEditVideoPageResponse>,
                response: Response<OpenEditVideoPageResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            // The response type is OpenEditVideoPageResponse, the same type
                            // openEditVideoPage delivers, so observers can handle both with one
                            // model.
                            ldSaveVideoModel.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldSaveVideoModel.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldSaveVideoModel.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldSaveVideoModel.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }

    /**
     * Loads an existing photo post for editing, identified by messageBoardId, and publishes it on
     * ldOpenPhotoEditPostResponse.
     */
    fun openUserPhotoPostEdit(token: String,messageBoardId: String) {
        val mToken = "bearer $token"

        ldOpenPhotoEditPostResponse.postValue(Resource.Loading())
        val response = uploadAPIService?.openUserPhotoPostEdit(
            mToken, messageBoardId
        )
        response?.enqueue(object : Callback<OpenPhotoEditPost> {
            override fun onFailure(call: Call<OpenPhotoEditPost>, t: Throwable) {
                ldOpenPhotoEditPostResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<OpenPhotoEditPost>,
                response: Response<OpenPhotoEditPost>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            // Success hands observers the post as parsed from the body.
                            // updateUserPost later returns the same type on its own holder.
                            ldOpenPhotoEditPostResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldOpenPhotoEditPostResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldOpenPhotoEditPostResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldOpenPhotoEditPostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }
    /**
     * Saves changes to a photo post. The service receives the token, messageBoardId, message,
     * allowComment, tags and status, where tags and status default to "" when omitted. The reply
     * is parsed as OpenPhotoEditPost and goes to ldUpdateUserPostResponse.
     */
    fun updateUserPost(
        token: String,
        messageBoardId: String,
        message: String,
        allowComment: String,
        tags: String = "",
        status : String = "",
        postOrientation : String?,
        isSquare : Int
    )  {
        val mToken = "bearer $token"

        ldUpdateUserPostResponse.postValue(Resource.Loading())
        // The six values are passed by position. messageBoardId must identify the post that was
        // loaded by openUserPhotoPostEdit.
        val response = uploadAPIService?.updateUserPost(
            mToken, messageBoardId,message,allowComment,tags,status)
        response?.enqueue(object : Callback<OpenPhotoEditPost> {
            override fun onFailure(call: Call<OpenPhotoEditPost>, t: Throwable) {
                ldUpdateUserPostResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<OpenPhotoEditPost>,
                response: Response<OpenPhotoEditPost>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            ldUpdateUserPostResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldUpdateUserPostResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldUpdateUserPostResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldUpdateUserPostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }

    /**
     * Deletes one photo post, identified by messageBoardId. The reply is a plain ResponseModel, so
     * observers of ldDeleteUserPostResponse see success or failure and a message, with no post
     * data.
     */
    fun deleteUserPhotoPost(token: String,messageBoardId: String)  {
        val mToken = "bearer $token"

        ldDeleteUserPostResponse.postValue(Resource.Loading())
        val response = uploadAPIService?.deleteUserPhotoPost(
            mToken, messageBoardId
        )
        response?.enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldDeleteUserPostResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            // A successful delete publishes only the ResponseModel. The deleted id
                            // is not attached, so a list that has to drop the item must remember
                            // which id it asked to delete.
                            ldDeleteUserPostResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldDeleteUserPostResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldDeleteUserPostResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldDeleteUserPostResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }
        })

    }

    /**
     * Deletes one video through the service's deleteVideoPost, reporting on the lazily created
     * ldDeleteVideoResponse. It is separate from deleteUserPhotoPost, although both return
     * ResponseModel.
     */
    fun deleteVideo(token: String, videoId: String) {
        val mToken = "bearer $token"
        // When observeDeleteVideo has not been called yet, this access creates the lazy holder,
        // and any later observer receives the same instance.
        ldDeleteVideoResponse.postValue(Resource.Loading())
        val response = uploadAPIService?.deleteVideoPost(mToken, videoId)
        response?.enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldDeleteVideoResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            ldDeleteVideoResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            ldDeleteVideoResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString(),
                            )
                        }
                    } else {
                        var errorCode= "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")){
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldDeleteVideoResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldDeleteVideoResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

        })
    }

    /**
     * Fetches the upload area details. uploadPostOption is not sent to the service; it is only
     * attached to a successful reply, so observers can see which option the request was made for.
     */
    fun getUploadArea(
        token: String,
        uploadPostOption: UploadPostOption? = null
    ) {

        val mToken = "bearer $token"

        ldUploadAreaDetailsResponse.postValue(Resource.Loading())
        val response = uploadAPIService?.getUploadArea(mToken)
        response?.enqueue(object : Callback<UploadAreaDetailsResponse> {
            override fun onFailure(call: Call<UploadAreaDetailsResponse>, t: Throwable) {
                ldUploadAreaDetailsResponse.postValue(Resource.Error("Something went wrong", null))
            }

            override fun onResponse(
                call: Call<UploadAreaDetailsResponse>,
                response: Response<UploadAreaDetailsResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.success == 1) {
                            // The ?. means nothing is attached when uploadAreaDetail is null. With
                            // the default null option, any value the parsed detail already had in
                            // uploadPostOption is overwritten with null.
                            result.uploadAreaDetail?.uploadPostOption = uploadPostOption
                            ldUploadAreaDetailsResponse.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            // A rejected reply does not carry uploadPostOption, so the requested
                            // option is available only on success.
                            ldUploadAreaDetailsResponse.value = Resource.Error(
                                result.message,
                                null,
                                result.errorCode.toString()
                            )
                        }
                    } else {
                        var errorCode = "0"
                        val gson = Gson()
                        val result: JsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        if (result.has("ErrorCode")) {
                            errorCode = result["ErrorCode"].asInt.toString()
                        }
                        ldUploadAreaDetailsResponse.postValue(
                            Resource.Error(
                                result["Message"].asString,
                                null,
                                errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldUploadAreaDetailsResponse.postValue(Resource.Error("Something went wrong", null))
                }

            }
        })

    }

    /**
     * Reports the end of a rewards ad, along with an optional type. It follows the same Loading,
     * Success or Error sequence as the other methods, but it adds an outer try and a log line.
     */
    fun getRewardsAdEnd(
        token: String, type: String?
    ) {
        // Logs through Timber at debug level, which prints only if a Timber tree has been planted.
        Timber.d("api started --> getRewardsAdEnd ")
        // The outer try covers the work done on the calling thread: building the token, posting
        // Loading, and creating and enqueuing the call. Exceptions inside the callbacks are
        // handled by their own inner try.
        try {
            val mToken = "bearer $token"

            ldRewardAdsEndResponse.postValue(Resource.Loading())
            // type may be null and is passed to the service as it is.
            val response = uploadAPIService?.getRewardsAdEnd(mToken, type)
            response?.enqueue(object : Callback<RewardAdsEndResponse> {
                override fun onFailure(call: Call<RewardAdsEndResponse>, t: Throwable) {
                    ldRewardAdsEndResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<RewardAdsEndResponse>,
                    response: Response<RewardAdsEndResponse>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result?.success == 1) {
                                // The holder keeps this Success until resetRewardAdsEndResponse or
                                // another call replaces it.
                                ldRewardAdsEndResponse.postValue(Resource.Success(result))
                            } else if (result?.success == 0) {
                                ldRewardAdsEndResponse.value = Resource.Error(
                                    result.message,
                                    null,
                                    result.errorCode.toString()
                                )
                            }
                        } else {
                            var errorCode = "0"
                            val gson = Gson()
                            val result: JsonObject = gson.fromJson(
                                response.errorBody()?.string(),
                                JsonObject::class.java
                            )
                            if (result.has("ErrorCode")) {
                                errorCode = result["ErrorCode"].asInt.toString()
                            }
                            ldRewardAdsEndResponse.postValue(
                                Resource.Error(
                                    result["Message"].asString,
                                    null,
                                    errorCode
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ldRewardAdsEndResponse.postValue(Resource.Error("Something went wrong", null))
                    }

                }
            })

        } catch (e: Exception) {
            // The generic error is posted with postValue, so it is delivered safely even if this
            // method was called off the main thread.
            ldRewardAdsEndResponse.postValue(Resource.Error("Something went wrong", null))

        }
    }

    /**
     * Each observe… method returns the holder itself, not a copy and not a read-only LiveData.
     * Because LiveData keeps its last value, subscribing after the request was sent still delivers
     * the current state.
     */
    fun observeOpenVideoUploadPageResponse(): MutableLiveData<Resource<OpenVideoUploadPageResponse>> {
        return ldOpenVideoUploadPageResponse
    }

    fun observeProcessVideoAfterUploadResponse(): MutableLiveData<Resource<ProcessVideoAfterUploadResponse>> {
        return ldProcessVideoAfterUploadResponse
    }

    fun observeOpenEditVideoPageResponse(): MutableLiveData<Resource<OpenEditVideoPageResponse>> {
        return ldOpenEditVideoPageResponse
    }

    fun observeCreateNewPostResponseResponse(): MutableLiveData<Resource<NewPostResponse>> {
        return ldCreateNewPostResponse
    }

    /**
     * Calling this before createNewFactPost creates the lazy holder early; the later request then
     * posts into that same instance.
     */
    fun observeCreateNewFactResponse(): MutableLiveData<Resource<NewPostResponse>> {
        return ldCreateNewFactResponse
    }

    fun observeLiveNewPostResponse(): MutableLiveData<Resource<NewPostResponse>> {
        return ldLiveNewPostResponse
    }

    fun observeAutoSuggestTagsResponse(): MutableLiveData<Resource<AutoSuggestTagsResponse>> {
        return ldAutoSuggestTagsResponse
    }

    fun observeMyVideosResponse(): MutableLiveData<Resource<MyVideosResponse>> {
        return ldMyVideosResponse
    }

    fun observeUpdateMyVideoStatusResponse(): MutableLiveData<Resource<UpdateMyVideoResponse>> {
        return ldUpdateMyVideoStatusResponse
    }

    fun observeMyPhotoPostResponse(): MutableLiveData<Resource<MyPhotoPostResponse>> {
        return ldMyPhotoPostResponse
    }

    fun observeUploadVideoThumbnailResponse(): MutableLiveData<Resource<UploadVideoThumbnailResponse>> {
        return ldUploadVideoThumbnailResponse
    }

    /**
     * Returns ldSaveVideoModel, which is filled by saveVideoPage and not by openEditVideoPage.
     */
    fun observeSaveVideoResponse(): MutableLiveData<Resource<OpenEditVideoPageResponse>> {
        return ldSaveVideoModel
    }

    fun observeOpenPhotoEditPostResponse(): MutableLiveData<Resource<OpenPhotoEditPost>> {
        return ldOpenPhotoEditPostResponse
    }
    fun observeUpdateUserPostResponse(): MutableLiveData<Resource<OpenPhotoEditPost>> {
        return ldUpdateUserPostResponse
    }
    fun observeDeleteUserPostResponse(): MutableLiveData<Resource<ResponseModel>> {
        return ldDeleteUserPostResponse
    }
    /**
     * As with the fact holder, the first call creates the lazy ldDeleteVideoResponse, so observing
     * before or after deleteVideo works on one instance.
     */
    fun observeDeleteVideo(): MutableLiveData<Resource<ResponseModel>> {
        return ldDeleteVideoResponse
    }

    /**
     * Successful values delivered here may carry the uploadPostOption that was passed to
     * getUploadArea.
     */
    fun observeUploadAreaDetailsResponse(): MutableLiveData<Resource<UploadAreaDetailsResponse>> {
        return ldUploadAreaDetailsResponse
    }

    fun observeRewardAdsEndResponse(): MutableLiveData<Resource<RewardAdsEndResponse>> {
        return ldRewardAdsEndResponse
    }

    /**
     * Replaces the last rewards result with Resource.Reset, so an observer that attaches or
     * becomes active later no longer receives the old Success or Error. Because this uses
     * postValue, the reset takes effect on a later pass of the main thread, not during this call.
     */
    fun resetRewardAdsEndResponse() {
        ldRewardAdsEndResponse.postValue(Resource.Reset())
    }
}
