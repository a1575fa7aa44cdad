/*
 * A single Room database holds the video view, follow and like/dislike tables, and Date columns
 * pass through Converters. Callers get one shared instance from getDatabase and reach each table
 * through its DAO accessor.
 */
package com.prinono.fruitlabapp.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.prinono.fruitlabapp.room.convertor.Converters
import com.prinono.fruitlabapp.room.dao.PostLikeDislikeDao
import com.prinono.fruitlabapp.room.dao.UsersFollowingDao
import com.prinono.fruitlabapp.room.dao.VideoRecordViewDao
import com.prinono.fruitlabapp.room.tables.PostLikeDislike
import com.prinono.fruitlabapp.room.tables.UsersFollowing
import com.prinono.fruitlabapp.room.tables.VideoRecordView

@Database(
    entities = [VideoRecordView::class, UsersFollowing::class, PostLikeDislike::class],
    version = 1
)
@TypeConverters(Converters::class)
abstract class VideoRecordViewDataBase: RoomDatabase(){
    abstract fun videoRecordViewDao(): VideoRecordViewDao
    abstract fun usersFollowingDao(): UsersFollowingDao

    abstract fun postLikeDislikeDao(): PostLikeDislikeDao

    companion object {
        /**
         * Volatile makes the write from one thread visible to other threads reading outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: VideoRecordViewDataBase? = null
        //get instance of db else create db
        fun getDatabase(
            context: Context
        ): VideoRecordViewDataBase {
            // The fast path skips locking once the database is built; the second check inside
            // synchronized stops two threads that both passed the first check from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                // Uses the application context so the database does not keep an Activity alive.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    VideoRecordViewDataBase::class.java,
                    "video_record_view_database"
                )
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
