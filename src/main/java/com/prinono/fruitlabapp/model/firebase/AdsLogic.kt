/*
 * Holds integer ad settings; every field defaults to 0, so any value that is not supplied reads as
 * zero.
 */
package com.prinono.fruitlabapp.model.firebase

data class AdsLogic(
    val ad_interval: Int = 0,
    val allow_rewarded: Int = 0,
    val initial_ad_free: Int = 0,
    val reward_minute_gap: Int = 0,
    val reward_per_day: Int = 0,
    val video_count_interval: Int = 0
)
