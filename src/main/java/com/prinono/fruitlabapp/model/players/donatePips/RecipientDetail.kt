/*
 * Describes a donation recipient from JSON; available pips and user id stay strings, so callers
 * convert them before any arithmetic.
 */
package com.prinono.fruitlabapp.model.players.donatePips

import com.google.gson.annotations.SerializedName

data class RecipientDetail(
    @SerializedName("recipient_name")
    var recipientName: String,
    @SerializedName("recipient_userid")
    var recipientUserId: String,
    @SerializedName("user_available_pips")
    var userAvailablePips: String,
)
