/*
 * Declares the Retrofit endpoints for player profile tabs, player lists, follows, user settings,
 * pip donations and slug lookups. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. The response body is converted to the named model type by the
 * converter the Retrofit instance carries. Some endpoints take the token as a query or form field
 * and others take it in the Authorization header, so callers must pass it in the form each method
 * declares.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.arcade.UserSettingResponse
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.model.players.OnBoardingStatusResponse
import com.prinono.fruitlabapp.model.players.OpenPlayersPageResponse
import com.prinono.fruitlabapp.model.players.PlayerAboutTabResponse
import com.prinono.fruitlabapp.model.players.PlayerEmblemsResponse
import com.prinono.fruitlabapp.model.players.PlayerRankResponse
import com.prinono.fruitlabapp.model.players.PlayersFollowersResponse
import com.prinono.fruitlabapp.model.players.PlayersFollowingResponse
import com.prinono.fruitlabapp.model.players.PlayersListResponse
import com.prinono.fruitlabapp.model.players.SearchPlayerResponse
import com.prinono.fruitlabapp.model.players.donatePips.DonatePipsResponse
import com.prinono.fruitlabapp.model.players.donatePips.PlayerProfileMainResponse
import com.prinono.fruitlabapp.model.players.donatePips.VerifyDonationResponse
import com.prinono.fruitlabapp.model.userPosts.UserIdFromSlugModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface at runtime, and every relative path below
 * is resolved against that instance's base URL.
 */
interface PlayersAPIService {

    /**
     * A null token is left out of the query string, so the rank tab can be requested without a
     * session.
     */
    @GET("get-player-rank-tab")
    fun getPlayerRank(
        @Query("userid") mPlayerId: String,
        @Query("token") mToken: String? = null
    ): Call<PlayerRankResponse>

    /**
     * Only the player id is sent; this call carries no token at all.
     */
    @GET("get-player-emblems")
    fun getPlayerEmblems(
        @Query("userid") mPlayerId: String
    ): Call<PlayerEmblemsResponse>

    /**
     * As with getPlayerRank, passing no token drops the token parameter rather than sending an
     * empty one.
     */
    @GET("get-player-about")
    fun getPlayerAbout(
        @Query("userid") mPlayerId: String,
        @Query("token") mToken: String? = null
    ): Call<PlayerAboutTabResponse>

    /**
     * Both fields are nullable and Retrofit skips a null field, so the form may reach the server
     * with one value or with neither.
     */
    @FormUrlEncoded
    @POST("open-player-page")
    fun openPlayerPage(
        @Field("userid") userId: String?,
        @Field("token") token: String?
    ): Call<OpenPlayersPageResponse>

    // getUserSettings
    @GET("get-user-settings")
    fun getUserSettings(
        @Header("Authorization") token: String
    ): Call<UserSettingResponse>

    /**
     * Every map entry becomes a form field, and Retrofit throws when the request is built if the
     * map holds a null key or value. The header value is sent exactly as given, so the caller
     * supplies any scheme prefix.
     */
    @FormUrlEncoded
    @POST("update-user-settings")
    fun updateUserSettings(
        @Header("Authorization") token: String,
        @FieldMap params: HashMap<String, String>
    ): Call<UserSettingResponse>

    //    filterPlayer
    @FormUrlEncoded
    @POST("es-get-players")
    fun getAllPlayers(
        @Field("page") page: Int,
        @Field("mode") playStatus: String = "all",
        @Field("token") token: String? = null
    ): Call<PlayersListResponse>

    /**
     * This uses the same endpoint and fields as getAllPlayers; only the default mode differs,
     * "partner" here against "all", so passing another mode returns the other list.
     */
    @FormUrlEncoded
    @POST("es-get-players")
    fun getFeaturedPlayers(
        @Field("page") page: Int,
        @Field("mode") playStatus: String = "partner",
        @Field("token") token: String? = null
    ): Call<PlayersListResponse>

