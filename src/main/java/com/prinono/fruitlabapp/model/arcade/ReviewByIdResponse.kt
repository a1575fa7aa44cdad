package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-individual-arcade-review/{id}.
 */
data class ReviewByIdResponse(
    @SerializedName("Data")
    val review: ArcadeReview?
) : ResponseModel()
