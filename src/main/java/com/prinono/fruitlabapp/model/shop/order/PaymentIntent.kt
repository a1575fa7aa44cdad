package com.prinono.fruitlabapp.model.shop.order

/**
 * The card payment prepared for an order ("PaymentIntent"); absent when the order is paid in pips.
 */
data class PaymentIntent(
    val charges: Charges?,
    val payment_method_options: PaymentMethodOptions?
)
