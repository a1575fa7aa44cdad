/*
 * Gson-mapped holder for a profile's biography, bio status and social links; every field is
 * nullable, so absent JSON keys stay null.
 */
package com.prinono.fruitlabapp.model.aboutProfile

import com.google.gson.annotations.SerializedName

data class SocialInfo(
    var biography: String?,
    @SerializedName("biostatus")
    var bioStatus: String?,
    var discord: String?,
    var facebook: String?,
    var instagram: String?,
    var paypal: String?,
    var twitch: String?,
    var twitter: String?,
    var video: String?,
    var youtube: String?,
    var tiktok: String?
)
