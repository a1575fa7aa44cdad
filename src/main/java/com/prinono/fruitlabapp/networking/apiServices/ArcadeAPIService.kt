/*
 * Declares the arcade endpoints as a Retrofit interface: games and categories, game play, stats,
 * results and leaderboards, reviews, challenges, top scores, heroes and XP leaderboards. Each
 * method only describes a request and returns a Call, which sends nothing until the caller runs
 * execute or enqueue. Most methods take the Authorization header as a plain argument, so the
 * caller must pass the full header value each time. Paths are relative and resolve against the
 * base URL of the Retrofit instance that creates the service. Filters that vary by screen go in a
 * HashMap sent through QueryMap or FieldMap.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.arcade.AcceptResponse
import com.prinono.fruitlabapp.model.arcade.AllTimeHighScoreResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeAllReviewResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeCategoryListingResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGameByIdResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGamePlayResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGameResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeHeroesResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeMyTopScoreResponse
import com.prinono.fruitlabapp.model.arcade.ChallengeIdResponse
import com.prinono.fruitlabapp.model.arcade.ChallengesResponse
import com.prinono.fruitlabapp.model.arcade.CreateChallengeResponse
import com.prinono.fruitlabapp.model.arcade.GameStatResponse
import com.prinono.fruitlabapp.model.arcade.LeaderBoardLiveResponse
import com.prinono.fruitlabapp.model.arcade.LeaderBoardResponse
import com.prinono.fruitlabapp.model.arcade.ResultResponse
import com.prinono.fruitlabapp.model.arcade.ReviewByIdResponse
import com.prinono.fruitlabapp.model.arcade.StatsResponse
import com.prinono.fruitlabapp.model.arcade.TodayHeroResponse
import com.prinono.fruitlabapp.model.arcade.XpLeaderBoardResultResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Three methods share get-arcade-games and differ only by query. getArcadeFeaturedGame sends type
 * (default 1), and getArcadeHomePageGames sends its type argument as home_page_display (default 1)
 * plus page. getArcadeCategoriesGames sends category, type (default 2) and page. Kotlin fills
 * omitted default arguments before Retrofit sees the call, so getAllReview without orderBy still
 * sends orderby=rating. Methods marked FormUrlEncoded send Field and FieldMap values as a form
 * body, including the PUT updates. getArcadeHeroes, getUserStats and getAllTimeHighScore carry no
 * Authorization header, and getAllTimeHighScore takes page as a String while the other paged calls
 * take an Int.
 */
interface ArcadeAPIService {
    //region ================================ Get Arcade Heroes of List ================================
    @GET("get-arcade-heroes")
    fun getArcadeHeroes(): Call<ArcadeHeroesResponse>
    //endregion

    //region ===================================== Get Arcade FeaturedGame ==========================================
    @GET("get-arcade-games")
    fun getArcadeFeaturedGame(@Header("Authorization") authorization: String,
                              @Query("type") type: Int = 1): Call<ArcadeGameResponse>
    //endregion

    //region ===================================== Get ArcadeGame ==========================================
    @GET("get-arcade-games")
    fun getArcadeHomePageGames(@Header("Authorization") authorization: String,
                               @Query("home_page_display") type: Int = 1,
                               @Query("page") page: Int): Call<ArcadeGameResponse>
    //endregion

    //region ================================= Get Category Game Listing ================================
    @GET("get-categories-wise-arcade-games")
    fun getCategoryGameListing(@Header("Authorization") authorization: String,
                               @Query("paginate") pageSize: Int): Call<ArcadeCategoryListingResponse>
    //endregion

    //region ================================= Get Arcade Categories Game Listing ================================
    @GET("get-arcade-games")
    fun getArcadeCategoriesGames(@Header("Authorization") authorization: String,
                                 @Query("category") category: String,
                                 @Query("type") type: Int = 2,
                                 @Query("page") page: Int): Call<ArcadeGameResponse>
    //endregion

    //region ===================================== Get ArcadeGame By Id ==========================================
    @GET("get-arcade-game/{id}")
    fun getArcadeGameById(@Header("Authorization") authorization: String,
                          @Path("id") id: String): Call<ArcadeGameByIdResponse>
    //endregion

