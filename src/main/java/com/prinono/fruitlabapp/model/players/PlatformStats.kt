/*
 * Gson matches JSON keys to these property names exactly as written, so each name must match the
 * payload's key; every value except platformstatid is a Long.
 */
package com.prinono.fruitlabapp.model.players

data class PlatformStats(
    var numberofusers:Long,
    var numberofvideos:Long,
    var platformstatid: String,
    var total_balance_pips:Long,
    var total_pips_by_advertisement:Long,
    var total_pips_by_referral:Long,
    var total_pips_by_wc:Long,
    var total_pips_earned:Long,
    var total_pips_spent:Long,
    var unverified_views:Long,
    var user_videos_index_id:Long,
    var verified_views:Long
)
