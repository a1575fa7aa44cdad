package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.analytics.AnalyticsChartDataResponse
import com.prinono.fruitlabapp.model.analytics.AnalyticsFiltersResponse
import com.prinono.fruitlabapp.repository.AnalyticsRepository

/**
 * Each get method starts a request through this view model's own repository. Its result comes back
 * through the matching observe method.
 */
class AnalyticsViewModel : ViewModel() {

    private val analyticsRepository = AnalyticsRepository()

    /**
     * Calls method [AnalyticsRepository]'s getAnalyticsFilters method to get filter data.
     * @param token String which is required to get filter data
     */
    fun getAnalyticsFilters(token: String) {
        analyticsRepository.getAnalyticsFilters(token)
    }

    /**
     * Calls method [AnalyticsRepository]'s getAnalyticChartData method to get chart data
     * @param token String which is required to get chart data.
     * @param monthYearFilter month/year filter for the chart data
     */
    fun getAnalyticChartData(token: String, monthYearFilter: String) {
        // monthYearFilter is passed through unchanged, so its format is whatever the repository
        // expects.
        analyticsRepository.getAnalyticChartData(token, monthYearFilter)
    }

    /** Calls the [AnalyticsRepository]'s observeAnalyticsChartDataResponse method to returns
     *[AnalyticsChartDataResponse] LiveData of type Resource<AnalyticsChartDataResponse>
     */
    fun observeAnalyticsChartDataResponse(): MutableLiveData<Resource<AnalyticsChartDataResponse>> {
        // Chart data and filters use separate LiveData, so a chart request never updates the
        // filters observer.
        return analyticsRepository.observeAnalyticsChartDataResponse()
    }

    /**
     * Calls the [AnalyticsRepository]'s observeAnalyticsFiltersResponse method to return
     * [AnalyticsFiltersResponse]
     */
    fun observeAnalyticsFiltersResponse(): MutableLiveData<Resource<AnalyticsFiltersResponse>> {
        return analyticsRepository.observeAnalyticsFiltersResponse()
    }

}
