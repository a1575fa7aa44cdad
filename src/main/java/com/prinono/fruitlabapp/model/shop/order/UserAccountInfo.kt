/*
 * Gson model of a user's address and order charges, with @SerializedName mapping snake_case JSON
 * keys to camelCase properties.
 */
package com.prinono.fruitlabapp.model.shop.order

import com.google.gson.annotations.SerializedName

/**
 * Amounts and exchange rate stay strings, the pips balance is an Int, and postcode is typed Any so
 * it accepts any JSON value type.
 */
data class UserAccountInfo(
    val address1: String,
    val address2: String,
    @SerializedName("amount_to_charge") val amountToCharge: String,
    val city: String,
    val code: String,
    val country: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("exchangerate") val exchangeRate: String,
    @SerializedName("flat_pips_balance") val flatPipsBalance: Int,
    @SerializedName("handling_fee") val handlingFee: String,
    val postcode: Any,
    val symbol: String
)
