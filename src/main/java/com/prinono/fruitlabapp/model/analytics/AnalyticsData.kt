/*
 * One chart entry per label, with pips earned and views kept as JSON strings.
 */
package com.prinono.fruitlabapp.model.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsData(
    var label: String,
    @SerializedName("total_pips_earned")
    var totalPipsEarned: String,
    @SerializedName("total_views")
    var totalViews: String
)
