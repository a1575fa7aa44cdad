/*
 * A ResponseModel subtype whose capitalised keys, Brand_Filter and Charity_Products, fill the
 * brand and charity product lists.
 */
package com.prinono.fruitlabapp.model.shop

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OpenShopPageResponse(
    @SerializedName("Brand_Filter")
    val brandFilter: List<BrandFilter>,
    @SerializedName("Charity_Products")
    val charityProducts: List<CharityProduct>
) : ResponseModel()