    //region ===================================== Play Arcade Game ==========================================
    @FormUrlEncoded
    @POST("play-game")
    fun playArcadeGame(@Header("Authorization") authorization: String, @FieldMap params: HashMap<String, String>): Call<ArcadeGamePlayResponse>
    //endregion

    //region ============================================== Get Stats Api ======================================================
    @GET("get-stats/{id}")
    fun getUserStats(@Path("id") gameId: String,
                     @Query("user_id") userId: String): Call<StatsResponse>
    //endregion

    //region ============================================== Get Own Stats Api ======================================================
    @GET("my-stats/{id}")
    fun getOwnStats(@Header("Authorization") authorization: String,
                    @Path("id") gameId: String): Call<StatsResponse>
    //endregion

    //region ===================================== Get Arcade game Result List ==========================================
    @GET("get-results")
    fun getArcadeResultList(@Header("Authorization") authorization: String,
                            @Query("page") page: Int = 1, @QueryMap params: HashMap<String, String>): Call<ResultResponse>
    //endregion

    //region ========================== Get LeaderBoard List Result ================================
    @GET("get-leaderboard-v2")
    fun getArcadeLeaderBoardList(@Header("Authorization") authorization: String,
                                 @Query("page") page: Int, @QueryMap params: HashMap<String, String>): Call<LeaderBoardResponse>
    //endregion

    //region===================================== Get Game Stats ==========================================
    @GET("game-stats")
    fun getGameStats(@Header("Authorization") authorization: String, @Query("game_id") gameId: String,
                     @Query("time") time: String): Call<GameStatResponse>
    //endregion

    //region ============================================== Get Player Stats ======================================================
    @GET("player-stats")
    fun getPlayerStats(@Header("Authorization") authorization: String,
                       @Query("player_id") playerId: String, @Query("time") time: String): Call<GameStatResponse>
    //endregion

    //region ============================================== Get Game Player Stats ======================================================
    @GET("get-game-player-stats")
    fun getGamePlayerStats(@Header("Authorization") authorization: String,
                           @Query("game_id") gameId: String, @Query("player_id") playerId: String, @Query("time") time: String = "yesterday"): Call<GameStatResponse>
    //endregion

    //region========================== Add Arcade Review  ================================
    @FormUrlEncoded
    @POST("add-arcade-review")
    fun addReview(@Header("Authorization") authorization: String,
                  @Field("game_id") gameId: String,
                  @Field("description") description: String, @Field("rating") rating: Int): Call<ResponseModel>
    //endregion

    //region========================== Get All Arcade Reviews  ================================
    @GET("get-arcade-review")
    fun getAllReview(@Header("Authorization") authorization: String,
                     @Query("game_id") gameId: String,
                     @Query("sortby") sortBy: String,
                     @Query("page") page: Int,
                     @Query("orderby") orderBy: String = "rating"): Call<ArcadeAllReviewResponse>
    //endregion

    //region========================== UPDATE  Arcade Review  ================================
    @FormUrlEncoded
    @PUT("arcade-review/{id}")
    fun updateReview(@Header("Authorization") authorization: String,
                     @FieldMap params: HashMap<String, String>,
                     @Path("id") id: String): Call<ResponseModel>
    //endregion

    //region========================== Delete  Arcade Review  ================================
    @POST("delete-arcade-review/{id}")
    fun deleteArcadeReviewById(
            @Header("Authorization") authorization: String,
            @Path("id") id: String): Call<ResponseModel>
    //endregion

    //region=======================================REST FULL API OF ARCADE"============================================
    //region========================== CreateChallengesAPI   ================================
    @FormUrlEncoded
    @POST("create-challenge")
    fun createChallenge(@Header("Authorization") authorization: String,
                        @FieldMap params: HashMap<String, String>): Call<CreateChallengeResponse>
    //endregion

    //region========================== GetChallengesAPI===========================================
    @GET("get-challenges")
    fun getAllChallenges(@Header("Authorization") authorization: String,
                         @QueryMap params: HashMap<String, String>): Call<ChallengesResponse>

