/*
 * Extends ResponseModel with the affected player id and an image-post flag that defaults to false.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel

data class FollowUnFollowResponse(
    var playerId: String,
    var isImagePost: Boolean = false
) : ResponseModel()
