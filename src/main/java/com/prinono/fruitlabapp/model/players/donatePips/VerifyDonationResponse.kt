/*
 * Parses the recipient_detail JSON array into RecipientDetail items on a ResponseModel subtype.
 */
package com.prinono.fruitlabapp.model.players.donatePips

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class VerifyDonationResponse(
    @SerializedName("recipient_detail")
    var recipientDetail: List<RecipientDetail>,
):ResponseModel()
