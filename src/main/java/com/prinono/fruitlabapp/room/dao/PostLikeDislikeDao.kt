/*
 * Room queries for per-user, per-post like/dislike counts; the cleanup query deletes rows whose
 * recordDate, stored as epoch millis, is strictly below the given cutoff.
 */
package com.prinono.fruitlabapp.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.prinono.fruitlabapp.room.tables.PostLikeDislike

@Dao
interface PostLikeDislikeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(postLikeDislike: PostLikeDislike)
    /**
     * Returns null when no row matches both ids.
     */
    @Query("SELECT * FROM post_like_dislike WHERE userId = :userId AND postId = :postId")
    fun getPostLikeDislikeById(userId: String, postId: String): PostLikeDislike?

    @Query("DELETE FROM post_like_dislike WHERE recordDate < :timeStamp")
    fun deleteOldEntriesMoreThanADay(timeStamp: Long)

    @Update
    fun updatePostLikeDislike(postLikeDislike: PostLikeDislike)
}
