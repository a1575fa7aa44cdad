/*
 * Holds a player's biography, country, follower counts and social links, and every property is
 * nullable, so any may be absent.
 */
package com.prinono.fruitlabapp.model.players

/**
 * Without SerializedName, names such as country_code must match the source keys exactly.
 */
data class GeneralInfo(
     var biography: String?,
     var country_code: String?,
     var country_image: String?,
     var discord: String?,
     var facebook: String?,
     var followers: String?,
     var following: String?,
     var instagram: String?,
     var paypal: String?,
     var twitch: String?,
     var twitter: String?,
     var userid: String?,
     var youtube: String?
)
