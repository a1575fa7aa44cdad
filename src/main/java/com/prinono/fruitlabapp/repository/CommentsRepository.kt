/*
 * Wraps the comment and sticker endpoints of a Retrofit service and publishes each reply as a
 * Resource on a MutableLiveData kept for that operation. Each request method marks its LiveData
 * Loading (the two sticker calls skip this) and enqueues the call. The callback then maps a 2xx
 * body with success 1 to Success and success 0 to Error with the server message; a non-2xx reply
 * becomes an Error read from the JSON error body, and a transport failure or thrown exception
 * becomes a fixed Error text. The request methods return nothing, so callers must observe the
 * LiveData from the observe methods, and repeated calls of one kind overwrite the same LiveData.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.comments.CommentRepliesResponse
import com.prinono.fruitlabapp.model.comments.DeleteCommentResponse
import com.prinono.fruitlabapp.model.comments.PostCommentResponse
import com.prinono.fruitlabapp.model.comments.StickersCategoriesResponse
import com.prinono.fruitlabapp.model.comments.StickersResponse
import com.prinono.fruitlabapp.model.comments.VideoCommentResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.CommentAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each instance owns its own set of LiveData, so observers must take the LiveData from the same
 * instance that makes the requests.
 */
class CommentsRepository {

    /**
     * Null when RetrofitClient.getClient() returns null; then each request method's safe call
     * skips the network entirely, so observers see at most the Loading value and nothing after it.
     */
    private val commentAPIService : CommentAPIService? =
        RetrofitClient.getClient()?.create(CommentAPIService::class.java)

    /**
     * Each operation has its own LiveData; update results go to ldUpdateCommentResponse rather
     * than ldPostCommentResponse even though both carry PostCommentResponse, so an observer can
     * tell an edit from a new comment by which LiveData fired.
     */
    private var ldVideoCommentResponse = MutableLiveData<Resource<VideoCommentResponse>>()
    private var ldPostCommentResponse = MutableLiveData<Resource<PostCommentResponse>>()
    private var ldUpdateCommentResponse = MutableLiveData<Resource<PostCommentResponse>>()
    private var ldCommentRepliesResponse = MutableLiveData<Resource<CommentRepliesResponse>>()
    private var ldDeleteCommentResponse = MutableLiveData<Resource<DeleteCommentResponse>>()
    private var ldStickersResponse = MutableLiveData<Resource<StickersResponse>>()
    private var ldStickersCategoriesResponse = MutableLiveData<Resource<StickersCategoriesResponse>>()

    /**
     * Holds the last 2xx body of getVideoComments, whatever its success flag, and becomes null
     * when that body is null; failures and non-2xx replies leave it unchanged. Because the comment
     * list is sorted in place before Success is published, this field and the Success data are the
     * same sorted object.
     */
    var videoCommentResponse: VideoCommentResponse? = null
        private set


    /**
     * page defaults to 1 but commentId has no default, so callers relying on the default page must
     * pass commentId by name.
     */
    fun getVideoComments(entityId: String, postType: Int, page: Int =1, commentId: String) {

        // Assigning value rather than calling postValue delivers Loading immediately, and LiveData
        // allows this only on the main thread.
        ldVideoCommentResponse.value =
            Resource.Loading()

        commentAPIService?.getVideoComments(
            entityId, postType, page, commentId
        )?.enqueue(object : Callback<VideoCommentResponse> {
            override fun onFailure(call: Call<VideoCommentResponse>, t: Throwable) {

                ldVideoCommentResponse.value =
                    Resource.Error("Something went wrong")
            }

            override fun onResponse(
                call: Call<VideoCommentResponse>,
                response: Response<VideoCommentResponse>
            ) {
                try {

                    // isSuccessful means HTTP 200–299; the body's own success flag then decides
                    // between Success and Error. A null body, or any success value other than 0 or
                    // 1, publishes nothing and leaves observers on Loading.
                    if (response.isSuccessful) {

                        videoCommentResponse = response.body()

                        if (videoCommentResponse != null && videoCommentResponse?.success == 1) {

                            val comments = videoCommentResponse!!.videoCommentHolder.comments
                            // Sorts in place by ascending createdDate, so the list must be
                            // mutable, and the new order is seen both in the published data and in
                            // videoCommentResponse.
                            comments.sortBy { it.createdDate }


                            ldVideoCommentResponse.value =
                                Resource.Success(
                                    data = videoCommentResponse
                                )
                        }
                        else if(videoCommentResponse != null && videoCommentResponse?.success == 0){

                            ldVideoCommentResponse.value =
                                Resource.Error(
                                    message = videoCommentResponse?.message ?: ""
                                )
                        }

                    } else {
                        // The error body is parsed as a JSON object and its Message field is
                        // shown. If the body is missing, is not JSON or lacks Message, Gson or the
                        // null lookup throws, and the catch below publishes the generic text
                        // instead.
                        val gson = Gson()
                        val jsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        ldVideoCommentResponse.value =
                            Resource.Error(
                                message = jsonObject.get("Message").asString
                            )
                    }
                } catch (ex: Exception) {

                    // Catches failures in parsing or in the in-place sort, so every reply reaching
                    // onResponse ends in a published state except the unmatched success values
                    // noted above.
                    ldVideoCommentResponse.value =
                        Resource.Error("Something went wrong")
                }


            }
        })

    }