    /**
     * With mode "following", fuserid picks whose followed players are listed; getFollowersPlayers
     * below sends the same fields with mode "followers".
     */
    @FormUrlEncoded
    @POST("es-get-players")
    fun getFollowingPlayers(
        @Field("page") page: Int,
        @Field("mode") playStatus: String = "following",
        @Field("token") token: String? = null,
        @Field("fuserid") fUserId: String
    ): Call<PlayersListResponse>

    //    followers-list
    @FormUrlEncoded
    @POST("es-get-players")
    fun getFollowersPlayers(
        @Field("page") page: Int,
        @Field("mode") playStatus: String = "followers",
        @Field("token") token: String? = null,
        @Field("fuserid") fUserId: String
    ): Call<PlayersListResponse>

    /**
     * Unlike the es-get-players variants, this reads a separate endpoint and names the player
     * field "userid"; a null sortby or token is left out of the form.
     */
    @FormUrlEncoded
    @POST("player-following")
    fun getFollowingPlayersDB(
        @Field("page") page: Int,
        @Field("sortby") playStatus: String? = null,
        @Field("token") token: String? = null,
        @Field("userid") fUserId: String
    ): Call<PlayersFollowingResponse>

    /**
     * This mirrors getFollowingPlayersDB for the followers list and parses into a different
     * response type.
     */
    @FormUrlEncoded
    @POST("player-followers")
    fun getFollowersPlayersDB(
        @Field("page") page: Int,
        @Field("sortby") playStatus: String? = null,
        @Field("token") token: String? = null,
        @Field("userid") fUserId: String
    ): Call<PlayersFollowersResponse>


    //    search
    @FormUrlEncoded
    @POST("search-players")
    fun searchPlayer(
        @Field("token") token: String,
        @Field("searchtext") executedQuery: String
    ): Call<SearchPlayerResponse>

    //    getFollowUnFollow User
    @FormUrlEncoded
    @POST("follow-unfollow-channel-user")
    fun followUnFollowUser(
        @Header("Authorization") token: String,
        @Field("channel_userid") playerId: String
    ): Call<FollowUnFollowResponse>

//get OnBoardingStatus

    @GET("onboarding")
    fun getOnBoardingStatus(
        @Header("Authorization") token: String
    ): Call<OnBoardingStatusResponse>

    //donate pips
    @FormUrlEncoded
    @POST("donate-pips")
    fun donatePips(
        @Header("Authorization") token: String,
        @Field("recipient_userid") playerId: String,
        @Field("pips") amount: Long,
        @Field("txtDonateMessage") txtDonateMessage: String
    ): Call<DonatePipsResponse>

    /**
     * Only the recipient id and the Authorization header are sent; the amount and message travel
     * through donatePips instead.
     */
    @FormUrlEncoded
    @POST("verify-donation")
    fun verifyDonation(
        @Header("Authorization") token: String,
        @Field("recipient_userid") recipientUserId: String
    ): Call<VerifyDonationResponse>

    /**
     * The profile is chosen by the Authorization header alone, since no user id is sent.
     */
    @GET("player-profile-main")
    fun getPlayerProfileMain(
        @Header("Authorization") token: String
    ): Call<PlayerProfileMainResponse>

    /**
     * getGameIdFromSlug and getUserIdFromSlug post to the same slug-to-id endpoint and differ only
     * in the default type field, "Game" or "User"; both parse into UserIdFromSlugModel.
     */
    @FormUrlEncoded
    @POST("slug-to-id")
    fun getGameIdFromSlug(
        @Field("slug") slug: String,
        @Field("type") type: String = "Game"
    ): Call<UserIdFromSlugModel>

    @FormUrlEncoded
    @POST("slug-to-id")
    fun getUserIdFromSlug(
        @Field("slug") slug: String,
        @Field("type") type: String = "User"
    ): Call<UserIdFromSlugModel>

}
