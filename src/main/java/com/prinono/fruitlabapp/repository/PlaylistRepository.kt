/*
 * Wraps the playlist endpoints of PlaylistAPIService as methods that return nothing and report
 * their outcome through one MutableLiveData per endpoint. Each request method posts
 * Resource.Loading, builds a "bearer " token where needed, and enqueues the Retrofit call. In the
 * callback it posts Resource.Success when the body's success flag is 1 and Resource.Error when it
 * is 0. Non-2xx responses are parsed from the raw error body as JSON to get a Message and, in the
 * first five methods, an ErrorCode. Transport failures and exceptions while handling a response
 * become a generic error, so callers must observe the matching holder to see any result.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.aboutProfile.ProfileImageUploadResponse
import com.prinono.fruitlabapp.model.playlist.CreatePlaylistResponse
import com.prinono.fruitlabapp.model.playlist.DeletePlaylistPostResponse
import com.prinono.fruitlabapp.model.playlist.OpenPlaylistEditPageResponse
import com.prinono.fruitlabapp.model.playlist.PhotoPostsToAddingPlaylistResponse
import com.prinono.fruitlabapp.model.playlist.UpdatePlaylistResponse
import com.prinono.fruitlabapp.model.playlist.UserPlayListPublicResponse
import com.prinono.fruitlabapp.model.playlist.UserPlayListResponse
import com.prinono.fruitlabapp.model.playlist.VideoPostsToAddingPlaylistResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.PlaylistAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An instance holds only the service and its own LiveData holders, so two separate instances never
 * see each other's results.
 */
class PlaylistRepository {
    /**
     * Built once per repository from the shared Retrofit client. Because every call below uses
     * safe calls, a null client makes each request method post Loading and then do nothing more,
     * so no callback ever replaces that Loading.
     */
    private val playlistAPIService =
        RetrofitClient.getClient()?.create(PlaylistAPIService::class.java)

    /**
     * One holder per endpoint. If the same method is called again before the first request
     * finishes, both responses write into this holder, and the observer ends with whichever one
     * lands last.
     */
    private var ldUserPlayListResponse = MutableLiveData<Resource<UserPlayListResponse>>()
    private var ldOpenPlaylistEditPageResponse =
        MutableLiveData<Resource<OpenPlaylistEditPageResponse>>()
    private var ldCreateNewUserPlayList = MutableLiveData<Resource<CreatePlaylistResponse>>()
    private var ldUpdateUserPlayList = MutableLiveData<Resource<UpdatePlaylistResponse>>()
    /**
     * Both playlist deletion and adding posts return ResponseModel, but each has its own holder,
     * so one result never reaches the other's observers.
     */
    private var ldDeleteUserPlayList = MutableLiveData<Resource<ResponseModel>>()
    private var ldProfileImageUploadResponse =
        MutableLiveData<Resource<ProfileImageUploadResponse>>()
    private var ldAddUserPlaylistPosts = MutableLiveData<Resource<ResponseModel>>()
    private var ldDeleteUserPlaylistPosts = MutableLiveData<Resource<DeletePlaylistPostResponse>>()
    private var ldVideoPostsToAddingPlaylistResponse =
        MutableLiveData<Resource<VideoPostsToAddingPlaylistResponse>>()
    private var ldPhotoPostsToAddingPlaylistResponse =
        MutableLiveData<Resource<PhotoPostsToAddingPlaylistResponse>>()
    private var ldUserPlayListPublicResponse = MutableLiveData<Resource<UserPlayListPublicResponse>>()

