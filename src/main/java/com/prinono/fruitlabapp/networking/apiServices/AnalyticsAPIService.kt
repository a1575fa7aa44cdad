/*
 * Retrofit interface for analytics data. One call fetches chart data for the month-year filter
 * sent as the monthyear_filter query, and the other fetches the available filters; both pass the
 * caller's Authorization header through unchanged.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.analytics.AnalyticsChartDataResponse
import com.prinono.fruitlabapp.model.analytics.AnalyticsFiltersResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AnalyticsAPIService {

    // region ====================================== Analytics ======================================
    @GET("get-analytic-chart-data")
    fun getAnalyticChartData(@Header("Authorization") authorization: String,
                             @Query("monthyear_filter") monthYearFilter: String): Call<AnalyticsChartDataResponse>

    /**
     * Takes no query, only the Authorization header.
     */
    @GET("get-analytic-filters")
    fun getAnalyticsFilters(@Header("Authorization") authorization: String): Call<AnalyticsFiltersResponse>
    //endregion

}
