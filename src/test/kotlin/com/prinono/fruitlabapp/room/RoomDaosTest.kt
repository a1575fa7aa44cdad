/*
 * Drives the three repositories through the app's Room database under Robolectric. Each test
 * builds one repository on the shared database handle, runs its suspend calls through the io
 * helper and then reads the rows back. View rows and like/dislike rows are pruned by a time
 * cutoff. The follow test also watches a LiveData query and pumps the main looper until the last
 * write reaches the observer.
 */
package com.prinono.fruitlabapp.room

import android.os.Looper
import com.prinono.fruitlabapp.room.database.VideoRecordViewDataBase
import com.prinono.fruitlabapp.room.databaseRepository.PostLikeDislikeRepository
import com.prinono.fruitlabapp.room.databaseRepository.UsersFollowingRepository
import com.prinono.fruitlabapp.room.databaseRepository.VideoRecordViewRepository
import com.prinono.fruitlabapp.room.tables.LikeDisLikeCompositeId
import com.prinono.fruitlabapp.room.tables.PostLikeDislike
import com.prinono.fruitlabapp.room.tables.UsersFollowing
import com.prinono.fruitlabapp.room.tables.VideoRecordView
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's Room database as the repositories use it: views recorded per video, follow flags per
 * player and like/dislike counts per post, each written, read back and pruned.
 */
@RunWith(RobolectricTestRunner::class)
class RoomDaosTest {

    private val db = VideoRecordViewDataBase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Runs the block on an IO thread and blocks the test until it returns, so every write has
     * finished before the asserts read anything.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun recordedViewsAreReplacedAndOldOnesDeleted() {
        val views = VideoRecordViewRepository(db.videoRecordViewDao())
        io {
            // The same id is inserted twice, and the read below expects the later time of 5_000,
            // so the second insert wins.
            views.insertVideoRecordView(VideoRecordView("v1", 1_000))
            views.insertVideoRecordView(VideoRecordView("v1", 5_000))
            views.insertVideoRecordView(VideoRecordView("v2", 2_000))
            // With a cutoff of 3_000, v2 at 2_000 is removed and v1 at 5_000 is kept.
            views.deleteOldEntriesMoreThanADay(3_000)
        }
        assertEquals(5_000L, io { views.getVideoRecordViewById("v1") }?.lastViewRecordedAt)
        assertNull(io { views.getVideoRecordViewById("v2") })
    }

    @Test
    fun followFlagIsReadBackAndObserved() {
        val following = UsersFollowingRepository(db.usersFollowingDao())
        val seen = ArrayList<Boolean?>()
        // The observer is registered before any write so it records each value the query emits.
        // observeForever needs no lifecycle owner.
        following.getDistinctUserFollowingById("p1").observeForever { seen.add(it?.isFollowing) }
        io {
            following.insertUserFollowing(UsersFollowing("p1", true))
            following.insertUserFollowing(UsersFollowing("p1", false))
        }
        assertEquals(false, io { following.getUsersFollowingById("p1") }?.isFollowing)
        // LiveData hands values to observers on the main looper, which Robolectric runs only when
        // it is idled. The loop idles it every 10 ms until false arrives or 5 s have passed.
        val end = System.currentTimeMillis() + 5_000
        while (seen.lastOrNull() != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(false, seen.last())
    }

    @Test
    fun likeDislikeCountIsUpdatedPerUserAndPost() {
        val likes = PostLikeDislikeRepository(db.postLikeDislikeDao())
        val id = LikeDisLikeCompositeId("u1", "post1")
        io {
            likes.insertPostLikeDislike(PostLikeDislike(id, 1, Date(10_000)))
            likes.insertPostLikeDislike(PostLikeDislike(LikeDisLikeCompositeId("u2", "post1"), 1, Date(1_000)))
            // The update keeps the row's date of 10_000, so the cutoff of 5_000 below removes only
            // the u2 row, dated 1_000.
            likes.updatePostLikeDislike(PostLikeDislike(id, 2, Date(10_000)))
            likes.deleteOldEntriesMoreThanADay(5_000)
        }
        val row = io { likes.getPostLikeDislikeById(id) }
        assertEquals(2, row?.count)
        assertEquals(Date(10_000), row?.recordDate)
        assertNull(io { likes.getPostLikeDislikeById(LikeDisLikeCompositeId("u2", "post1")) })
    }
}
