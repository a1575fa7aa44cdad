/*
 * Declares the Retrofit calls behind the daily XP streak and daily pips bonus screens. Each open
 * call fetches a page's state, and each claim call returns the same response model as its page.
 * Every method needs the Authorization token passed in, and nothing is sent until the returned
 * Call is executed or enqueued.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.dailyXPBonus.DailyBonusResponse
import com.prinono.fruitlabapp.model.dailyXPBonus.DailyPipsBonusResponse
import com.prinono.fruitlabapp.model.dailyXPBonus.StreakResponse
import com.prinono.fruitlabapp.model.dailyXPBonus.WaysToEarnXpResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface DailyXpBonusAPIService {

    // The server endpoint is spelled "steak".
    @GET("open-steak-xp-page")
    fun getDailyXpBonusDetail(
        @Header("Authorization") auth: String
    ): Call<StreakResponse>

    @GET("get-xp-actions-v2")
    fun getWaysToEarnXpInfo(
        @Header("Authorization") auth: String
    ): Call<WaysToEarnXpResponse>

    @GET("open-streak-xp-bonus-page")
    fun getStreakXpBonusPageInfo(
        @Header("Authorization") auth: String
    ): Call<DailyBonusResponse>

    @GET("open-daily-pips-bonus-page")
    fun openDailyPipsBonusPage(
        @Header("Authorization") auth: String
    ): Call<DailyPipsBonusResponse>


    /**
     * This call posts no body fields, and its reply is parsed into the same model that
     * openDailyPipsBonusPage returns.
     */
    @POST("claim-daily-rewarded-pips-bonus")
    fun claimDailyRewardedPipsBonus(
        @Header("Authorization") auth: String
    ): Call<DailyPipsBonusResponse>

    @POST("claim-streak-xp")
    fun claimStreakXP(
        @Header("Authorization") auth: String
    ): Call<StreakResponse>

    /**
     * This is the only call here with a form body, and buttontype is its sole field, sent exactly
     * as given.
     */
    @FormUrlEncoded
    @POST("claim-streak-rewarded-xp-pips-bonus")
    fun postClaimStreakRewardedXpPipsBonus(
        @Header("Authorization") auth: String,
        @Field("buttontype") buttonType: String,
    ): Call<DailyBonusResponse>

}