    /**
     * fieldMap is sent unchanged. isReply and parentCommentId are not sent; they are copied onto
     * the returned PostCommentResponse, so observers receive them alongside the server result.
     */
    fun postNewComment(
        token: String,
        fieldMap: Map<String, String>,
        isReply: Boolean,
        parentCommentId: String?= null
    ) {

        // The prefix is added here, so callers pass the bare token; for example abc becomes
        // "bearer abc".
        val bearerToken = "bearer $token"

        // Set synchronously, so this method must be called on the main thread. The results below
        // use postValue, which may be called from any thread and reaches observers later on the
        // main thread.
        ldPostCommentResponse.value =
            Resource.Loading()

        commentAPIService?.postNewComment(
            bearerToken, fieldMap
        )?.enqueue(object : Callback<PostCommentResponse> {
            override fun onFailure(call: Call<PostCommentResponse>, t: Throwable) {

                ldPostCommentResponse.value =
                    Resource.Error("Something went wrong")
            }

            override fun onResponse(
                call: Call<PostCommentResponse>,
                response: Response<PostCommentResponse>
            ) {
                try {


                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res?.success == 1) {

                            // parentCommentId is applied only when given, so a null argument keeps
                            // whatever parentCommentId the response body held. isReply is always
                            // overwritten with the argument.
                            if(parentCommentId != null)
                                res.parentCommentId = parentCommentId

                            res.isReply = isReply
                            ldPostCommentResponse.postValue(
                                Resource.Success(
                                    data = res
                                )
                            )
                        } else if(res?.success == 0){

                            ldPostCommentResponse.postValue(
                                Resource.Error(
                                message = res.message ?: "",
                                errorCode = res.errorCode.toString()
                            ))
                        }

                    } else {
                        val gson = Gson()
                        val jsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        // Defaults to "0" when the error body has no ErrorCode. For a body
                        // {"Message":"Not allowed","ErrorCode":403}, the Error carries message
                        // "Not allowed" and errorCode "403". A non-numeric ErrorCode makes asInt
                        // throw, which lands in the catch with the generic text.
                        var errorCode = "0"
                        if(jsonObject.has("ErrorCode"))
                            errorCode = jsonObject.get("ErrorCode").asInt.toString()

                        ldPostCommentResponse.postValue(
                            Resource.Error(
                                message = jsonObject.get("Message").asString,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (ex: Exception) {

                    // This fallback passes no errorCode, unlike the server-reported errors above,
                    // so observers cannot count on a code being present.
                    ldPostCommentResponse.postValue(
                        Resource.Error("Something went wrong")
                    )
                }


            }
        })

    }


    /**
     * Unlike the video comment call, replies are not stored in a field; the sorted body is
     * reachable only through the LiveData.
     */
    fun getCommentReplies(commentId: String, postType: Int, page:Int = 1) {

        // Loading is posted rather than set, so this method may be called from any thread.
        // postValue dispatches only the latest pending value, though: if the result is posted
        // before the main thread handles Loading, observers may never see Loading.
        ldCommentRepliesResponse.postValue(
            Resource.Loading()
        )

        commentAPIService?.getCommentReplies(
            commentId, postType, page)?.enqueue(object : Callback<CommentRepliesResponse> {
            override fun onFailure(call: Call<CommentRepliesResponse>, t: Throwable) {

                ldCommentRepliesResponse.postValue(
                    Resource.Error("Something went wrong")
                )
            }

            override fun onResponse(
                call: Call<CommentRepliesResponse>,
                response: Response<CommentRepliesResponse>
            ) {
                try {

                    if (response.isSuccessful) {

                        val res = response.body()

                        if (res?.success == 1) {

                            val comments = res.repliesHolder.comments
                            // Same in-place ascending sort by createdDate as for video comments,
                            // done before Success is posted.
                            comments.sortBy { it.createdDate }


                            ldCommentRepliesResponse.postValue(
                                Resource.Success(
                                    data = res
                                )
                            )
                        }
                        else if(res?.success == 0){

                            ldCommentRepliesResponse.postValue(
                                Resource.Error(
                                    message = res.message ?: ""
                                )
                            )
                        }

                    } else {
                        val gson = Gson()
                        val jsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        ldCommentRepliesResponse.postValue(
                            Resource.Error(
                                message = jsonObject.get("Message").asString
                            )
                        )
                    }
                } catch (ex: Exception) {

                    ldCommentRepliesResponse.postValue(
                        Resource.Error("Something went wrong")
                    )
                }


            }
        })

    }


    /**
     * The comment id and the parent id are echoed from the arguments onto the
     * DeleteCommentResponse, so observers learn which comment was removed without relying on the
     * server body for it.
     */
    fun removeComment(
        token: String,
        entityId: String,
        commentId: String,
        postType: Int,
        parentCommentId: String?= null
    ) {

        val bearerToken = "bearer $token"

        ldDeleteCommentResponse.postValue(
            Resource.Loading()
        )

        commentAPIService?.removeComment(
            bearerToken, entityId, commentId, postType
        )?.enqueue(object : Callback<DeleteCommentResponse> {
            override fun onFailure(call: Call<DeleteCommentResponse>, t: Throwable) {

                ldDeleteCommentResponse.postValue(
                    Resource.Error("Something went wrong")
                )
            }

            override fun onResponse(
                call: Call<DeleteCommentResponse>,
                response: Response<DeleteCommentResponse>
            ) {
                try {


                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res?.success == 1) {

                            res.commentId = commentId

                            // Assigned even when null, unlike the post and update paths, so
                            // deleting a top-level comment sets a null parentCommentId on the
                            // result.
                            res.parentCommentId = parentCommentId

                            ldDeleteCommentResponse.postValue(
                                Resource.Success(
                                    data = res
                                )
                            )
                        }
                        else if(res?.success == 0){

                            ldDeleteCommentResponse.postValue(
                                Resource.Error(
                                    message = res.message ?: "",
                                    errorCode = res.errorCode.toString()
                                ))
                        }
                    }
                    else {
                        val gson = Gson()
                        val jsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        // Same fallback as for posting: a missing ErrorCode gives "0", and a
                        // numeric ErrorCode becomes its decimal text.
                        var errorCode = "0"
                        if(jsonObject.has("ErrorCode"))
                            errorCode = jsonObject.get("ErrorCode").asInt.toString()

                        ldDeleteCommentResponse.postValue(
                            Resource.Error(
                                message = jsonObject.get("Message").asString,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (ex: Exception) {

                    ldDeleteCommentResponse.postValue(
                        Resource.Error("Something went wrong")
                    )
                }


            }
        })

    }


    /**
     * Sends the edited text as comment together with entityId, commentId and postType. isReply and
     * parentCommentId stay local and are copied onto the result the same way postNewComment does
     * it.
     */
    fun updateComment(
        token: String,
        entityId: String,
        commentId: String,
        comment: String,
        postType: Int,
        isReply: Boolean,
        parentCommentId: String?= null
    ) {

        val bearerToken = "bearer $token"

        ldUpdateCommentResponse.postValue(
            Resource.Loading()
        )

        commentAPIService?.updateExistingComment(
            bearerToken, entityId, commentId, comment, postType
        )?.enqueue(object : Callback<PostCommentResponse> {
            override fun onFailure(call: Call<PostCommentResponse>, t: Throwable) {

                ldUpdateCommentResponse.postValue(
                    Resource.Error("Something went wrong")
                )
            }

            override fun onResponse(
                call: Call<PostCommentResponse>,
                response: Response<PostCommentResponse>
            ) {
                try {


                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res?.success == 1) {

                            if(parentCommentId != null)
                                res.parentCommentId = parentCommentId

                            res.isReply = isReply
                            ldUpdateCommentResponse.postValue(
                                Resource.Success(
                                    data = res
                                )
                            )
                        } else if(res?.success == 0){

                            ldUpdateCommentResponse.postValue(
                                Resource.Error(
                                    message = res.message ?: "",
                                    errorCode = res.errorCode.toString()
                                ))
                        }

                    } else {
                        val gson = Gson()
                        val jsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        var errorCode = "0"
                        if(jsonObject.has("ErrorCode"))
                            errorCode = jsonObject.get("ErrorCode").asInt.toString()

                        ldUpdateCommentResponse.postValue(
                            Resource.Error(
                                message = jsonObject.get("Message").asString,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (ex: Exception) {

                    ldUpdateCommentResponse.postValue(
                        Resource.Error("Something went wrong")
                    )
                }


            }
        })

    }


    /**
     * No Loading state is published here, so observers of ldStickersResponse see only a result or
     * an error. The argument goes to the service unchanged.
     */
    fun getStickers(categoryId: String= "") {

        commentAPIService?.getStickers(categoryId)?.enqueue(object : Callback<StickersResponse> {
            override fun onFailure(call: Call<StickersResponse>, t: Throwable) {

                // Transport failures for stickers report a connection message instead of the
                // generic text used by the comment calls. Exceptions inside onResponse still get
                // the generic text.
                ldStickersResponse.postValue(
                    Resource.Error("Check your internet connection")
                )
            }

            override fun onResponse(
                call: Call<StickersResponse>,
                response: Response<StickersResponse>
            ) {
                try {

                    if (response.isSuccessful) {

                        // response.body() is read again in each branch; Retrofit's Response
                        // returns the same deserialized object each time, so the checks and the
                        // published data agree.
                        if(response.body()?.success == 1){

                            ldStickersResponse.postValue(
                                Resource.Success(
                                    data = response.body()
                                )
                            )
                        }

                        else if(response.body()?.success == 0){

                            // Assigned with value, which LiveData allows only on the main thread,
                            // while the other branches here use postValue.
                            ldStickersResponse.value =
                                Resource.Error(
                                    message = response.body()?.message ?: ""
                                )
                        }

                    } else {
                        val gson = Gson()
                        val jsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        ldStickersResponse.postValue(
                            Resource.Error(
                                message = jsonObject.get("Message").asString
                            )
                        )
                    }
                } catch (ex: Exception) {

                    ldStickersResponse.postValue(
                        Resource.Error("Something went wrong")
                    )
                }


            }
        })

    }


    /**
     * Follows the same flow as getStickers but takes no argument: no Loading, a connection message
     * on transport failure, and results on ldStickersCategoriesResponse.
     */
    fun getStickersCategories() {

        commentAPIService?.getStickersCategories()?.enqueue(object : Callback<StickersCategoriesResponse> {
            override fun onFailure(call: Call<StickersCategoriesResponse>, t: Throwable) {

                ldStickersCategoriesResponse.postValue(
                    Resource.Error("Check your internet connection")
                )
            }

            override fun onResponse(
                call: Call<StickersCategoriesResponse>,
                response: Response<StickersCategoriesResponse>
            ) {
                try {

                    if (response.isSuccessful) {

                        if(response.body()?.success == 1){

                            ldStickersCategoriesResponse.postValue(
                                Resource.Success(
                                    data = response.body()
                                )
                            )
                        }

                        else if(response.body()?.success == 0){

                            ldStickersCategoriesResponse.value =
                                Resource.Error(
                                    message = response.body()?.message ?: ""
                                )
                        }

                    } else {
                        val gson = Gson()
                        val jsonObject = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        ldStickersCategoriesResponse.postValue(
                            Resource.Error(
                                message = jsonObject.get("Message").asString
                            )
                        )
                    }
                } catch (ex: Exception) {

                    ldStickersCategoriesResponse.postValue(
                        Resource.Error("Something went wrong")
                    )
                }


            }
        })

    }


    /**
     * The observe methods return the backing MutableLiveData itself rather than a read-only view,
     * so every caller shares one object and any caller can also write to it.
     */
    fun observeVideoCommentResponse(): MutableLiveData<Resource<VideoCommentResponse>>{
        return ldVideoCommentResponse
    }

    fun observePostCommentResponse(): MutableLiveData<Resource<PostCommentResponse>>{
        return ldPostCommentResponse
    }

    fun observeStickersResponse(): MutableLiveData<Resource<StickersResponse>>{
        return ldStickersResponse
    }

    fun observeCommentRepliesResponse(): MutableLiveData<Resource<CommentRepliesResponse>>{
        return ldCommentRepliesResponse
    }

    fun observeUpdateCommentResponse(): MutableLiveData<Resource<PostCommentResponse>>{
        return ldUpdateCommentResponse
    }

    /**
     * Successful delete results carry the commentId and parentCommentId that removeComment copied
     * from its arguments.
     */
    fun observeDeleteCommentResponse(): MutableLiveData<Resource<DeleteCommentResponse>>{
        return ldDeleteCommentResponse
    }

    fun observeStickersCategoriesResponse(): MutableLiveData<Resource<StickersCategoriesResponse>>{
        return ldStickersCategoriesResponse
    }

}