    /**
     * Overload of getAllChallenges for the same endpoint without an Authorization header; Kotlin
     * picks it by argument list, so passing only the map selects this one. Every entry of the map
     * becomes a query parameter, so a map holding "page" to "2" yields get-challenges?page=2.
     * Retrofit rejects a null key or value in a QueryMap when the request is built. Path values
     * such as the id in arcade-review/{id} are URL-encoded by default, so an id containing a slash
     * stays one segment.
     */
    @GET("get-challenges")
    fun getAllChallenges(@QueryMap params: HashMap<String, String>): Call<ChallengesResponse>
    //endregion

    //region========================================Accept  challenge api  ========================
    @FormUrlEncoded
    @POST("accept-challenge")
    fun acceptChallenge(@Header("Authorization") authorization: String,
                        @Field("id") challengeId: String): Call<AcceptResponse>
    //endregion

    //region========================================delete  challenge api  ========================
    @FormUrlEncoded
    @POST("delete-challenge")
    fun deleteChallenge(@Header("Authorization") authorization: String,
                        @Field("id") id: String): Call<ResponseModel>
    //endregion

    //region========================================cancel challenge api  ========================
    @FormUrlEncoded
    @POST("cancel-challenge")
    fun cancelChallenge(@Header("Authorization") authorization: String,
                        @Field("id") challengeId: String): Call<AcceptResponse>
    //endregion

    //region========================================decline challenge api  ========================
    @FormUrlEncoded
    @POST("decline-challenge")
    fun declineChallenge(@Header("Authorization") authorization: String,
                         @Field("id") id: String): Call<AcceptResponse>
    //endregion

    //region========================================update challenge api  ========================
    @FormUrlEncoded
    @PUT("challenge/{id}")
    fun updateChallenge(@Header("Authorization") authorization: String,
                        @FieldMap params: HashMap<String, String>,
                        @Path("id") id: String): Call<ResponseModel>
    //endregion

    //region========================================get individual challenge by Id  challenge api  ========================
    @GET("get-individual-challenge/{id}")
    fun getChallengesById(@Header("Authorization") authorization: String,
                          @Path("id") id: String): Call<ChallengeIdResponse>
    //endregion

    //region========================================get my_topscore api  ========================
    @GET("my-top-scores/{id}")
    fun getMyTopScore(@Header("Authorization") authorization: String,
                      @Path("id") id: String): Call<ArcadeMyTopScoreResponse>
    //endregion

    //region========================================get my_Challenges api  ========================
    @GET("my-challenges")
    fun getMyChallenges(@Header("Authorization") authorization: String,
                        @Query("type") type: String,
                        @QueryMap params: HashMap<String, String>): Call<ChallengesResponse>
    //endregion

    //region========================================get Arcade Review By ID  ========================
    @GET("get-individual-arcade-review/{id}")
    fun getReviewById(@Header("Authorization") authorization: String,
                      @Path("id") id: String): Call<ReviewByIdResponse>
    //endregion

    //region========================================get Today's Heroes  ========================
    @GET("get-todays-heros")
    fun getTodayHero(@Header("Authorization") authorization: String,
                     @Query("game_id") gameId: String): Call<TodayHeroResponse>
    //endregion

    //region========================================get All Time High Scores  ========================
    @GET("get-game-all-time-high-scores")
    fun getAllTimeHighScore(@Query("game_id") gameId: String,
                            @Query("filterby") filterBy: String,
                            @Query("page") page: String): Call<AllTimeHighScoreResponse>
    //endregion

    //region========================================get XP LeaderBoard Result  ========================
    @GET("get-xp-leaderboard")
    fun getXPLeaderBoardResult(@Header("Authorization") token: String,
                               @QueryMap params: HashMap<String, String>): Call<XpLeaderBoardResultResponse>
    //endregion

    //region========================================get XP LeaderBoard Live Data  ========================
    @GET("get-xp-leaderboard-live-data")
    fun getXPLeaderBoardLive(@Header("Authorization") token: String,
                             @QueryMap params: HashMap<String, String>): Call<LeaderBoardLiveResponse>
    //endregion
    //endregion

}
