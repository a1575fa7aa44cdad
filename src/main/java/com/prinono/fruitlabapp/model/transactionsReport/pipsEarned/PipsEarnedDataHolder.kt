package com.prinono.fruitlabapp.model.transactionsReport.pipsEarned

import com.google.gson.annotations.SerializedName

/**
 * The report's records with the period's total.
 */
data class PipsEarnedDataHolder(
    @SerializedName("records")
    var records: PipsEarnedRecords?,
    @SerializedName("total_pips")
    var totalPips: String?
)
