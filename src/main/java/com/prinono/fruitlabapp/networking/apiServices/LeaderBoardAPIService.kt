/*
 * Declares six Retrofit calls to the one leaderboard endpoint, which differ only in the default
 * type query value they send with the page number. A caller can pass any type to any of them, so
 * the method name picks a board only through that default.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.leaderBoard.LeadersBoardResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LeaderBoardAPIService {

    @GET("get-leaderboard-data")
    fun getLeaderBoardXPs(
        @Query("page") page : Int,
        @Query("type") type: String? = "HXP"
    ): Call<LeadersBoardResponse>


    @GET("get-leaderboard-data")
    fun getLeaderBoardViews(
        @Query("page") page : Int,
        @Query("type") type: String? = "MV"
    ): Call<LeadersBoardResponse>


    @GET("get-leaderboard-data")
    fun getLeaderBoardFollowers(
        @Query("page") page : Int,
        @Query("type") type: String? = "MF"
    ): Call<LeadersBoardResponse>


    /**
     * This call shares the CN default with getLeaderBoardChains, so the two send identical
     * requests unless a type is passed.
     */
    @GET("get-leaderboard-data")
    fun getLeaderBoardFor(
        @Query("page") page : Int,
        @Query("type") type: String? = "CN"
    ): Call<LeadersBoardResponse>


    @GET("get-leaderboard-data")
    fun getLeaderBoardChains(
        @Query("page") page : Int,
        @Query("type") type: String? = "CN"
    ): Call<LeadersBoardResponse>


    @GET("get-leaderboard-data")
    fun getLeaderBoardPipsEarned(
        @Query("page") page : Int,
        @Query("type") type: String? = "PE"
    ): Call<LeadersBoardResponse>

}
