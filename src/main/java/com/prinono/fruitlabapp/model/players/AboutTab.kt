/*
 * Holds a player's about-tab data, which Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.prinono.fruitlabapp.model.players

import com.google.gson.annotations.SerializedName

/**
 * Only the profile video is declared nullable, so it may be absent while the lists and general
 * info are not.
 */
data class AboutTab(
    @SerializedName("games_iplay")
    var gamesIPlays: List<GamesIPlay>,
    @SerializedName("general_info")
    var generalInfo: GeneralInfo,
    @SerializedName("platform")
    var platforms: List<Platform>,
    @SerializedName("user_profile_video")
    var userProfileVideo: UserProfileVideo?
)
