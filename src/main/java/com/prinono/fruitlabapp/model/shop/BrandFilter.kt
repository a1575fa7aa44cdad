/*
 * A Gson-mapped brand entry: the JSON key brandid fills brandId, and title maps by name.
 */
package com.prinono.fruitlabapp.model.shop

import com.google.gson.annotations.SerializedName

data class BrandFilter(
    @SerializedName("brandid")
    val brandId: String,
    val title: String
)
