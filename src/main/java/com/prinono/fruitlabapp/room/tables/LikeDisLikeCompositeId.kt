/*
 * Pair of userId and postId that identifies one like/dislike row.
 */
package com.prinono.fruitlabapp.room.tables

data class LikeDisLikeCompositeId(
    val userId: String,
    val postId: String
)
