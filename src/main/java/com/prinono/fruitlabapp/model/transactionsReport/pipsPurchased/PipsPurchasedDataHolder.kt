/*
 * Pairs one page of purchase records with the total_pips string the server sends beside it.
 */
package com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased

import com.google.gson.annotations.SerializedName

data class PipsPurchasedDataHolder(
   @SerializedName("records")
   var records: PipsPurchasedRecords,
    @SerializedName("total_pips")
    var totalPips:String
)
