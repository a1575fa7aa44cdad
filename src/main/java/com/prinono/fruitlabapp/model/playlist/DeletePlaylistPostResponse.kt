/*
 * Response whose postIds value Gson reads as a single string from the JSON key of the same name.
 */
package com.prinono.fruitlabapp.model.playlist

import com.prinono.fruitlabapp.model.ResponseModel

data class DeletePlaylistPostResponse(
    var postIds: String?,
) : ResponseModel()
