/*
 * Holds one arcade review as Gson builds it from JSON, with each property bound to its snake_case
 * key through @SerializedName. Every property is a nullable var, so a key absent from the JSON
 * leaves that property null rather than failing the parse, and readers must handle null on each
 * field.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * The Any? properties (deletedAt, gameRating, gameReviewCount) take whatever JSON type arrives, so
 * a JSON number lands as a Double and a string stays a String. userId and userid read the separate
 * keys "user_id" and "userid", and data-class equality compares every property.
 */
data class ArcadeReview(
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("cutype_name")
    var cutypeName: String?,
    @SerializedName("deleted_at")
    var deletedAt: Any?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("display_name")
    var displayName: String?,
    @SerializedName("game_categories")
    var gameCategories: String?,
    @SerializedName("game_code")
    var gameCode: String?,
    @SerializedName("game_cover")
    var gameCover: String?,
    @SerializedName("game_description")
    var gameDescription: String?,
    @SerializedName("game_h2h_count")
    var gameH2hCount: Int?,
    @SerializedName("game_highest_score")
    var gameHighestScore: Int?,
    @SerializedName("game_id")
    var gameId: String?,
    @SerializedName("game_logo")
    var gameLogo: String?,
    @SerializedName("game_name")
    var gameName: String?,
    @SerializedName("game_practice_count")
    var gamePracticeCount: Int?,
    @SerializedName("game_rating")
    var gameRating: Any?,
    @SerializedName("game_review_count")
    var gameReviewCount: Any?,
    @SerializedName("game_thumb")
    var gameThumb: String?,
    @SerializedName("game_url")
    var gameUrl: String?,
    @SerializedName("game_xp_free_play_count")
    var gameXpFreePlayCount: Int?,
    @SerializedName("home_page_display")
    var homePageDisplay: Int?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("is_featured")
    var isFeatured: Int?,
    @SerializedName("rating")
    var rating: Int?,
    @SerializedName("updated_at")
    var updatedAt: String?,
    @SerializedName("user_first_name")
    var userFirstName: String?,
    @SerializedName("user_id")
    var userId: String?,
    @SerializedName("user_image")
    var userImage: String?,
    @SerializedName("user_last_name")
    var userLastName: String?,
    @SerializedName("user_type")
    var userType: Int?,
    @SerializedName("userid")
    var userid: String?
)
