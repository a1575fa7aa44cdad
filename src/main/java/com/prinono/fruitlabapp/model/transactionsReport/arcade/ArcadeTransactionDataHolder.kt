/*
 * Pairs the arcade transaction records with a total pips count that arrives as a string under
 * "total_pips".
 */
package com.prinono.fruitlabapp.model.transactionsReport.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeTransactionDataHolder(
        @SerializedName("records")
        var records: ArcadeTransactionRecords,
    @SerializedName("total_pips")
    var totalPips:String
    )
