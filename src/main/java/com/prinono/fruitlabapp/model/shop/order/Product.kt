/*
 * Describes a shop product as Gson reads it, mapping snake-case or lower-case keys to camel-case
 * properties.
 */
package com.prinono.fruitlabapp.model.shop.order

import com.google.gson.annotations.SerializedName

/**
 * Both price and priceToDisplay are strings, and price has no SerializedName, so Gson matches its
 * key by field name.
 */
data class Product(
    @SerializedName("brand_title")
    val brandTitle: String,
    @SerializedName("brandid")
    val brandId: String,
    @SerializedName("featured_thumbnail")
    val featuredThumbnail: String,
    @SerializedName("pipsrequired")
    val pipsRequired: Int,
    val price: String,
    @SerializedName("price_todisplay")
    val priceToDisplay: String,
    @SerializedName("product_title")
    val productTitle: String,
    @SerializedName("productid")
    val productId: String,
    @SerializedName("rewardtype")
    val rewardType: Any
)
