/*
 * Room queries that track when each video's view was last recorded, with one row per videoId; rows
 * below a cutoff timestamp can be purged.
 */
package com.prinono.fruitlabapp.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prinono.fruitlabapp.room.tables.VideoRecordView

@Dao
interface VideoRecordViewDao {
    /**
     * REPLACE overwrites the existing row for the same videoId, updating its timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoRecordView: VideoRecordView)

    @Query("SELECT * FROM video_record_view WHERE videoId = :id")
    fun getVideoRecordViewById(id: String): VideoRecordView?


    @Query("DELETE FROM video_record_view WHERE lastViewRecordedAt < :timestamp")
    fun deleteOldEntriesMoreThanADay(timestamp: Long)

}
