/*
 * Pass-through to VideoRecordViewDao for recording, reading and purging per-video view timestamps.
 */
package com.prinono.fruitlabapp.room.databaseRepository

import androidx.annotation.WorkerThread
import com.prinono.fruitlabapp.room.dao.VideoRecordViewDao
import com.prinono.fruitlabapp.room.tables.VideoRecordView

class VideoRecordViewRepository (val videoRecordViewDao: VideoRecordViewDao) {

    @Suppress("RedundantSuspendModifier")
    @WorkerThread

    suspend fun insertVideoRecordView(videoRecordView: VideoRecordView) {
        videoRecordViewDao.insert(videoRecordView)
    }

    fun getVideoRecordViewById(id: String): VideoRecordView? {
        return videoRecordViewDao.getVideoRecordViewById(id)
    }


    /**
     * Marked suspend, but the DAO delete is blocking, so the caller's dispatcher decides which
     * thread runs it; rows whose lastViewRecordedAt is below timestamp are removed.
     */
    suspend fun deleteOldEntriesMoreThanADay(timestamp: Long) {
        videoRecordViewDao.deleteOldEntriesMoreThanADay(timestamp)
    }
}
