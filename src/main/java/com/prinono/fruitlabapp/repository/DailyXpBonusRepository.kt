/*
 * Wraps each daily XP, streak and pips bonus endpoint in a method that sends an authorized request
 * and reports the outcome through a LiveData of Resource states. Each request method has its own
 * LiveData, and a matching observe method returns that same instance, so an observer can subscribe
 * once and see every later request. A call first posts Loading, then queues the request on
 * Retrofit. The callback maps the outcome to Success or Error. It uses the body's success flag (1
 * or 0), the "Message" field of a non-2xx error body, or a fixed fallback text for network
 * failures and exceptions.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.dailyXPBonus.DailyBonusResponse
import com.prinono.fruitlabapp.model.dailyXPBonus.DailyPipsBonusResponse
import com.prinono.fruitlabapp.model.dailyXPBonus.StreakResponse
import com.prinono.fruitlabapp.model.dailyXPBonus.WaysToEarnXpResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.DailyXpBonusAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each instance keeps its own LiveData fields, so results are only visible to observers of the
 * same repository object.
 */
class DailyXpBonusRepository{
    /**
     * Both the client and the service are nullable. When this is null, every request method posts
     * Loading and then sends nothing, so its LiveData stays at Loading.
     */
    private val dailyXpBonusAPIService = RetrofitClient.getClient()?.create(DailyXpBonusAPIService::class.java)

    /**
     * Each private holder is exposed only through its observe method, which returns the object
     * itself rather than a copy. Observers registered before a request still receive that
     * request's results.
     */
    private var ldDailyXpResponse: MutableLiveData<Resource<StreakResponse>> = MutableLiveData()
    private var ldClaimXpResponse: MutableLiveData<Resource<StreakResponse>> = MutableLiveData()
    private var ldStreakXpBonusPageInfoResponse: MutableLiveData<Resource<DailyBonusResponse>> = MutableLiveData()

    /**
     * These two are created lazily on first access and are internal, so code in the same module
     * may read them directly as well as through their observe methods.
     */
    internal val ldOpenDailyPipsBonusPage: MutableLiveData<Resource<DailyPipsBonusResponse>> by lazy {
        MutableLiveData<Resource<DailyPipsBonusResponse>>()
    }

    internal val ldClaimDailyRewardedPipsBonus: MutableLiveData<Resource<DailyPipsBonusResponse>> by lazy {
        MutableLiveData<Resource<DailyPipsBonusResponse>>()
    }

    private var ldClaimStreakRewardedBonusResponse: MutableLiveData<Resource<DailyBonusResponse>> = MutableLiveData()
    private var ldWaysToEarnXpInfo: MutableLiveData<Resource<WaysToEarnXpResponse>> = MutableLiveData()

