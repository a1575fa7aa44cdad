/*
 * Pairs one Info with the ReferralInfo statistics listed under referral_info.
 */
package com.prinono.fruitlabapp.model.aboutProfile

import com.google.gson.annotations.SerializedName

/**
 * info has no SerializedName, so Gson matches the JSON key by property name.
 */
data class ReferralDataHolder(
    var info: Info,
    @SerializedName("referral_info")
    var referralInfoList: List<ReferralInfo>
)
