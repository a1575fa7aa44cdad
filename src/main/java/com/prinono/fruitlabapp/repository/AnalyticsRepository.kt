/*
 * Fetches analytics filter options and month/year chart data for a bearer-authenticated user, each
 * into its own LiveData holder read through an observe method. Both requests post Loading, enqueue
 * a Retrofit call and map the callback into Success or Error, parsing "Message" and "ErrorCode"
 * from non-2xx bodies. The chart request also keeps a reference to its in-flight call. Starting a
 * new chart request cancels the previous one, and its callbacks then ignore canceled calls, so a
 * slower earlier response cannot overwrite a later filter's result.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.analytics.AnalyticsChartDataResponse
import com.prinono.fruitlabapp.model.analytics.AnalyticsFiltersResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.AnalyticsAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnalyticsRepository {
    /**
     * If the client is null this stays null, and both requests post Loading but never enqueue
     * anything.
     */
    private val analyticsAPIService = RetrofitClient.getClient()?.create(AnalyticsAPIService::class.java)
    private var ldAnalyticsFiltersResponse = MutableLiveData<Resource<AnalyticsFiltersResponse>>()
    private var ldAnalyticsChartDataResponse = MutableLiveData<Resource<AnalyticsChartDataResponse>>()
    /**
     * Holds only the most recent chart call, replaced in getAnalyticChartData; the filters request
     * is not tracked and is never canceled.
     */
    private var chartDataCall: Call<AnalyticsChartDataResponse>? = null

    /**
     * Posts Loading and, on a body with success 1, Success. A body with success 0 is reported as
     * an Error carrying its errorCode, and a null body or any other success value leaves Loading
     * in place.
     */
    fun getAnalyticsFilters(token: String) {
        val authTokenVal = "bearer $token"
        ldAnalyticsFiltersResponse.postValue(Resource.Loading())
        val responseCall = analyticsAPIService?.getAnalyticsFilters(authTokenVal)
        responseCall?.enqueue(object : Callback<AnalyticsFiltersResponse> {
            override fun onResponse(
                call: Call<AnalyticsFiltersResponse>,
                response: Response<AnalyticsFiltersResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val responseModel = response.body()
                        if (responseModel != null && responseModel.success == 1) {
                            ldAnalyticsFiltersResponse.postValue(Resource.Success(responseModel))
                        } else if (responseModel != null && responseModel.success == 0) {
                            // A null message becomes "" so Error always carries a non-null string,
                            // and this direct value assignment requires the main thread.
                            ldAnalyticsFiltersResponse.value =
                                Resource.Error(responseModel.message ?: "", null, errorCode = responseModel.errorCode.toString())
                        }
                    } else {
                        val gson = Gson()
                        val jsonRoot = gson.fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        // Defaults to "0" when the error JSON lacks "ErrorCode"; a non-numeric
                        // code throws and falls into the generic error below.
                        var errorCode = "0"
                        if (jsonRoot.has("ErrorCode")){
                            errorCode = jsonRoot.get("ErrorCode").asInt.toString()
                        }
                        ldAnalyticsFiltersResponse.postValue(Resource.Error(jsonRoot.get("Message").asString, null, errorCode = errorCode))
                    }
                } catch (e: Exception) {
                    ldAnalyticsFiltersResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<AnalyticsFiltersResponse>, t: Throwable) {
                ldAnalyticsFiltersResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }
    /**
     * monthYearFilter is forwarded unchanged to the service. Calling this twice quickly, for
     * example for two months, leaves observers with only the second month's result.
     */
    fun getAnalyticChartData(token: String, monthYearFilter: String) {
        val authTokenVal = "bearer $token"
        ldAnalyticsChartDataResponse.postValue(Resource.Loading())
        // Every call reuses ldAnalyticsChartDataResponse. A new request cancels the previous one,
        // so observers only get the response for the latest filter.
        chartDataCall?.cancel()
        val responseCall = analyticsAPIService?.getAnalyticChartData(authTokenVal, monthYearFilter)
        // Stored before enqueue so that the next call to this method can cancel this exact
        // request.
        chartDataCall = responseCall
        responseCall?.enqueue(object : Callback<AnalyticsChartDataResponse> {
            override fun onResponse(
                call: Call<AnalyticsChartDataResponse>,
                response: Response<AnalyticsChartDataResponse>
            ) {
                // A canceled call may still reach this callback. Returning here keeps a stale
                // response from replacing the newer request's state in the shared holder.
                if (call.isCanceled) return
                try {
                    if (response.isSuccessful) {
                        val responseModel = response.body()
                        if (responseModel != null && responseModel.success == 1) {
                            ldAnalyticsChartDataResponse.postValue(Resource.Success(responseModel))
                        } else if (responseModel != null && responseModel.success == 0) {
                            // Direct assignment as in the filters request: it must run on the main
                            // thread, and the message falls back to "".
                            ldAnalyticsChartDataResponse.value =
                                Resource.Error(responseModel.message ?: "", null, errorCode = responseModel.errorCode.toString())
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
                        ldAnalyticsChartDataResponse.postValue(Resource.Error(jsonRoot.get("Message").asString, null, errorCode = errorCode))
                    }
                } catch (e: Exception) {
                    ldAnalyticsChartDataResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<AnalyticsChartDataResponse>, t: Throwable) {
                // Cancellation of an older request is not a real failure, so no Error is posted;
                // the newer request's Loading state stays until that request finishes.
                if (call.isCanceled) return
                ldAnalyticsChartDataResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })
    }
    /**
     * Both observe methods return the live holder instances, shared by every caller of this
     * repository object.
     */
    fun observeAnalyticsFiltersResponse(): MutableLiveData<Resource<AnalyticsFiltersResponse>>{
        return ldAnalyticsFiltersResponse
    }
    fun observeAnalyticsChartDataResponse(): MutableLiveData<Resource<AnalyticsChartDataResponse>>{
        return ldAnalyticsChartDataResponse
    }
}
