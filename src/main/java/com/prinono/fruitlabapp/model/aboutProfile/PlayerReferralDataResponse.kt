/*
 * Gson reads the data array into ReferralDataHolder entries, beside the fields inherited from
 * ResponseModel.
 */
package com.prinono.fruitlabapp.model.aboutProfile

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * showReferral is read as an Int, not a Boolean.
 */
data class PlayerReferralDataResponse(
    @SerializedName("data")
    var referralDataHolders: List<ReferralDataHolder>,
    @SerializedName("show_referral")
    var showReferral: Int
) : ResponseModel()
