/*
 * Carries one edit-video payload: the EVVideo plus the game, category, device, age-restriction and
 * video-type lists sent with it.
 */
package com.prinono.fruitlabapp.model.upload.editVideo

import com.google.gson.annotations.SerializedName

data class EVVideoHolder(
    @SerializedName("age_restriction_collection")
    var ageRestrictionCollection: List<String>,
    @SerializedName("game")
    var game: List<EVGame>,
    @SerializedName("game_category")
    var gameCategory: List<GameCategory>,
    @SerializedName("gaming_devices_collection")
    var gamingDevicesCollection: List<GamingDevicesCollection>,
    @SerializedName("video")
    var video: EVVideo,
    @SerializedName("video_type")
    var videoTypes: List<String>

)
