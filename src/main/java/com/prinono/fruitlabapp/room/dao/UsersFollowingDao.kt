/*
 * Room queries for one follow flag per user, offered both as blocking lookups and as LiveData that
 * Room re-emits whenever the users_following table changes.
 */
package com.prinono.fruitlabapp.room.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prinono.fruitlabapp.room.tables.UsersFollowing

@Dao
interface UsersFollowingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(usersFollowing: UsersFollowing)
    @Query("SELECT * FROM users_following WHERE userId = :id")
    fun getUsersFollowingObservableById(id: String): LiveData<UsersFollowing?>
    /**
     * Blocking lookup that returns null when the user has no row, so it must run off the main
     * thread.
     */
    @Query("SELECT * FROM users_following WHERE userId = :id")
    fun getUsersFollowingById(id: String): UsersFollowing?
    @Query("SELECT * FROM users_following")
    fun getAllUsersFollowing(): LiveData<List<UsersFollowing?>>

    /**
     * Wraps the Room LiveData so an emission that is equal, by equals(), to the previous one is
     * not passed on to observers.
     */
    fun getDistinctUserFollowingById(id: String): LiveData<UsersFollowing?> {
        return getUsersFollowingObservableById(id).distinctUntilChanged()
    }

    fun getDistinctAllUsersFollowing(): LiveData<List<UsersFollowing?>> {
        return getAllUsersFollowing().distinctUntilChanged()
    }
}
