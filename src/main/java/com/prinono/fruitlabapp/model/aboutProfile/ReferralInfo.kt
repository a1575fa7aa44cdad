/*
 * Holds click, verification and pips figures for one referral entry, all read as strings from
 * capitalised or snake_case keys.
 */
package com.prinono.fruitlabapp.model.aboutProfile

import com.google.gson.annotations.SerializedName

data class ReferralInfo(
    @SerializedName("Clicks")
    var clicks: String,
    @SerializedName("Unverified")
    var unverified: String,
    @SerializedName("Verified")
    var verified: String,
    @SerializedName("pips_earned")
    var pipsEarned: String,
    @SerializedName("pips_pending")
    var pipsPending: String
)
