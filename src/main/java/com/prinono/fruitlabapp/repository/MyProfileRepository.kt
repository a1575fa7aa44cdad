/*
 * Wraps the profile endpoints of EditProfileAPIService so each request reports its outcome through
 * a LiveData holder instead of a return value. Every request method posts Loading to its own
 * holder, sends an asynchronous Retrofit call with a "bearer"-prefixed token, and later posts
 * Success or Error to that same holder. Callers subscribe once through the observe methods and
 * then trigger requests. Every request method reads the reply the same way: a success flag of 1
 * means Success and 0 means Error with the server's message. A non-2xx reply is read as JSON with
 * Message and an optional ErrorCode, and network failures or exceptions become a generic error.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.aboutProfile.ProfileImageUploadResponse
import com.prinono.fruitlabapp.model.aboutProfile.UploadUserProfileVideoResponse
import com.prinono.fruitlabapp.model.editMyProfile.MyProfileResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.EditProfileAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Its only state is the service and six holders, one per request type. Each holder is reused for
 * every call of its kind, so a later request of the same kind replaces the earlier one's result.
 * Each instance owns its holders, so separate repositories do not see each other's results.
 */
class MyProfileRepository {
    /**
     * Null when RetrofitClient.getClient() returns null. Every request method then posts Loading,
     * the ?. chain skips building and sending the call, and that holder stays at Loading.
     */
    private val editProfileAPIService: EditProfileAPIService?

    private var ldMyProfileResponse: MutableLiveData<Resource<MyProfileResponse>>
    private var ldUpdateMyProfileResponse: MutableLiveData<Resource<MyProfileResponse>>
    private var ldUpdateMyProfilePasswordResponse: MutableLiveData<Resource<ResponseModel>>
    private var ldProfileImageUploadResponse: MutableLiveData<Resource<ProfileImageUploadResponse>>
    /**
     * Kept apart from ldProfileImageUploadResponse even though it carries the same type, so
     * background uploads and profile image uploads can be observed separately.
     */
    private var ldProfileImageBgUploadResponse: MutableLiveData<Resource<ProfileImageUploadResponse>>
    private var ldUploadUserProfileVideoResponse: MutableLiveData<Resource<UploadUserProfileVideoResponse>>

    init {
        editProfileAPIService = RetrofitClient.getClient()?.create(EditProfileAPIService::class.java)

        ldMyProfileResponse = MutableLiveData()
        ldUpdateMyProfileResponse = MutableLiveData()
        ldUpdateMyProfilePasswordResponse = MutableLiveData()
        ldProfileImageUploadResponse = MutableLiveData()
        ldProfileImageBgUploadResponse = MutableLiveData()
        ldUploadUserProfileVideoResponse = MutableLiveData()
    }

