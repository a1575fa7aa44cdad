/*
 * A Gson-mapped shop product with a featured thumbnail, five gallery fields, an outofstock
 * integer, identifiers and a short description, with lowercase keys renamed through
 * SerializedName.
 */
package com.prinono.fruitlabapp.model.shop

import com.google.gson.annotations.SerializedName

/**
 * Because terms is typed Any, it takes whatever Gson builds for that JSON value: a map, list,
 * String, Double or boolean.
 */
data class Product(
    @SerializedName("featured_thumbnail")
    val featuredThumbnail: String,
    val gallery1: String,
    val gallery2: String,
    val gallery3: String,
    val gallery4: String,
    val gallery5: String,
    @SerializedName("outofstock")
    val outOfStock: Int,
    @SerializedName("productid")
    val productId: String,
    @SerializedName("productname")
    val productName: String,
    @SerializedName("productslug")
    val productSlug: String,
    @SerializedName("ptype")
    val pType: String,
    @SerializedName("short_description")
    val shortDescription: String,
    val terms: Any
)
