/*
 * Maps Date fields to epoch-millisecond Long columns and back for Room; null stays null both ways.
 */
package com.prinono.fruitlabapp.room.convertor

import androidx.room.TypeConverter
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): java.util.Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: java.util.Date?): Long? {
        return date?.time
    }
}
