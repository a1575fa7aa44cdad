/*
 * Declares the Retrofit calls for browsing the game catalogue, opening one game's page, listing
 * its players and rating it. The catalogue and page calls pass the user token as a form field
 * named token, while rating passes it in the Authorization header.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.games.GamePageResponse
import com.prinono.fruitlabapp.model.games.GamePlayersResponse
import com.prinono.fruitlabapp.model.games.GamesGenreResponse
import com.prinono.fruitlabapp.model.games.GetGamesResponse
import com.prinono.fruitlabapp.model.games.RateGameResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface GamesAPIService {

    /**
     * The defaults send an empty search text and an empty sort order. They send gamegenreid as the
     * literal four-letter text null rather than omitting it.
     */
    @FormUrlEncoded
    @POST("get-games")
    fun getGames(
        @Field("page") page : Int,
        @Field("searchtext") searchText : String? = "",
        @Field("sortby") sortBy : String? = "",
        @Field("gamegenreid") gameGenreId : String? = "null",
        @Field("token") token : String? = ""
    ): Call<GetGamesResponse>


    @GET("get-game-genres-filter")
    fun getGameGenresFilter(): Call<GamesGenreResponse>


    @FormUrlEncoded
    @POST("open-game-page")
    fun openGamePage(
        @Field("gameid") gameId : String?,
        @Field("token") token : String?
    ): Call<GamePageResponse>


    @FormUrlEncoded
    @POST("get-game-players")
    fun getGamesPlayers(
        @Field("gameid") gameId: String?
    ): Call<GamePlayersResponse>


    /**
     * The rating is sent as given, with no range check on this side.
     */
    @FormUrlEncoded
    @POST("give-rating-to-game")
    fun giveRatingToGame(
        @Header("Authorization") auth: String?,
        @Field("gameid") gameId: String?,
        @Field("rating") rating: Int
    ): Call<RateGameResponse>

}
