package com.prinono.fruitlabapp.model.transactionsReport.pipsEarned

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of the pips_earned_content and pips_earned_activity reports.
 */
data class TransactionReportPipsEarnedModel(
    @SerializedName("data")
    var contentData: List<PipsEarnedDataHolder>?
) : ResponseModel()
