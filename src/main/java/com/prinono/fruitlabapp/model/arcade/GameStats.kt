/*
 * Holds one JSON record that joins a game's catalogue details (name, artwork, URL, rating) with
 * one user's play totals for that game, filled in by Gson. Each @SerializedName ties a snake_case
 * key to a property, so a property can be renamed freely, but changing an annotation string breaks
 * that mapping. Every property is nullable because Gson sets fields by reflection: a missing key
 * or a JSON null leaves the field null, so callers must handle null for every value.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * Keys that differ only slightly, such as id and game_id, userid and user_id, or highest_score and
 * game_highest_score, are separate properties, and Gson fills each one only from its exact key.
 * Fields typed Int reject fractional numbers, so 4.5 in win_ratio fails parsing. The Double field
 * game_rating accepts 4 and stores it as 4.0. Flags such as is_featured are Int, so a JSON true
 * there fails instead of becoming 1. As a data class, equals and copy cover every property.
 */
data class GameStats(
    @SerializedName("cutype_name")
    val cutypeName: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("game_categories")
    val gameCategories: String?,
    @SerializedName("game_code")
    val gameCode: String?,
    @SerializedName("game_cover")
    val gameCover: String?,
    @SerializedName("game_description")
    val gameDescription: String?,
    @SerializedName("game_h2h_count")
    val gameH2hCount: Int?,
    @SerializedName("game_highest_score")
    val gameHighestScore: Int?,
    @SerializedName("game_id")
    val gameId: String?,
    @SerializedName("game_logo")
    val gameLogo: String?,
    @SerializedName("game_name")
    val gameName: String?,
    @SerializedName("game_practice_count")
    val gamePracticeCount: Int?,
    @SerializedName("game_rating")
    val gameRating: Double?,
    @SerializedName("game_review_count")
    val gameReviewCount: Int?,
    @SerializedName("game_thumb")
    val gameThumb: String?,
    @SerializedName("game_url")
    val gameUrl: String?,
    @SerializedName("game_xp_free_play_count")
    val gameXpFreePlayCount: Int?,
    @SerializedName("games_played")
    val gamesPlayed: Int?,
    @SerializedName("h2h_count")
    val h2hCount: Int?,
    @SerializedName("h2h_high_score")
    val h2hHighScore: Int?,
    @SerializedName("h2h_loss")
    val h2hLoss: Int?,
    @SerializedName("h2h_won")
    val h2hWon: Int?,
    @SerializedName("highest_score")
    val highestScore: Int?,
    @SerializedName("home_page_display")
    val homePageDisplay: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_featured")
    val isFeatured: Int?,
    @SerializedName("pips_won")
    val pipsWon: Int?,
    @SerializedName("practice_count")
    val practiceCount: Int?,
    @SerializedName("practice_high_score")
    val practiceHighScore: Int?,
    @SerializedName("user_first_name")
    val userFirstName: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("user_image")
    val userImage: String?,
    @SerializedName("user_last_name")
    val userLastName: String?,
    @SerializedName("user_type")
    val userType: Int?,
    @SerializedName("userid")
    val userid: String?,
    @SerializedName("win_ratio")
    val winRatio: Int?,
    @SerializedName("xp_earned")
    val xpEarned: Int?,
    @SerializedName("xp_free_play_count")
    val xpFreePlayCount: Int?,
    @SerializedName("xp_free_play_high_score")
    val xpFreePlayHighScore: Int?
)
