/*
 * Holds card payment options, with installments and network left untyped.
 */
package com.prinono.fruitlabapp.model.shop.order

data class Card(
    val installments: Any,
    val network: Any,
    val request_three_d_secure: String
)
