/*
 * Mirrors a paginated listing: the current page's purchases plus page numbers, item range, page
 * size, total count and navigation URLs.
 */
package com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased

import com.google.gson.annotations.SerializedName

data class PipsPurchasedRecords (
    @SerializedName("current_page")
    var currentPage:Int,
    @SerializedName("data")
    var pipsPurchasedList:List<PipsPurchasedBean>,
    @SerializedName("first_page_url")
    var firstPageUrl:String,
    var from:Int,
    @SerializedName("last_page")
    var lastPage:Int,
    @SerializedName("last_page_url")
    var lastPageUrl:String,
    @SerializedName("next_page_url")
    var nextPageUrl:String,
    @SerializedName("path")
    var path:String,
    @SerializedName("per_page")
    var perPage:Int,
    @SerializedName("prev_page_url")
    var prevPageUrl:String,
    var to:Int,
    var total:Int)
