/*
 * Pairs donated-pips records with the report's total pips, read from the records and total_pips
 * keys.
 */
package com.prinono.fruitlabapp.model.transactionsReport.pipsDonated

import com.google.gson.annotations.SerializedName

data class PipsDonatedDataHolder(

    @SerializedName("records")
    var records: PipsDonatedRecords,

    @SerializedName("total_pips")
    var totalPips: String
)
