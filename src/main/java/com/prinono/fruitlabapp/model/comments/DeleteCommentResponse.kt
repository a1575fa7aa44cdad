/*
 * Records which comment was deleted and its parent comment id, both null by default.
 */
package com.prinono.fruitlabapp.model.comments

import com.prinono.fruitlabapp.model.ResponseModel

data class DeleteCommentResponse(
    var commentId: String? = null,
    var parentCommentId: String? = null
) : ResponseModel()
