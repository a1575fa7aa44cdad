package com.prinono.fruitlabapp.model.transactionsReport.order

import com.google.gson.annotations.SerializedName

/**
 * One page of order rows.
 */
data class OrderRecords(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var ordersList: List<OrdersData>?,
    @SerializedName("last_page")
    var lastPage: Int?
)
