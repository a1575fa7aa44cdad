/*
 * Calls three bearer-authenticated profile endpoints: load the social page, save social links and
 * bio, and fetch referral data. Each result goes into a LiveData holder that the UI reads through
 * the matching observe method. Each request method first posts Loading, then enqueues an
 * asynchronous Retrofit call. Its callback turns the HTTP result into Success or Error in that
 * same holder. The three flows share only the service instance, and every holder keeps its last
 * state until the next request replaces it.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.aboutProfile.OpenSocialPageResponse
import com.prinono.fruitlabapp.model.aboutProfile.PlayerReferralDataResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.AboutProfileAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutProfileRepository {
    /**
     * Null when RetrofitClient.getClient() returns null; then every request method below skips the
     * network call, and its holder stays at the Loading value it just posted.
     */
    private val aboutProfileAPIService = RetrofitClient.getClient()?.create(AboutProfileAPIService::class.java)
    /**
     * One holder per endpoint, reused across calls, so a second request overwrites whatever state
     * the first one left for observers.
     */
    private var ldOpenSocialPageResponse = MutableLiveData<Resource<OpenSocialPageResponse>>()
    private var ldSaveSocialPageResponse = MutableLiveData<Resource<ResponseModel>>()
    private var ldPlayerReferralDataResponse =
        MutableLiveData<Resource<PlayerReferralDataResponse>>()

    fun openSocialPage(token: String) {
        // For example, token "abc" becomes the header value "bearer abc"; the caller passes the
        // raw token without the prefix.
        val authTokenVal = "bearer $token"
        // postValue is queued for the main thread, so Loading reaches observers before or around
        // the time the request starts, not necessarily before this method returns.
        ldOpenSocialPageResponse.postValue(Resource.Loading())
        val responseCall = aboutProfileAPIService?.openSocialPage(authTokenVal)
        responseCall?.enqueue(object : Callback<OpenSocialPageResponse> {
            override fun onResponse(
                call: Call<OpenSocialPageResponse>,
                response: Response<OpenSocialPageResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val responseModel = response.body()
                        // A body that is null, or whose success is neither 1 nor 0, matches no
                        // branch, so nothing is posted and observers keep seeing Loading.
                        if (responseModel != null && responseModel.success == 1) {
                            ldOpenSocialPageResponse.postValue(Resource.Success(responseModel))
                        } else if (responseModel != null && responseModel.success == 0) {
                            // This branch assigns value directly instead of calling postValue, so
                            // it must run on the main thread, because LiveData's setValue rejects
                            // calls from other threads.
                            ldOpenSocialPageResponse.value =
                                Resource.Error(responseModel.message, null)
                        }
                    } else {
                        // For non-2xx responses the error body is parsed as a JSON object. A null
                        // body, a non-JSON body or a missing "Message" key throws, and the catch
                        // below turns that into the generic error.
                        val gson = Gson()
                        val jsonRoot = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        // Unlike the other two requests, this error path forwards only the server
                        // message and sets no error code.
                        ldOpenSocialPageResponse.postValue(Resource.Error(jsonRoot.get("Message").asString, null))
                    }
                } catch (e: Exception) {
                    // Catches parsing failures and anything else thrown above, so every reachable
                    // path ends in a Success or Error state rather than crashing the callback.
                    ldOpenSocialPageResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<OpenSocialPageResponse>, t: Throwable) {
                // Network-level failures such as a timeout or no connectivity arrive here, and the
                // Throwable's detail is dropped in favor of a fixed message.
                ldOpenSocialPageResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Every social field defaults to an empty string, so a caller can send only the fields it
     * changes. Omitted ones are still passed to the service as "".
     */
    fun saveSocialPage(
        token: String,
        twitter: String = "",
        facebook: String = "",
        instagram: String = "",
        paypal: String = "",
        youtube: String = "",
        twitch: String = "",
        discord: String = "",
        bioStatus: String = "",
        tiktok: String = ""
    ) {
        val authTokenVal = "bearer $token"
        ldSaveSocialPageResponse.postValue(Resource.Loading())
        // Arguments must stay in this order, because the service method takes them positionally
        // after the auth header.
        val responseCall = aboutProfileAPIService?.saveSocialPage(authTokenVal,twitter,facebook,instagram,paypal,youtube,twitch,discord,bioStatus,tiktok)
        responseCall?.enqueue(object : Callback<ResponseModel> {
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                try {
                    if (response.isSuccessful) {
                        val responseModel = response.body()
                        if (responseModel != null && responseModel.success == 1) {
                            ldSaveSocialPageResponse.postValue(Resource.Success(responseModel))
                        } else if (responseModel != null && responseModel.success == 0) {
                            // On success == 0 the model's numeric errorCode is stringified so
                            // observers can branch on the server's code as well as its message.
                            ldSaveSocialPageResponse.value =
                                Resource.Error(
                                    responseModel.message,
                                    null,
                                    errorCode = responseModel.errorCode.toString()
                                )
                        }
                    } else {
                        val gson = Gson()
                        val jsonRoot = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        // "0" is the fallback code when the error JSON has no "ErrorCode" key, so
                        // observers always receive some code on this path.
                        var errorCode = "0"
                        if (jsonRoot.has("ErrorCode")){
                            // asInt throws if "ErrorCode" is not numeric, which the catch then
                            // reports as the generic error without a code.
                            errorCode = jsonRoot.get("ErrorCode").asInt.toString()
                        }
                        ldSaveSocialPageResponse.postValue(
                            Resource.Error(
                                jsonRoot.get("Message").asString,
                                null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    // The generic error carries no errorCode, so observers cannot tell it apart
                    // from a server error by code alone.
                    ldSaveSocialPageResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                ldSaveSocialPageResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Follows the same Loading → enqueue → Success/Error sequence and the same error-body parsing
     * as saveSocialPage, but writes to the referral holder.
     */
    fun getPlayerReferralData(token: String){
        val authTokenVal = "bearer $token"
        ldPlayerReferralDataResponse.postValue(Resource.Loading())
        val responseCall = aboutProfileAPIService?.getPlayerReferralData(authTokenVal)
        responseCall?.enqueue(object : Callback<PlayerReferralDataResponse>{
            override fun onResponse(
                call: Call<PlayerReferralDataResponse>,
                response: Response<PlayerReferralDataResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val responseModel = response.body()
                        if (responseModel != null && responseModel.success == 1) {
                            ldPlayerReferralDataResponse.postValue(Resource.Success(responseModel))
                        } else if (responseModel != null && responseModel.success == 0) {
                            ldPlayerReferralDataResponse.value =
                                Resource.Error(
                                    responseModel.message,
                                    null,
                                    errorCode = responseModel.errorCode.toString()
                                )
                        }
                    } else {
                        val gson = Gson()
                        val jsonRoot = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        var errorCode = "0"
                        if (jsonRoot.has("ErrorCode")){
                            errorCode = jsonRoot.get("ErrorCode").asInt.toString()
                        }
                        ldPlayerReferralDataResponse.postValue(
                            Resource.Error(
                                jsonRoot.get("Message").asString,
                                null,
                                errorCode = errorCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldPlayerReferralDataResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<PlayerReferralDataResponse>, t: Throwable) {
                ldPlayerReferralDataResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }

    /**
     * Returns the holder instance itself, not a read-only view, so callers observe it across
     * repeated requests and could also write into it.
     */
    fun observeOpenSocialPageResponse(): MutableLiveData<Resource<OpenSocialPageResponse>>{
        return ldOpenSocialPageResponse
    }
    fun observeSaveSocialPageResponse(): MutableLiveData<Resource<ResponseModel>>{
        return ldSaveSocialPageResponse
    }
    fun observePlayerReferralDataResponse(): MutableLiveData<Resource<PlayerReferralDataResponse>>{
        return ldPlayerReferralDataResponse
    }

}
