package com.prinono.fruitlabapp.model.transactionsReport.pipsEarned

import com.google.gson.annotations.SerializedName

/**
 * One row of the pips-earned report: when and how many pips.
 */
data class PipsEarnedData(
    @SerializedName("date")
    var date: String?,
    @SerializedName("pips")
    var pips: String?
)
