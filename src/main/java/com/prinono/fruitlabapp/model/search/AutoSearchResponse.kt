/*
 * Wraps the auto_search_result payload alongside the fields inherited from ResponseModel.
 */
package com.prinono.fruitlabapp.model.search

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class AutoSearchResponse(
        @SerializedName("auto_search_result")
        var autoSearchResult: AutoSearchResult
): ResponseModel()
