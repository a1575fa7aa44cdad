/*
 * Holds one pips purchase as Gson parses it from the report JSON, with every field a nullable
 * string, and derives display text for the amount and the timestamp.
 */
package com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased

import com.prinono.fruitlabapp.utility.Utils
import com.google.gson.annotations.SerializedName

data class PipsPurchasedBean(
    @SerializedName("conversionrate")
    val conversionrate: String?,
    @SerializedName("currencyname")
    val currencyname: String?,
    @SerializedName("datetime")
    val datetime: String?,
    @SerializedName("pips")
    val pips: String?,
    @SerializedName("ref")
    val ref: String?,
    @SerializedName("stripe_intent_id")
    val stripeIntentId: String?,
    @SerializedName("stripe_session")
    val stripeSession: String?,
    @SerializedName("symbol")
    val symbol: String?,
    @SerializedName("transaction_amount")
    val transactionAmount: String?,
    @SerializedName("type")
    val type: String?
) {
    val formattedTransactionAmount: String
        get () {
            // A null amount becomes the text "null" through toString before it is formatted.
            return String.format(transactionAmount.toString())
        }
    /**
     * A missing datetime is passed on as an empty string, so Utils.getTimeForReports never
     * receives null.
     */
    val formattedDateTime: String
        get() = Utils.getTimeForReports(datetime?:"")
}
