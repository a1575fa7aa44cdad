/*
 * One record per user and post: a count plus the date used for age-based cleanup.
 */
package com.prinono.fruitlabapp.room.tables

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "post_like_dislike")
class PostLikeDislike (
    @PrimaryKey @Embedded val id: LikeDisLikeCompositeId,
    var count: Int,
    var recordDate: Date
)
