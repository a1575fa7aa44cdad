/*
 * Passes follow-state reads and writes through to UsersFollowingDao, exposing both observable and
 * one-off lookups.
 */
package com.prinono.fruitlabapp.room.databaseRepository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.prinono.fruitlabapp.room.dao.UsersFollowingDao
import com.prinono.fruitlabapp.room.tables.UsersFollowing

class UsersFollowingRepository (val usersFollowingDao: UsersFollowingDao) {

    /**
     * The DAO insert is already suspend; REPLACE overwrites any row with the same userId.
     */
    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun insertUserFollowing(usersFollowing: UsersFollowing) {
        usersFollowingDao.insert(usersFollowing)
    }

    fun getDistinctUserFollowingById(id: String): LiveData<UsersFollowing?> {
        return usersFollowingDao.getDistinctUserFollowingById(id)
    }

    /**
     * Blocking query that returns null if the user has no row; call it from a background thread.
     */
    fun getUsersFollowingById(id: String): UsersFollowing? {
        return usersFollowingDao.getUsersFollowingById(id)
    }


    fun getDistinctAllUsersFollowing(): LiveData<List<UsersFollowing?>> {
        return usersFollowingDao.getDistinctAllUsersFollowing()
    }
}
