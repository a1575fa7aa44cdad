/*
 * Gson model of XP-earning actions. Each action has a list of domain entries, and each entry gives
 * a frequency, an rtype, an XP value, the XP earned today and an XP count.
 */
package com.prinono.fruitlabapp.model.dailyXPBonus

import com.google.gson.annotations.SerializedName

data class WaysToEarnXpBean(
    val list : List<XP>
) {
    data class XP(
        val action : String,
        val domains : List<Domain>
    ){
        data class Domain(
            val frequency : Int,
            val rtype : String,
            val xp : Int,
            @SerializedName("XP_earned")
            val xpEarnedToday : Int,
            @SerializedName("XP_count")
            val xpCount : Int
        )
    }
}
