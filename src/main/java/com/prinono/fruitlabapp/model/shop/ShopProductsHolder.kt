/*
 * Mirrors a paginated JSON page: the page's items under data, with page numbers, an item range and
 * URLs for other pages.
 */
package com.prinono.fruitlabapp.model.shop

import com.google.gson.annotations.SerializedName

/**
 * shopProducts is a MutableList, so items can be added to it after parsing; from, to, path and
 * total use their own names as JSON keys.
 */
data class ShopProductsHolder(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("data")
    val shopProducts: MutableList<ShopProduct>,
    @SerializedName("first_page_url")
    val firstPageUrl: String,
    val from: Int,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("last_page_url")
    val lastPageUrl: String,
    @SerializedName("next_page_url")
    val nextPageUrl: String,
    val path: String,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("prev_page_url")
    val prevPageUrl: String,
    val to: Int,
    val total: Int
)
