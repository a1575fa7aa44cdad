/*
 * A player's rank and level progress as Gson decodes it, with SerializedName mapping each
 * snake_case JSON key to a camelCase property.
 */
package com.prinono.fruitlabapp.model.players

import com.google.gson.annotations.SerializedName

/**
 * Levels, rank and the progress percent decode as Int, but xp, todayEarnedXp and userId stay
 * String, so arithmetic on them needs parsing first.
 */
data class RankModel(
    @SerializedName("acquired_percent_to_reach_next_level")
    var acquiredPercentToReachNextLevel: Int,
    @SerializedName("current_level")
    var currentLevel: Int,
    @SerializedName("displayname")
    var displayName: String,
    @SerializedName("next_lvl")
    var nextLevel: Int,
    @SerializedName("next_unlock_rank_enabled_features")
    var nextUnlockRankEnabledFeatures: String,
    @SerializedName("next_unlock_rank_name")
    var nextUnlockRankName: String,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("rank_image")
    var rankImage: String,
    @SerializedName("rank_name")
    var rankName: String,
    @SerializedName("today_earned_xp")
    var todayEarnedXp: String,
    @SerializedName("userid")
    var userId: String,
    @SerializedName("xp")
    var xp: String
)
