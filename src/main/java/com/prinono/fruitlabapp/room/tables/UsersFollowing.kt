/*
 * One row per userId, holding a single follow flag.
 */
package com.prinono.fruitlabapp.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users_following")
class UsersFollowing (
    @PrimaryKey val userId: String,
    var isFollowing: Boolean,
)
