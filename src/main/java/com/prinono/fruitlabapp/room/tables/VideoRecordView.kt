/*
 * One row per video, holding the time its view was last recorded.
 */
package com.prinono.fruitlabapp.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_record_view")
class VideoRecordView(
    @PrimaryKey val videoId: String,
    var lastViewRecordedAt: Long
)