    fun getMyProfile(token: String) {
        // The token is inserted as given, so "abc" becomes "bearer abc". A token that already
        // starts with a prefix would get a second one.
        val access_token = "bearer $token"

        // Posted before the call is built, so observers see Loading even when the service is null
        // and nothing is sent.
        ldMyProfileResponse.postValue(Resource.Loading())
        val myProfileCall = editProfileAPIService?.getMyProfile(accessToken = access_token)

        // enqueue returns at once. For each call, Retrofit invokes exactly one of onFailure or
        // onResponse later.
        myProfileCall?.enqueue(object : Callback<MyProfileResponse> {
            // Covers network errors and, in Retrofit, failures to convert the response body. The
            // Throwable is dropped, so observers get only the fixed message and no error code.
            override fun onFailure(call: Call<MyProfileResponse>, t: Throwable) {
                ldMyProfileResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
            }

            override fun onResponse(
                call: Call<MyProfileResponse>,
                response: Response<MyProfileResponse>
            ) {
                // The try wraps both branches, so an exception while reading the body or the error
                // JSON becomes the generic Error instead of escaping the callback.
                try {
                    // isSuccessful is true for HTTP codes 200 to 299. A 2xx reply can still carry
                    // success 0, which is handled as an API-level error below.
                    if (response.isSuccessful) {
                        val myProfileResponse: MyProfileResponse? = response.body()
                        // A null body, or a success flag other than 0 or 1, ends in the generic
                        // Error, so observers do not keep the Loading state.
                        if (myProfileResponse?.success == 1) {
                            ldMyProfileResponse.postValue(Resource.Success(data = myProfileResponse))
                        } else if (myProfileResponse?.success == 0) {
                            // Assigning value delivers at once and, per LiveData, must happen on
                            // the main thread, unlike postValue. On Android, Retrofit runs
                            // callbacks on the main thread unless the client sets another
                            // executor. A null message becomes "".
                            ldMyProfileResponse.value =
                                Resource.Error(
                                    message = myProfileResponse.message ?: "",
                                    data = null,
                                    errorCode = myProfileResponse.errorCode.toString()
                                )
                        } else {
                            ldMyProfileResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
                        }

                    } else {
                        // errorBody().string() consumes the stream, so the body can be read only
                        // once. A null or empty body makes fromJson return null, the has call
                        // below then throws, and the catch posts the generic error.
                        val gson = Gson()
                        val jsonErrorObj =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        // Stays "0" when the JSON has no ErrorCode. For example,
                        // {"Message":"Expired","ErrorCode":401} gives message "Expired" and code
                        // "401", while {"Message":"Expired"} gives code "0".
                        var errorCode = "0"
                        if (jsonErrorObj.has("ErrorCode")) {
                            // asInt throws when the value is not numeric, which sends the whole
                            // reply to the generic error in the catch.
                            errorCode = jsonErrorObj.get("ErrorCode").asInt.toString()

                        }
                        // A missing Message key makes get return null and asString throw, so the
                        // catch posts the generic message instead.
                        ldMyProfileResponse.postValue(
                            Resource.Error(
                                message = jsonErrorObj.get("Message").asString,
                                data = null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Errors posted from this catch carry no error code. Observers can tell them
                    // from server errors only by the fixed message.
                    ldMyProfileResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
                }
            }
        })
    }

    /**
     * Sends the name fields, bioStatus and biography, plus the marketing flag as sendMailStatus,
     * which is 0 when omitted. The reply is a full MyProfileResponse, but it goes to
     * ldUpdateMyProfileResponse and not to the profile-fetch holder.
     */
    fun updateMyProfile(
        token: String,
        firstName: String,
        lastName: String,
        sendMarketingCommunication: Int = 0,
        bioStatus: String,
        biography: String
    ) {
        val access_token = "bearer $token"
        ldUpdateMyProfileResponse.postValue(Resource.Loading())
        val updateMyProfileCall = editProfileAPIService?.updateMyProfile(
            accessToken = access_token, firstName = firstName, lastName = lastName,
            sendMailStatus = sendMarketingCommunication, bioStatus = bioStatus, biography = biography
        )
        updateMyProfileCall?.enqueue(object : Callback<MyProfileResponse> {
            override fun onFailure(call: Call<MyProfileResponse>, t: Throwable) {
                ldUpdateMyProfileResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
            }

            override fun onResponse(
                call: Call<MyProfileResponse>,
                response: Response<MyProfileResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val myProfileResponse: MyProfileResponse? = response.body()
                        // Unlike getMyProfile, this chain has no final else. A null body or a
                        // success value other than 0 or 1 posts nothing, and the holder keeps
                        // Loading.
                        if (myProfileResponse?.success == 1) {
                            ldUpdateMyProfileResponse.postValue(Resource.Success(data = myProfileResponse))
                        } else if (myProfileResponse?.success == 0) {
                            ldUpdateMyProfileResponse.value =
                                Resource.Error(
                                    message = myProfileResponse.message ?: "",
                                    data = null,
                                    errorCode = myProfileResponse.errorCode.toString()
                                )
                        }

                    } else {
                        // Error-body handling matches getMyProfile: the code defaults to "0", and
                        // a missing Message, a non-numeric ErrorCode or an empty body ends in the
                        // catch.
                        val gson = Gson()
                        val jsonErrorObj =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if (jsonErrorObj.has("ErrorCode")) {
                            errorCode = jsonErrorObj.get("ErrorCode").asInt.toString()

                        }
                        ldUpdateMyProfileResponse.postValue(
                            Resource.Error(
                                message = jsonErrorObj.get("Message").asString,
                                data = null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldUpdateMyProfileResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
                }
            }
        })
    }

    /**
     * The password is passed to the service exactly as given; this method checks neither its
     * length nor whether it is empty. The reply is read only for its success, message and
     * errorCode.
     */
    fun updateMyProfilePassword(token: String, password: String) {
        val access_token = "bearer $token"
        ldUpdateMyProfilePasswordResponse.postValue(Resource.Loading())
        val updateMyProfilePasswordCall =
            editProfileAPIService?.updateMyProfilePassword(
                accessToken = access_token,
                password = password
            )
        updateMyProfilePasswordCall?.enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldUpdateMyProfilePasswordResponse.postValue(
                    Resource.Error(
                        message = "Something went wrong",
                        data = null
                    )
                )
            }

            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if (response.isSuccessful) {
                        val updateProfilePasswordResponse: ResponseModel? = response.body()
                        // As in updateMyProfile, only success values 1 and 0 post a result. Any
                        // other value or a null body leaves Loading in place.
                        if (updateProfilePasswordResponse?.success == 1) {
                            ldUpdateMyProfilePasswordResponse.postValue(
                                Resource.Success(
                                    data = updateProfilePasswordResponse
                                )
                            )
                        } else if (updateProfilePasswordResponse?.success == 0) {
                            // The ?. calls act on a value already known to be non-null from the
                            // success check. The message falls back to "" only when message itself
                            // is null.
                            ldUpdateMyProfilePasswordResponse.value =
                                Resource.Error(
                                    message = updateProfilePasswordResponse?.message
                                        ?: "",
                                    data = null,
                                    errorCode = updateProfilePasswordResponse?.errorCode.toString()
                                )
                        }

                    } else {
                        val gson = Gson()
                        val jsonErrorObj =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if (jsonErrorObj.has("ErrorCode")) {
                            errorCode = jsonErrorObj.get("ErrorCode").asInt.toString()

                        }
                        ldUpdateMyProfilePasswordResponse.postValue(
                            Resource.Error(
                                message = jsonErrorObj.get("Message").asString,
                                data = null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldUpdateMyProfilePasswordResponse.postValue(
                        Resource.Error(
                            message = "Something went wrong",
                            data = null
                        )
                    )
                }
            }
        })
    }

    /**
     * The caller builds the MultipartBody.Part, including its form field name and media type. It
     * is passed on unchanged as profileImage.
     */
    fun uploadProfileImage(token: String, image: MultipartBody.Part) {
        val access_token = "bearer $token"
        ldProfileImageUploadResponse.postValue(Resource.Loading())
        val uploadProfileImageCall = editProfileAPIService?.uploadProfileImage(
            accessToken = access_token,
            profileImage = image
        )
        uploadProfileImageCall?.enqueue(object : Callback<ProfileImageUploadResponse> {
            override fun onFailure(call: Call<ProfileImageUploadResponse>, t: Throwable) {
                ldProfileImageUploadResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
            }

            override fun onResponse(
                call: Call<ProfileImageUploadResponse>,
                response: Response<ProfileImageUploadResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val profileImageUploadResponse: ProfileImageUploadResponse? =
                            response.body()
                        // Only success 1 or 0 reaches observers. Any other value, or a null body,
                        // leaves the holder at Loading.
                        if (profileImageUploadResponse?.success == 1) {
                            ldProfileImageUploadResponse.postValue(Resource.Success(data = profileImageUploadResponse))
                        } else if (profileImageUploadResponse?.success == 0) {
                            ldProfileImageUploadResponse.value =
                                Resource.Error(
                                    message = profileImageUploadResponse.message ?: "",
                                    data = null,
                                    errorCode = profileImageUploadResponse.errorCode.toString()
                                )
                        }

                    } else {
                        val gson = Gson()
                        val jsonErrorObj =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if (jsonErrorObj.has("ErrorCode")) {
                            errorCode = jsonErrorObj.get("ErrorCode").asInt.toString()

                        }
                        ldProfileImageUploadResponse.postValue(
                            Resource.Error(
                                message = jsonErrorObj.get("Message").asString,
                                data = null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldProfileImageUploadResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
                }
            }

        })
    }

    /**
     * Follows the same flow as uploadProfileImage, but passes the part as profileImageBg and
     * reports on the background holder.
     */
    fun uploadProfileImageBg(token: String, image: MultipartBody.Part) {
        val access_token = "bearer $token"
        ldProfileImageBgUploadResponse.postValue(Resource.Loading())
        val uploadProfileImageBgCall = editProfileAPIService?.uploadProfileImageBg(
            accessToken = access_token,
            profileImageBg = image
        )
        uploadProfileImageBgCall?.enqueue(object : Callback<ProfileImageUploadResponse> {
            override fun onFailure(call: Call<ProfileImageUploadResponse>, t: Throwable) {
                ldProfileImageBgUploadResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
            }

            override fun onResponse(
                call: Call<ProfileImageUploadResponse>,
                response: Response<ProfileImageUploadResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val profileImageUploadResponse: ProfileImageUploadResponse? =
                            response.body()
                        // Same branches as uploadProfileImage: no result is posted for a null body
                        // or a success value outside 0 and 1.
                        if (profileImageUploadResponse?.success == 1) {
                            ldProfileImageBgUploadResponse.postValue(Resource.Success(data = profileImageUploadResponse))
                        } else if (profileImageUploadResponse?.success == 0) {
                            ldProfileImageBgUploadResponse.value =
                                Resource.Error(
                                    message = profileImageUploadResponse.message ?: "",
                                    data = null,
                                    errorCode = profileImageUploadResponse.errorCode.toString()
                                )
                        }

                    } else {
                        val gson = Gson()
                        val jsonErrorObj =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if (jsonErrorObj.has("ErrorCode")) {
                            errorCode = jsonErrorObj.get("ErrorCode").asInt.toString()

                        }
                        ldProfileImageBgUploadResponse.postValue(
                            Resource.Error(
                                message = jsonErrorObj.get("Message").asString,
                                data = null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldProfileImageBgUploadResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
                }
            }

        })
    }

    /**
     * Follows the same request flow as the image uploads, but none of its Error results carries an
     * errorCode, because neither the success-0 branch nor the error-body branch reads one.
     */
    fun uploadUserProfileVideo(token: String, video: MultipartBody.Part) {
        val access_token = "bearer $token"
        ldUploadUserProfileVideoResponse.postValue(Resource.Loading())
        val uploadUserProfileVideoCall = editProfileAPIService?.uploadUserProfileVideo(
            accessToken = access_token,
            video = video
        )
        uploadUserProfileVideoCall?.enqueue(object : Callback<UploadUserProfileVideoResponse> {
            override fun onFailure(call: Call<UploadUserProfileVideoResponse>, t: Throwable) {
                ldUploadUserProfileVideoResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
            }

            override fun onResponse(
                call: Call<UploadUserProfileVideoResponse>,
                response: Response<UploadUserProfileVideoResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val uploadUserProfileVideoResponse: UploadUserProfileVideoResponse? =
                            response.body()
                        // A null body or a success value other than 0 or 1 posts nothing, so
                        // observers stay at Loading.
                        if (uploadUserProfileVideoResponse?.success == 1) {
                            ldUploadUserProfileVideoResponse.postValue(
                                Resource.Success(
                                    data = uploadUserProfileVideoResponse
                                )
                            )
                        } else if (uploadUserProfileVideoResponse?.success == 0) {
                            ldUploadUserProfileVideoResponse.value =
                                Resource.Error(
                                    message = uploadUserProfileVideoResponse.message ?: "",
                                    data = null
                                )
                        }

                    } else {
                        // Only Message is read from the error JSON, and any ErrorCode in it is
                        // ignored. A null or empty body still fails inside the try and ends in the
                        // generic error.
                        val gson = Gson()
                        val jsonErrorObj =
                            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)

                        ldUploadUserProfileVideoResponse.postValue(
                            Resource.Error(
                                message = jsonErrorObj.get("Message").asString,
                                data = null
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldUploadUserProfileVideoResponse.postValue(Resource.Error(message = "Something went wrong", data = null))
                }
            }
        })
    }


    /**
     * Each observe method returns the same MutableLiveData instance every time, typed as mutable
     * rather than as read-only LiveData. Callers can therefore also set values on it. Observers
     * registered before a request see both its Loading state and its final state.
     */
    fun observeMyProfileResponse(): MutableLiveData<Resource<MyProfileResponse>> = ldMyProfileResponse
    fun observeUpdateMyProfileResponse(): MutableLiveData<Resource<MyProfileResponse>> = ldUpdateMyProfileResponse
    fun observeUpdateMyProfilePasswordResponse(): MutableLiveData<Resource<ResponseModel>> = ldUpdateMyProfilePasswordResponse
    fun observeProfileImageUploadResponse(): MutableLiveData<Resource<ProfileImageUploadResponse>> = ldProfileImageUploadResponse
    fun observeProfileImageBgUploadResponse(): MutableLiveData<Resource<ProfileImageUploadResponse>> = ldProfileImageBgUploadResponse
    fun observeUploadUserProfileVideoResponse(): MutableLiveData<Resource<UploadUserProfileVideoResponse>> = ldUploadUserProfileVideoResponse


}