    /**
     * Builds the Authorization value by prefixing the raw token, so the token "abc" is sent as
     * "bearer abc". Callers must pass the token without any scheme of their own.
     */
    fun getDailyXpData(token: String){
        val strToken = "bearer $token"
        // Loading is posted before the request is queued, so a screen observing this LiveData can
        // show progress until one of the callback branches replaces it.
        ldDailyXpResponse.postValue(Resource.Loading())
        val call: Call<StreakResponse>? = dailyXpBonusAPIService?.getDailyXpBonusDetail(auth = strToken)

        // With no call there is no callback, and nothing after Loading is ever posted for this
        // request.
        if (call != null) {
            call.enqueue(object : Callback<StreakResponse> {
                override fun onFailure(call: Call<StreakResponse>, t: Throwable) {
                    // Reached for transport-level failures such as no connection or a timeout. The
                    // throwable is dropped and only a fixed message is reported.
                    ldDailyXpResponse.postValue(Resource.Error("Something went wrong", null))
                }
                override fun onResponse(call: Call<StreakResponse>, response: Response<StreakResponse>) {
                    try{
                        // A 2xx response is judged by the body's own success flag. A value of 1
                        // becomes Success carrying the whole body.
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldDailyXpResponse.postValue(Resource.Success(response.body()))
                            } else if (response.body()?.success == 0) {
                                // This uses setValue rather than postValue. LiveData allows
                                // setValue only on the main thread, and it delivers the value to
                                // observers at once rather than through a posted task.
                                ldDailyXpResponse.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            // For non-2xx replies the error body is parsed as a generic JSON
                            // object, and its "Message" member becomes the Error text. Any parse
                            // failure or missing member throws and falls to the catch below.
                            val gson = Gson()
                            val errorObj = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldDailyXpResponse.postValue(Resource.Error(errorObj.get("Message").asString, null))
                        }
                    }catch (e: Exception){
                        ldDailyXpResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
        }
    }

    fun observeDailyXpResponse() = ldDailyXpResponse

    /**
     * Sends the claim request using the same token format and state sequence as getDailyXpData.
     * The reply type is the same as for the streak detail, but it is delivered to a separate
     * LiveData so claim results don't overwrite detail results.
     */
    fun claimStreakXP(token: String){
        val strToken = "bearer $token"
        ldClaimXpResponse.postValue(Resource.Loading())
        val call: Call<StreakResponse>? = dailyXpBonusAPIService?.claimStreakXP(auth = strToken)

        if (call != null) {
            call.enqueue(object : Callback<StreakResponse> {
                override fun onFailure(call: Call<StreakResponse>, t: Throwable) {
                    ldClaimXpResponse.postValue(Resource.Error("Something went wrong", null))
                }
                override fun onResponse(call: Call<StreakResponse>, response: Response<StreakResponse>) {
                    try{
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldClaimXpResponse.postValue(Resource.Success(response.body()))
                            } else if (response.body()?.success == 0) {
                                // As in the other request methods, a success flag of 0 is set
                                // synchronously with the server text. An empty string is used when
                                // the message is null.
                                ldClaimXpResponse.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            val gson = Gson()
                            val errorObj = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldClaimXpResponse.postValue(Resource.Error(errorObj.get("Message").asString, null))
                        }
                    }catch (e: Exception){
                        ldClaimXpResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
        }
    }

    fun observeClaimStreakXP() = ldClaimXpResponse

    /**
     * Fetches the streak bonus page data into its own holder. The Loading, Success and Error rules
     * match the other request methods.
     */
    fun getStreakXPBonusPageInfo(token: String){
        val strToken = "bearer $token"
        ldStreakXpBonusPageInfoResponse.postValue(Resource.Loading())
        val call: Call<DailyBonusResponse>? = dailyXpBonusAPIService?.getStreakXpBonusPageInfo(auth = strToken)

        if (call != null) {
            call.enqueue(object : Callback<DailyBonusResponse> {
                override fun onFailure(call: Call<DailyBonusResponse>, t: Throwable) {
                    ldStreakXpBonusPageInfoResponse.postValue(Resource.Error("Something went wrong", null))
                }
                override fun onResponse(call: Call<DailyBonusResponse>, response: Response<DailyBonusResponse>) {
                    try{
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldStreakXpBonusPageInfoResponse.postValue(Resource.Success(response.body()))
                            } else if (response.body()?.success == 0) {
                                // A null body or a flag other than 0 or 1 leaves the page info
                                // holder at Loading.
                                ldStreakXpBonusPageInfoResponse.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            val gson = Gson()
                            val errorObj = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldStreakXpBonusPageInfoResponse.postValue(Resource.Error(errorObj.get("Message").asString, null))
                        }
                    }catch (e: Exception){
                        ldStreakXpBonusPageInfoResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
        }
    }

    /**
     * Loads the daily pips bonus page into the lazily created holder. Accessing the field here
     * creates it if nothing has observed it yet.
     */
    fun openDailyPipsBonusPage(token: String){
        val strToken = "bearer $token"
        ldOpenDailyPipsBonusPage.postValue(Resource.Loading())
        val call: Call<DailyPipsBonusResponse>? = dailyXpBonusAPIService?.openDailyPipsBonusPage(auth = strToken)

        if (call != null) {
            call.enqueue(object : Callback<DailyPipsBonusResponse> {
                override fun onFailure(call: Call<DailyPipsBonusResponse>, t: Throwable) {
                    ldOpenDailyPipsBonusPage.postValue(Resource.Error("Something went wrong", null))
                }
                override fun onResponse(call: Call<DailyPipsBonusResponse>, response: Response<DailyPipsBonusResponse>) {
                    try{
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldOpenDailyPipsBonusPage.postValue(Resource.Success(response.body()))
                            } else if (response.body()?.success == 0) {
                                ldOpenDailyPipsBonusPage.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            val gson = Gson()
                            val errorObj = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldOpenDailyPipsBonusPage.postValue(Resource.Error(errorObj.get("Message").asString, null))
                        }
                    }catch (e: Exception){
                        ldOpenDailyPipsBonusPage.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
        }
    }

    fun observeStreakXPBonusPageInfo() = ldStreakXpBonusPageInfoResponse

    fun observeOpenDailyPipsBonusPage() = ldOpenDailyPipsBonusPage

    /**
     * The buttonType string is forwarded unchanged to the service call alongside the bearer value.
     * This method adds no check on its content.
     */
    fun postClaimStreakRewardedXpPipsBonus(token: String, buttonType: String){
        val strToken = "bearer $token"
        ldClaimStreakRewardedBonusResponse.postValue(Resource.Loading())
        // The result goes to a holder separate from getStreakXPBonusPageInfo, though both carry
        // DailyBonusResponse, so a claim does not replace the page data an observer already has.
        val call: Call<DailyBonusResponse>? = dailyXpBonusAPIService?.postClaimStreakRewardedXpPipsBonus(auth = strToken,buttonType = buttonType)

        if (call != null) {
            call.enqueue(object : Callback<DailyBonusResponse> {
                override fun onFailure(call: Call<DailyBonusResponse>, t: Throwable) {
                    ldClaimStreakRewardedBonusResponse.postValue(Resource.Error("Something went wrong", null))
                }
                override fun onResponse(call: Call<DailyBonusResponse>, response: Response<DailyBonusResponse>) {
                    try{
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldClaimStreakRewardedBonusResponse.postValue(Resource.Success(response.body()))
                            } else if (response.body()?.success == 0) {
                                ldClaimStreakRewardedBonusResponse.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            val gson = Gson()
                            val errorObj = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldClaimStreakRewardedBonusResponse.postValue(Resource.Error(errorObj.get("Message").asString, null))
                        }
                    }catch (e: Exception){
                        ldClaimStreakRewardedBonusResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
        }
    }


    /**
     * Claims the daily pips reward and reports it through the second lazy holder. This keeps claim
     * results apart from the page data produced by openDailyPipsBonusPage, despite the shared
     * response type.
     */
    fun claimDailyRewardedPipsBonus(token: String){
        val strToken = "bearer $token"
        ldClaimDailyRewardedPipsBonus.postValue(Resource.Loading())
        val call: Call<DailyPipsBonusResponse>? = dailyXpBonusAPIService?.claimDailyRewardedPipsBonus(auth = strToken)

        if (call != null) {
            call.enqueue(object : Callback<DailyPipsBonusResponse> {
                override fun onFailure(call: Call<DailyPipsBonusResponse>, t: Throwable) {
                    ldClaimDailyRewardedPipsBonus.postValue(Resource.Error("Something went wrong", null))
                }
                override fun onResponse(call: Call<DailyPipsBonusResponse>, response: Response<DailyPipsBonusResponse>) {
                    try{
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldClaimDailyRewardedPipsBonus.postValue(Resource.Success(response.body()))
                            } else if (response.body()?.success == 0) {
                                ldClaimDailyRewardedPipsBonus.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            val gson = Gson()
                            val errorObj = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldClaimDailyRewardedPipsBonus.postValue(Resource.Error(errorObj.get("Message").asString, null))
                        }
                    }catch (e: Exception){
                        ldClaimDailyRewardedPipsBonus.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
        }
    }

    /**
     * Returns the holder filled by postClaimStreakRewardedXpPipsBonus, not the one used by
     * getStreakXPBonusPageInfo.
     */
    fun observeClaimStreakRewardedXpPipsBonus() = ldClaimStreakRewardedBonusResponse

    fun observeClaimDailyRewardedPipsBonus() = ldClaimDailyRewardedPipsBonus

    /**
     * Fetches the list shown for earning XP. The request and state rules are identical to the
     * other methods, including the fixed fallback text for failures.
     */
    fun getWaysToEarnXpInfo(token: String){
        val strToken = "bearer $token"
        ldWaysToEarnXpInfo.postValue(Resource.Loading())
        val call: Call<WaysToEarnXpResponse>? = dailyXpBonusAPIService?.getWaysToEarnXpInfo(auth = strToken)

        if (call != null) {
            call.enqueue(object : Callback<WaysToEarnXpResponse> {
                override fun onFailure(call: Call<WaysToEarnXpResponse>, t: Throwable) {
                    ldWaysToEarnXpInfo.postValue(Resource.Error("Something went wrong", null))
                }
                override fun onResponse(call: Call<WaysToEarnXpResponse>, response: Response<WaysToEarnXpResponse>) {
                    try{
                        if (response.isSuccessful) {
                            if (response.body()?.success == 1) {
                                ldWaysToEarnXpInfo.postValue(Resource.Success(response.body()))
                            } else if (response.body()?.success == 0) {
                                ldWaysToEarnXpInfo.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            val gson = Gson()
                            val errorObj = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            // The non-2xx path expects an error body with a "Message" member. Any
                            // other shape ends in the catch block's fixed message.
                            ldWaysToEarnXpInfo.postValue(Resource.Error(errorObj.get("Message").asString, null))
                        }
                    }catch (e: Exception){
                        ldWaysToEarnXpInfo.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
        }
    }

    /**
     * Returns the same instance on every call. Repeated observe calls with one owner add observers
     * to a single holder rather than creating new streams.
     */
    fun observeWaysToEarnXpInfo() = ldWaysToEarnXpInfo
}
