/*
 * Carries the order string that comes back when an order is created.
 */
package com.prinono.fruitlabapp.model.shop.order

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills Order from the "Order" key, and Serializable allows Java serialization.
 */
data class CreateOrderResponse(@SerializedName("Order")
                               var Order: String) : ResponseModel(), Serializable
