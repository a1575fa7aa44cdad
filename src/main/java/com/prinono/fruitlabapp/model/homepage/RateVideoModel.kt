/*
 * Carries a rating result. Gson maps likeStatus from the "status" key, while the other fields use
 * their property names as keys.
 */
package com.prinono.fruitlabapp.model.homepage

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.myPost.LikeStatus
import com.google.gson.annotations.SerializedName

data class RateVideoModel(
    @SerializedName("status")
    val likeStatus: LikeStatus,
    var entityId: String,
    var rating: String,
    var entityType: Int
): ResponseModel()
