/*
 * Describes one donation parsed from JSON; the pip count and recipient user id arrive as strings,
 * not numbers.
 */
package com.prinono.fruitlabapp.model.players.donatePips

import com.google.gson.annotations.SerializedName

data class DonationDetail(
    @SerializedName("donated_pips")
    var donatedPips: String,
    @SerializedName("recipient_name")
    var recipientName: String,
    @SerializedName("recipient_userid")
    var recipientUserId: String
)
