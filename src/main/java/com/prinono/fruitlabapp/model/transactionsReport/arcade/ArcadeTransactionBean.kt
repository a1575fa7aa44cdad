/*
 * Gson row for one arcade transaction, where every field is nullable, plus a date formatted for
 * reports.
 */
package com.prinono.fruitlabapp.model.transactionsReport.arcade

import com.prinono.fruitlabapp.utility.Utils
import com.google.gson.annotations.SerializedName

data class ArcadeTransactionBean(
    @SerializedName("challenge_id") val challengeId: String?,
    @SerializedName("Date") val date: String?,
    @SerializedName("game_name") val gameName: String?,
    @SerializedName("pips") val pips: String?,
    @SerializedName("row_type") val rowType: String?
) {
    /**
     * Recomputed on each read, and a null date is passed to Utils.getTimeForReports as an empty
     * string.
     */
    val formattedDateTime: String
        get() = Utils.getTimeForReports(date ?: "")
}
