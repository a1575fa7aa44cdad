package com.prinono.fruitlabapp.model.transactionsReport.arcade

import com.google.gson.annotations.SerializedName

/**
 * One page of arcade transaction rows.
 */
data class ArcadeTransactionRecords(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var arcadeTransactionList: List<ArcadeTransactionBean>?,
    @SerializedName("last_page")
    var lastPage: Int?
)
