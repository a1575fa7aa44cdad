package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * One page of challenge results.
 */
data class ResultHolder(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val data: List<ResultBean>?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("total")
    val total: Int?
)
