/*
 * Gson model for a product-list reply, wrapping the Shop_Products page object and the out-of-stock
 * button caption.
 */
package com.prinono.fruitlabapp.model.shop

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ShopProductSResponse(
    @SerializedName("Out_Of_Stock_Button_Caption")
    val outOfStockButtonCaption: String,
    @SerializedName("Shop_Products")
    val shopProductsHolder: ShopProductsHolder
) : ResponseModel()
