/*
 * Pairs a report's order records with its total pips; total_pips is also its JSON key.
 */
package com.prinono.fruitlabapp.model.transactionsReport.order

import com.google.gson.annotations.SerializedName

data class ReportOrdersDataHolder(

    @SerializedName("records")
    var records: OrderRecords,

    var total_pips: String
)
