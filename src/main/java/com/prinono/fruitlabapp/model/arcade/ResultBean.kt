/*
 * Holds one arcade challenge result as sent by the server, with game details, both players'
 * identities and scores, and stakes and statistics, decoded by Gson. Each @SerializedName string
 * is the JSON key the property is read from and written to, so renaming a Kotlin property is
 * harmless but editing an annotation string changes which server field fills it. Every decoded
 * property is nullable, so any key missing from the payload just leaves that property null and
 * callers must handle null. The one property without an annotation, viewState, carries screen
 * state for the item rather than server data, and Gson would map it to a JSON key named
 * "viewState" if one were present.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.utility.ViewState
import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Types follow the JSON values: counts and stakes that can exceed Int are BigInteger, the two
 * mutable scores are Long, and properties typed Any? take whatever shape arrives, which Gson turns
 * into a Map, List, String, Double or Boolean. Because this is a data class, equals, hashCode,
 * toString and copy cover every constructor property, viewState included. For example, two results
 * with the same server data but viewState CLOSED versus another state compare unequal. The var
 * properties challegeeScore, challengerScore and viewState can change after parsing, and changing
 * them changes hashCode. A constructor call from Kotlin that omits viewState gets
 * ViewState.CLOSED.
 */
data class ResultBean(
    @SerializedName("challegee_score")
    var challegeeScore: Long?,
    @SerializedName("challenge_end_date")
    val challengeEndDate: String?,
    @SerializedName("challenge_start_date")
    val challengeStartDate: String?,
    @SerializedName("challenge_status")
    val challengeStatus: Int?,
    @SerializedName("challenge_type")
    val challengeType: String?,
    @SerializedName("challenger_score")
    var challengerScore: Long?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("commission")
    val commission: Int?,
    @SerializedName("commission_percentage")
    val commissionPercentage: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("cutype_name")
    val cutypeName: String?,
    @SerializedName("deleted_at")
    val deletedAt: Any?,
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
    val gameH2hCount: BigInteger?,
    @SerializedName("game_highest_score")
    val gameHighestScore: BigInteger?,
    @SerializedName("game_id")
    val gameId: String?,
    @SerializedName("game_logo")
    val gameLogo: String?,
    @SerializedName("game_name")
    val gameName: String?,
    @SerializedName("game_practice_count")
    val gamePracticeCount: Int?,
    @SerializedName("game_rating")
    val gameRating: Any?,
    @SerializedName("game_review_count")
    val gameReviewCount: Any?,
    @SerializedName("game_thumb")
    val gameThumb: String?,
    @SerializedName("game_url")
    val gameUrl: String?,
    @SerializedName("game_xp_free_play_count")
    val gameXpFreePlayCount: BigInteger?,
    @SerializedName("games_played")
    val gamesPlayed: BigInteger?,
    @SerializedName("h2h_count")
    val h2hCount: BigInteger?,
    @SerializedName("h2h_high_score")
    val h2hHighScore: BigInteger?,
    @SerializedName("h2h_loss")
    val h2hLoss: Int?,
    @SerializedName("h2h_won")
    val h2hWon: Int?,
    @SerializedName("highest_score")
    val highestScore: BigInteger?,
    @SerializedName("home_page_display")
    val homePageDisplay: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_featured")
    val isFeatured: Int?,
    @SerializedName("opponent_country")
    val opponentCountry: Any?,
    @SerializedName("opponent_display_name")
    val opponentDisplayName: String?,
    @SerializedName("opponent_first_name")
    val opponentFirstName: String?,
    @SerializedName("opponent_gamestate")
    val opponentGamestate: Any?,
    @SerializedName("opponent_id")
    val opponentId: String?,
    @SerializedName("opponent_image")
    val opponentImage: String?,
    @SerializedName("opponent_last_name")
    val opponentLastName: String?,
    @SerializedName("opponent_leaderboardId")
    val opponentLeaderboardId: Any?,
    @SerializedName("opponent_scrow_value")
    val opponentScoreValue: Int?,
    @SerializedName("opponent_sessionId")
    val opponentSessionId: Any?,
    @SerializedName("opponent_type")
    val opponentType: String?,
    @SerializedName("opponent_user_id")
    val opponentUserId: String?,
    @SerializedName("pips_for_winning")
    val pipsForWinning: BigInteger?,
    @SerializedName("pips_to_challenge")
    val pipsToChallenge: BigInteger?,
    @SerializedName("pips_won")
    val pipsWon: Int?,
    @SerializedName("practice_count")
    val practiceCount: Int?,
    @SerializedName("practice_high_socre")
    val practiceHighSocre: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_country")
    val userCountry: Any?,
    @SerializedName("user_first_name")
    val userFirstName: String?,
    @SerializedName("user_gamestate")
    val userGamestate: Any?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("user_image")
    val userImage: String?,
    @SerializedName("user_last_name")
    val userLastName: String?,
    @SerializedName("user_leaderboardId")
    val userLeaderboardId: Any?,
    @SerializedName("user_scrow_value")
    val userScoreValue: Int?,
    @SerializedName("user_sessionId")
    val userSessionId: Any?,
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
    val xpFreePlayHighScore: Int?,
    @SerializedName("challenger_user_image")
    val challenger_user_image:String?,
    @SerializedName("challenger_display_name")
    val challenger_display_name:String?,
    @SerializedName("opponent_user_type")
    val opponent_user_type:Int?,
    @SerializedName("challenger_user_type")
    val challenger_user_type:Int?,
    var viewState: ViewState = ViewState.CLOSED
)
