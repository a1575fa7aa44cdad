/*
 * Pairs the Top3Video and MonthYearsFilter lists that Gson reads from their own JSON keys.
 */
package com.prinono.fruitlabapp.model.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsFilterHolder(
    @SerializedName("Top3Videos")
    var top3Videos: List<Top3Video>,
    @SerializedName("month_years_filter")
    var monthYearsFilter: List<MonthYearsFilter>
)
