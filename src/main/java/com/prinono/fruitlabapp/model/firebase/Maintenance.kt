/*
 * Holds integer settings and limits plus a timezone and a contact string, all with defaults.
 */
package com.prinono.fruitlabapp.model.firebase

/**
 * Every property has a default, so Kotlin also gives this class a no-argument constructor; a
 * property left unset reads as 0, and the timezone reads as GMT.
 */
data class Maintenance(
    val ad_interval: Int = 0,
    val allow_app: Int = 0,
    val allow_interstitialads: Int = 0,
    val allow_juice: Int = 0,
    val allow_rewardedads: Int = 0,
    val allow_shop: Int = 0,
    val allow_video_upload: Int = 0,
    val initial_ad_free: Int = 0,
    val post_per_day: Int = 0,
    val reward_min: Int = 0,
    val london_timezone: String = "GMT",
    val video_count_interval: Int = 0,
    val email: String = "support@mail.example"
)
