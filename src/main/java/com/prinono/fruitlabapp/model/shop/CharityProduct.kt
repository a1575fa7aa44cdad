/*
 * A Gson-mapped charity product whose lowercase or underscored JSON keys are renamed through
 * SerializedName, while pips and price match by name.
 */
package com.prinono.fruitlabapp.model.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets an instance go into a Java object stream, such as an Intent extra or Bundle.
 */
data class CharityProduct(
    @SerializedName("brandname")
    val brandName: String,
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
    val productThumbnail: String
) : Serializable
