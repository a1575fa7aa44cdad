/*
 * Wraps the PipsDonatedDataHolder list, which Gson reads from the JSON "data" key, in a
 * ResponseModel subclass.
 */
package com.prinono.fruitlabapp.model.transactionsReport.pipsDonated

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class TransactionReportPipsDonatedModel(

	@field:SerializedName("data")
	var pipsDonatedDataHolder: List<PipsDonatedDataHolder>

	) : ResponseModel()
