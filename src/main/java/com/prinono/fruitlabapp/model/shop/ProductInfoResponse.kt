/*
 * Gson model for a single-product reply, pairing a Product with the text under the
 * Out_Of_Stock_Button_Caption key.
 */
package com.prinono.fruitlabapp.model.shop

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ProductInfoResponse(
    @SerializedName("Out_Of_Stock_Button_Caption")
    val outOfStockButtonCaption: String,
    @SerializedName("Product")
    val product: Product
) : ResponseModel()
