/*
 * Parses the donation_detail JSON array into DonationDetail items on a ResponseModel subtype.
 */
package com.prinono.fruitlabapp.model.players.donatePips

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class DonatePipsResponse(
    @SerializedName("donation_detail")
    var donationDetail: List<DonationDetail>
) : ResponseModel()