    /**
     * Fetches the signed-in user's playlists. token is nullable here, and a Kotlin string template
     * renders null as the text null, so a null token is sent as "bearer null" rather than
     * rejected.
     */
    fun getUserPlayLists(token: String?) {

        val updatedToken = "bearer ${token}"
        // postValue queues the change for the main thread, so this method may be called from a
        // background thread.
        ldUserPlayListResponse.postValue(Resource.Loading())

        val userPlayListResponse = playlistAPIService?.getUserPlayLists(updatedToken)
        // enqueue runs the request asynchronously. The callback gets exactly one of onResponse,
        // for any HTTP status, or onFailure, when no HTTP response was received or it could not be
        // converted.
        userPlayListResponse?.enqueue(object : Callback<UserPlayListResponse> {
            override fun onResponse(
                call: Call<UserPlayListResponse>,
                response: Response<UserPlayListResponse>
            ) {
                try {
                    // isSuccessful covers status codes 200 to 299; within that range, the body's
                    // own success flag decides the outcome. A null body, or a flag other than 0 or
                    // 1, posts nothing, so the holder keeps Loading.
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            ldUserPlayListResponse.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            // Unlike the other branches, this assigns value directly, which
                            // LiveData allows only on the main thread; Retrofit's Android executor
                            // delivers callbacks there. Example: a body with success 0, a null
                            // message and errorCode 5 yields Error with message "" and code "5".
                            ldUserPlayListResponse.value = Resource.Error(
                                res.message ?: "",
                                null,
                                res.errorCode.toString()
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        // Reads the error body as a generic JsonObject rather than a typed model.
                        // string() consumes the body stream, so it can be read only once per
                        // response. With no error body, Gson returns null, and the has() call
                        // below throws, which sends control to the catch.
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        // Defaults to "0" when the server omits ErrorCode.
                        var errorCode = 0.toString()

                        // asInt throws if ErrorCode is present but not numeric, which sends
                        // control to the catch, so the server's Message is not shown. Example: an
                        // error body with ErrorCode 401 and a Message yields code "401" alongside
                        // that message.
                        if (error.has("ErrorCode")) {
                            errorCode = error.get("ErrorCode").asInt.toString()
                        }

                        // If Message is absent, get() returns null and asString throws, so such
                        // bodies end up as the generic error in the catch below.
                        ldUserPlayListResponse.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null,
                                errorCode
                            )
                        )

                    }

                } catch (e: Exception) {
                    // Catches parsing and field-access failures from either branch, so a malformed
                    // response ends in an Error instead of an exception escaping the callback.
                    ldUserPlayListResponse.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            // Reached when no usable HTTP response exists. The Throwable is not inspected, so
            // every such failure looks the same to observers.
            override fun onFailure(call: Call<UserPlayListResponse>, t: Throwable) {
                ldUserPlayListResponse.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })
    }

    /**
     * Loads the data for editing one playlist. It follows the same Loading, Success or Error flow
     * as getUserPlayLists, including reading ErrorCode from non-2xx bodies.
     */
    fun openPlaylistEditPage(token: String, playlistId: String) {
        val updatedToken = "bearer ${token}"
        ldOpenPlaylistEditPageResponse.postValue(Resource.Loading())

        // playlistId is handed to the service unchanged; where it goes in the request is set by
        // PlaylistAPIService.
        val openPlaylistEditPageResponse =
            playlistAPIService?.openPlaylistEditPage(updatedToken, playlistId)

        openPlaylistEditPageResponse?.enqueue(object : Callback<OpenPlaylistEditPageResponse> {
            override fun onResponse(
                call: Call<OpenPlaylistEditPageResponse>,
                response: Response<OpenPlaylistEditPageResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            ldOpenPlaylistEditPageResponse.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            // Assigned synchronously, as in getUserPlayLists, with the code taken
                            // from the body's errorCode.
                            ldOpenPlaylistEditPageResponse.value = Resource.Error(
                                res.message ?: "",
                                null,
                                res.errorCode.toString()
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        var errorCode = 0.toString()

                        if (error.has("ErrorCode")) {
                            errorCode = error.get("ErrorCode").asInt.toString()
                        }

                        ldOpenPlaylistEditPageResponse.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null,
                                errorCode
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldOpenPlaylistEditPageResponse.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            override fun onFailure(call: Call<OpenPlaylistEditPageResponse>, t: Throwable) {
                ldOpenPlaylistEditPageResponse.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })
    }

    /**
     * Creates a playlist from multipart data. thumbnail may be null and is passed to the service
     * as given.
     */
    fun createNewUserPlayList(token: String, title: String, displayOrder: Int,thumbnail: MultipartBody.Part?) {
        val updatedToken = "bearer ${token}"
        ldCreateNewUserPlayList.postValue(Resource.Loading())

        // title is turned into a RequestBody with the multipart form media type so it can go as a
        // text part. displayOrder is passed unchanged as an Int. Named arguments mean only the
        // leading token depends on parameter position.
        val createPlaylistDataResponse =
            playlistAPIService?.createNewUserPlayList(
                updatedToken,
                title = title.toRequestBody(MultipartBody.FORM),
                thumbnail = thumbnail,
                displayOrder = displayOrder
            )

        createPlaylistDataResponse?.enqueue(object : Callback<CreatePlaylistResponse> {
            override fun onResponse(
                call: Call<CreatePlaylistResponse>,
                response: Response<CreatePlaylistResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            // The whole CreatePlaylistResponse is wrapped, so observers read the
                            // new playlist from that object's own fields.
                            ldCreateNewUserPlayList.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            // Only success 0 is mapped to an error. Any other flag value leaves
                            // Loading in place, as in the methods above.
                            ldCreateNewUserPlayList.value = Resource.Error(
                                res.message ?: "",
                                null,
                                res.errorCode.toString()
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        var errorCode = 0.toString()

                        if (error.has("ErrorCode")) {
                            errorCode = error.get("ErrorCode").asInt.toString()
                        }

                        ldCreateNewUserPlayList.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null,
                                errorCode
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldCreateNewUserPlayList.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            override fun onFailure(call: Call<CreatePlaylistResponse>, t: Throwable) {
                ldCreateNewUserPlayList.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })

    }

    /**
     * Updates an existing playlist. playlistId, title and activeStatus are each sent as form text
     * bodies, displayOrder as an Int and thumbnail as an optional part. Result handling matches
     * createNewUserPlayList.
     */
    fun updateUserPlayList(
        token: String,
        playlistId: String,
        title: String,
        displayOrder: Int,
        activeStatus: String,
        thumbnail: MultipartBody.Part?
    ) {
        val updatedToken = "bearer ${token}"
        ldUpdateUserPlayList.postValue(Resource.Loading())

        // Unlike deleteUserPlayList, which passes playlistId as a plain String, this method wraps
        // it as a RequestBody, matching how title is sent.
        val updatePlaylistDataResponse =
            playlistAPIService?.updateUserPlayList(
                updatedToken,
                title = title.toRequestBody(MultipartBody.FORM),
                thumbnail = thumbnail,
                playlistId = playlistId.toRequestBody(MultipartBody.FORM),
                displayOrder = displayOrder,
                activeStatus = activeStatus.toRequestBody(MultipartBody.FORM)
            )

        updatePlaylistDataResponse?.enqueue(object : Callback<UpdatePlaylistResponse> {
            override fun onResponse(
                call: Call<UpdatePlaylistResponse>,
                response: Response<UpdatePlaylistResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            ldUpdateUserPlayList.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            ldUpdateUserPlayList.value = Resource.Error(
                                res.message ?: "",
                                null,
                                res.errorCode.toString()
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        var errorCode = 0.toString()

                        if (error.has("ErrorCode")) {
                            errorCode = error.get("ErrorCode").asInt.toString()
                        }
                        ldUpdateUserPlayList.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null,
                                errorCode
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldUpdateUserPlayList.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            override fun onFailure(call: Call<UpdatePlaylistResponse>, t: Throwable) {
                ldUpdateUserPlayList.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })

    }

    /**
     * Deletes a playlist by id. The result is the shared ResponseModel, so observers get only the
     * success flag and message; the id is not attached to it as postIds are in
     * deleteUserPlaylistPosts.
     */
    fun deleteUserPlayList(token: String, playlistId: String) {
        val updatedToken = "bearer ${token}"
        ldDeleteUserPlayList.postValue(Resource.Loading())

        val deletePlaylistDataResponse =
            playlistAPIService?.deleteUserPlayList(
                updatedToken,
                playlistId = playlistId
            )

        deletePlaylistDataResponse?.enqueue(object : Callback<ResponseModel> {
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            ldDeleteUserPlayList.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            ldDeleteUserPlayList.value = Resource.Error(
                                res.message ?: "",
                                null,
                                res.errorCode.toString()
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        var errorCode = 0.toString()

                        if (error.has("ErrorCode")) {
                            errorCode = error.get("ErrorCode").asInt.toString()
                        }
                        ldDeleteUserPlayList.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null,
                                errorCode
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldDeleteUserPlayList.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldDeleteUserPlayList.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })

    }

    /**
     * Adds posts of one type to a playlist. postIds is a single String, so a caller with several
     * ids must join them into one value in the format the server accepts; postType is forwarded as
     * is.
     */
    fun addUserPlaylistPosts(
        token: String,
        playlistId: String,
        postType: Int,
        postIds: String
    ) {
        val updatedToken = "bearer ${token}"
        ldAddUserPlaylistPosts.postValue(Resource.Loading())

        val addUserPlaylistPostsResponse =
            playlistAPIService?.addUserPlaylistPosts(
                updatedToken,
                playlistId = playlistId,
                postType = postType,
                postIds = postIds
            )

        addUserPlaylistPostsResponse?.enqueue(object : Callback<ResponseModel> {
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            ldAddUserPlaylistPosts.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            // From this method on, errors carry no code. Neither this branch nor
                            // the non-2xx branch below reads errorCode or ErrorCode, so
                            // Resource.Error gets only a message and null data.
                            ldAddUserPlaylistPosts.value = Resource.Error(
                                res.message ?: "",
                                null
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        // As above, a missing error body makes the next get() call throw, which
                        // ends in the generic error.
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        // Only Message is read from the error body; any ErrorCode the server sends
                        // is ignored here.
                        ldAddUserPlaylistPosts.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldAddUserPlaylistPosts.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldAddUserPlaylistPosts.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })

    }

    /**
     * Removes posts from a playlist, taking the same arguments as addUserPlaylistPosts, but its
     * success value is a DeletePlaylistPostResponse.
     */
    fun deleteUserPlaylistPosts(
        token: String,
        playlistId: String,
        postType: Int,
        postIds: String
    ) {
        val updatedToken = "bearer ${token}"
        ldDeleteUserPlaylistPosts.postValue(Resource.Loading())

        val deleteUserPlaylistPostsResponse =
            playlistAPIService?.deleteUserPlaylistPosts(
                updatedToken,
                playlistId = playlistId,
                postType = postType,
                postIds = postIds
            )

        deleteUserPlaylistPostsResponse?.enqueue(object : Callback<DeletePlaylistPostResponse> {
            override fun onResponse(
                call: Call<DeletePlaylistPostResponse>,
                response: Response<DeletePlaylistPostResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {
                            // Copies the requested postIds onto the response before posting, so an
                            // observer can tell which posts were removed without tracking its own
                            // request. The value is this call's own argument, captured by the
                            // callback, so overlapping deletions each tag their own response.
                            res.postIds = postIds
                            ldDeleteUserPlaylistPosts.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            // On failure the ids are not attached; observers get only the message.
                            ldDeleteUserPlaylistPosts.value = Resource.Error(
                                res.message ?: "",
                                null
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        ldDeleteUserPlaylistPosts.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldDeleteUserPlaylistPosts.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            override fun onFailure(call: Call<DeletePlaylistPostResponse>, t: Throwable) {
                ldDeleteUserPlaylistPosts.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })

    }

    /**
     * Requests one page of photo posts for playlistId, with page forwarded unchanged. Each page's
     * result replaces the previous value in the holder, so an observer that wants several pages
     * must collect them itself.
     */
    fun getUserPhotoPostsToAddingPlaylist(token: String, playlistId: String, page: Int) {

        val updatedToken = "bearer ${token}"
        ldPhotoPostsToAddingPlaylistResponse.postValue(Resource.Loading())

        val photoPostsToAddingPlaylist =
            playlistAPIService?.getUserPhotoPostsToAddingPlaylist(
                updatedToken,
                playlistId,
                page
            )

        // Uses the same mapping of success and error as the post methods above, again without
        // error codes.
        photoPostsToAddingPlaylist?.enqueue(object : Callback<PhotoPostsToAddingPlaylistResponse> {
            override fun onResponse(
                call: Call<PhotoPostsToAddingPlaylistResponse>,
                response: Response<PhotoPostsToAddingPlaylistResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            ldPhotoPostsToAddingPlaylistResponse.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            ldPhotoPostsToAddingPlaylistResponse.value = Resource.Error(
                                res.message ?: "",
                                null
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        ldPhotoPostsToAddingPlaylistResponse.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldPhotoPostsToAddingPlaylistResponse.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            // A failed page request posts the generic error, replacing any earlier page's Success
            // in this holder.
            override fun onFailure(call: Call<PhotoPostsToAddingPlaylistResponse>, t: Throwable) {
                ldPhotoPostsToAddingPlaylistResponse.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })
    }

    /**
     * Video version of getUserPhotoPostsToAddingPlaylist. It writes to its own holder, so photo
     * and video pages never overwrite each other.
     */
    fun getUserVideoPostsToAddingPlaylist(token: String, playlistId: String, page: Int) {
        val updatedToken = "bearer ${token}"
        ldVideoPostsToAddingPlaylistResponse.postValue(Resource.Loading())

        val videoPostsToAddingPlaylist =
            playlistAPIService?.getUserVideoPostsToAddingPlaylist(
                updatedToken,
                playlistId,
                page
            )

        videoPostsToAddingPlaylist?.enqueue(object : Callback<VideoPostsToAddingPlaylistResponse> {
            override fun onResponse(
                call: Call<VideoPostsToAddingPlaylistResponse>,
                response: Response<VideoPostsToAddingPlaylistResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            ldVideoPostsToAddingPlaylistResponse.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            ldVideoPostsToAddingPlaylistResponse.value = Resource.Error(
                                res.message ?: "",
                                null
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        ldVideoPostsToAddingPlaylistResponse.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldVideoPostsToAddingPlaylistResponse.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            override fun onFailure(call: Call<VideoPostsToAddingPlaylistResponse>, t: Throwable) {
                ldVideoPostsToAddingPlaylistResponse.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })
    }

    /**
     * Fetches the playlists of the user with userId. It is the only request method here that
     * passes no token to the service.
     */
    fun getUserPublicPlayList(userId:String) {

        ldUserPlayListPublicResponse.postValue(Resource.Loading())

        // The service method here is getUserPlaylists with a lowercase l, which is a different
        // method from getUserPlayLists used for the signed-in user.
        val userPlayListResponse = playlistAPIService?.getUserPlaylists(userId)
        userPlayListResponse?.enqueue(object : Callback<UserPlayListPublicResponse> {
            override fun onResponse(
                call: Call<UserPlayListPublicResponse>,
                response: Response<UserPlayListPublicResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val res = response.body()

                        // Success
                        if (res != null && res.success == 1) {

                            ldUserPlayListPublicResponse.postValue(Resource.Success(res))

                        } else if (res != null && res.success == 0) {
                            ldUserPlayListPublicResponse.value = Resource.Error(
                                res.message ?: "",
                                null
                            )
                        }
                    } else {
                        // API Error

                        val gson = Gson()
                        val error = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )

                        ldUserPlayListPublicResponse.postValue(
                            Resource.Error(
                                error.get("Message").asString,
                                null
                            )
                        )

                    }

                } catch (e: Exception) {
                    ldUserPlayListPublicResponse.postValue(
                        Resource.Error(
                            "Something went wrong",
                            null
                        )
                    )
                }

            }

            override fun onFailure(call: Call<UserPlayListPublicResponse>, t: Throwable) {
                ldUserPlayListPublicResponse.postValue(
                    Resource.Error(
                        "Something went wrong",
                        null
                    )
                )
            }
        })

    }

    /**
     * Returns the mutable holder itself, not a read-only LiveData, so callers can also set values
     * on it, and all observers of one repository instance share it.
     */
    fun observeUserPlayListResponse(): MutableLiveData<Resource<UserPlayListResponse>> {
        return ldUserPlayListResponse
    }

    fun observeOpenPlaylistEditPageResponse(): MutableLiveData<Resource<OpenPlaylistEditPageResponse>> {
        return ldOpenPlaylistEditPageResponse
    }

    fun observeCreateNewUserPlayListResponse(): MutableLiveData<Resource<CreatePlaylistResponse>> {
        return ldCreateNewUserPlayList
    }

    fun observeUpdateUserPlayListResponse(): MutableLiveData<Resource<UpdatePlaylistResponse>> {
        return ldUpdateUserPlayList
    }

    fun observeDeleteUserPlayListResponse(): MutableLiveData<Resource<ResponseModel>> {
        return ldDeleteUserPlayList
    }

    fun observeProfileImageUploadResponse(): MutableLiveData<Resource<ProfileImageUploadResponse>> {
        return ldProfileImageUploadResponse
    }

    fun observeAddUserPlaylistPostsResponse(): MutableLiveData<Resource<ResponseModel>> {
        return ldAddUserPlaylistPosts
    }

    /**
     * Success values here carry the postIds attached in deleteUserPlaylistPosts.
     */
    fun observeDeleteUserPlaylistPostsResponse(): MutableLiveData<Resource<DeletePlaylistPostResponse>> {
        return ldDeleteUserPlaylistPosts
    }

    /**
     * Holds the last video page requested on this instance, independent of the photo holder below.
     */
    fun observeVideoPostsToAddingPlaylistResponse(): MutableLiveData<Resource<VideoPostsToAddingPlaylistResponse>> {
        return ldVideoPostsToAddingPlaylistResponse
    }

    fun observePhotoPostsToAddingPlaylistResponse(): MutableLiveData<Resource<PhotoPostsToAddingPlaylistResponse>> {
        return ldPhotoPostsToAddingPlaylistResponse
    }

    /**
     * Pairs with getUserPublicPlayList. Its value reflects the last userId whose response arrived
     * on this instance.
     */
    fun observeUserPublicPlaylist(): MutableLiveData<Resource<UserPlayListPublicResponse>> {
        return ldUserPlayListPublicResponse
    }
}
