/*
 * Bundles a payment intent, a product and user account info, which Gson reads from one response
 * under capitalised keys.
 */
package com.prinono.fruitlabapp.model.shop.order

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OderPageResponse(
    @SerializedName("PaymentIntent")
    val paymentIntent: PaymentIntent,
    @SerializedName("Product")
    val product: Product,
    @SerializedName("UserAccountInfo")
    val userAccountInfo: UserAccountInfo
): ResponseModel()
