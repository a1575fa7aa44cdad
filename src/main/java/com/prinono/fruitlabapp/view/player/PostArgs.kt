/*
 * Holds paging and scroll-position state for a posts list and carries it through a Parcel, where
 * its five fields are written and read as ints in one fixed order.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Parcel
import android.os.Parcelable

data class PostArgs(
    val isNoMoreData: Boolean = false,
    val isInProgress: Boolean = false,
    val currentPage: Int = 0,
    val lastPage: Int = -1,
    val pos: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Booleans are stored as 1 or 0, and createFromParcel reads any non-zero int back as
            // true.
            writeInt(if (isNoMoreData) 1 else 0)
            writeInt(if (isInProgress) 1 else 0)
            writeInt(currentPage)
            writeInt(lastPage)
            writeInt(pos)
        }
    }

    companion object CREATOR : Parcelable.Creator<PostArgs> {
        /**
         * Reads must match the write order exactly: isNoMoreData, isInProgress, currentPage,
         * lastPage, pos.
         */
        override fun createFromParcel(parcel: Parcel): PostArgs = with(parcel) {
            return PostArgs(
                readInt() != 0,
                readInt() != 0,
                readInt(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<PostArgs?> = arrayOfNulls(size)
    }
}
