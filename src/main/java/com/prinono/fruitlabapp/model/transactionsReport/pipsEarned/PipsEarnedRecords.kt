package com.prinono.fruitlabapp.model.transactionsReport.pipsEarned

import com.google.gson.annotations.SerializedName

/**
 * One page of pips-earned rows.
 */
data class PipsEarnedRecords(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var pipsEarnedDataList: List<PipsEarnedData>?,
    @SerializedName("last_page")
    var lastPage: Int?
)
