/*
 * Response extending ResponseModel that carries the list of arcade transaction holders under the
 * "data" JSON key.
 */
package com.prinono.fruitlabapp.model.transactionsReport.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ArcadeTransactionBeanResponse(
    @SerializedName("data")
    var arcadeTransactionDataHolder: List<ArcadeTransactionDataHolder>
):ResponseModel()
