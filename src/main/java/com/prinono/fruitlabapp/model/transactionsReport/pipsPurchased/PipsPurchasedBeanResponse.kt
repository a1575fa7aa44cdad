/*
 * Wraps the JSON data array of pips-purchased groups on top of the shared ResponseModel fields.
 */
package com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class PipsPurchasedBeanResponse (
    @SerializedName("data")
    var pipsPurchased:List<PipsPurchasedDataHolder>
): ResponseModel(){
}
