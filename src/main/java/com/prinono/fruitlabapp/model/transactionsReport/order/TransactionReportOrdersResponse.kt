/*
 * Gson fills the list of order report holders from the response's data array, and the class
 * extends ResponseModel.
 */
package com.prinono.fruitlabapp.model.transactionsReport.order

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class TransactionReportOrdersResponse(

    @SerializedName("data")
    var reportOrdersDataHolders: List<ReportOrdersDataHolder>
) : ResponseModel()
