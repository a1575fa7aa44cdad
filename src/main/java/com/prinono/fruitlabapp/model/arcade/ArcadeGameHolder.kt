/*
 * Gson model for one page of a paginated arcade game list, holding the games plus page number,
 * item range and URL metadata.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeGameHolder(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var arcadeGameList: List<ArcadeGame>?,
    var first_page_url: String?,
    var from: Int?,
    @SerializedName("last_page")
    var lastPage: Int?,
    var last_page_url: String?,
    var next_page_url: Any?,
    var path: String?,
    var per_page: Int?,
    var prev_page_url: Any?,
    var to: Int?,
    var total: Int?
)
