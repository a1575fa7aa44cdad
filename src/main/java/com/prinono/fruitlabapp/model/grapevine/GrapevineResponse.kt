/*
 * Holds the "Grapevines" array parsed by Gson; the list and each entry may be null.
 */
package com.prinono.fruitlabapp.model.grapevine

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class GrapevineResponse(
    @SerializedName("Grapevines") val grapevines: List<GrapevinesItem?>? = null
) : ResponseModel()
