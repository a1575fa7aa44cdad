/*
 * Thin pass-through over PostLikeDislikeDao. Callers hand over a LikeDisLikeCompositeId, which is
 * split into its userId and postId for the query.
 */
package com.prinono.fruitlabapp.room.databaseRepository

import androidx.annotation.WorkerThread
import com.prinono.fruitlabapp.room.dao.PostLikeDislikeDao
import com.prinono.fruitlabapp.room.tables.LikeDisLikeCompositeId
import com.prinono.fruitlabapp.room.tables.PostLikeDislike

class PostLikeDislikeRepository (private val postLikeDislikeDao: PostLikeDislikeDao) {
    //insert
    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun insertPostLikeDislike(postLikeDislike: PostLikeDislike) {
        postLikeDislikeDao.insert(postLikeDislike)
    }
    //get by id

    fun getPostLikeDislikeById(id: LikeDisLikeCompositeId): PostLikeDislike? {
        return postLikeDislikeDao.getPostLikeDislikeById(id.userId, id.postId)
    }

    /**
     * Deletes rows with a recordDate strictly before timeStamp, in epoch millis; it runs
     * synchronously, so call it off the main thread.
     */
    fun deleteOldEntriesMoreThanADay(timeStamp: Long) {
        postLikeDislikeDao.deleteOldEntriesMoreThanADay(timeStamp)
    }

    /**
     * Room's Update matches the row by primary key and changes nothing if no such row exists.
     */
    fun updatePostLikeDislike(postLikeDislike: PostLikeDislike) {
        postLikeDislikeDao.updatePostLikeDislike(postLikeDislike)
    }
}
