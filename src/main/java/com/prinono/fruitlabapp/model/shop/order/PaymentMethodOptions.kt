/*
 * Wraps one Card, which Gson fills from a nested card key.
 */
package com.prinono.fruitlabapp.model.shop.order

data class PaymentMethodOptions(
    val card: Card
)
