/*
 * Describes one shop list entry as Gson reads it from JSON, mapping lowercase keys such as
 * productid to camelCase properties.
 */
package com.prinono.fruitlabapp.model.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization because every property is a String or
 * Int; pips and price keep their JSON key names.
 */
data class ShopProduct(
    @SerializedName("brandname")
    val brandName: String,
    @SerializedName("outofstock")
    val outOfStock: Int,
    val pips: String,
    val price: String,
    @SerializedName("price_todisplay")
    val priceToDisplay: String,
    @SerializedName("productid")
    val productId: String,
    @SerializedName("productname")
    val productName: String,
    @SerializedName("productslug")
    val productSlug: String,
    @SerializedName("producttumbnail")
    val productThumbnail: String,
    @SerializedName("ptype")
    val pType: String
): Serializable
