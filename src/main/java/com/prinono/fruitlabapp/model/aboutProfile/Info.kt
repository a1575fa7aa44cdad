/*
 * Holds one player's referral settings as Gson reads them from JSON, with each property bound to
 * its wire key by SerializedName; ReferralDataHolder nests it.
 */
package com.prinono.fruitlabapp.model.aboutProfile

import com.google.gson.annotations.SerializedName

/**
 * Only rank is read as an Int; levels, caps and pips stay strings.
 */
data class Info(
    @SerializedName("countryid")
    var countryid: String,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("refcode")
    var refCode: String,
    @SerializedName("refer_level")
    var referLevel: String,
    @SerializedName("referral_cap")
    var referralCap: String,
    @SerializedName("referral_link")
    var referralLink: String,
    @SerializedName("referralPips")
    var referralPips: String,
    @SerializedName("referrer_pips")
    var referrerPips: String,
    @SerializedName("referrerlevelid")
    var referrerlevelId: String
)
