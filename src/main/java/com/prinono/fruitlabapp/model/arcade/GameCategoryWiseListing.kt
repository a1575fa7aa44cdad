/*
 * Groups arcade games into six category lists that Gson fills from JSON keys and that Android can
 * pass between components as a Parcelable. writeToParcel flattens the lists in field order, and
 * the nested Creator rebuilds them by reading the same ints in the same order, so the two methods
 * must change together. Each game is written by ArcadeGame's own writeToParcel and read back by
 * its CREATOR. The companion object exposes the Creator where the Parcelable mechanism expects it.
 */
package com.prinono.fruitlabapp.model.arcade

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Any list may be null, and any game inside a list may be null; both cases survive a parcel round
 * trip.
 */
data class GameCategoryWiseListing(
    @SerializedName("Action")
    val action: List<ArcadeGame?>?,
    @SerializedName("Adventure")
    val adventure: List<ArcadeGame?>?,
    @SerializedName("Arcade")
    val arcade: List<ArcadeGame?>?,
    @SerializedName("Puzzle & Logic")
    val puzzleLogic: List<ArcadeGame?>?,
    @SerializedName("Sports & Racing")
    val sportsRacing: List<ArcadeGame?>?,
    @SerializedName("Strategy")
    val strategy: List<ArcadeGame?>?
) : Parcelable {

    // Each list is written as a presence flag, its size, then a presence flag before every element.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, action = [g, null] writes 1, 2, 1, g's own data, 0; an empty list
            // writes 1, 0, and a null list writes only 0.
            if (action != null) {
                writeInt(1)
                writeInt(action.size)
                for (ele in action) {
                    // Writing a flag before each element tells the reader whether to call
                    // ArcadeGame.CREATOR or to add null.
                    if (ele != null) {
                        writeInt(1)
                        ele.writeToParcel(parcel, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
            // The remaining five blocks repeat the same layout, and their order must match the
            // constructor arguments in createFromParcel.
            if (adventure != null) {
                writeInt(1)
                writeInt(adventure.size)
                for (ele in adventure) {
                    if (ele != null) {
                        writeInt(1)
                        ele.writeToParcel(parcel, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
            if (arcade != null) {
                writeInt(1)
                writeInt(arcade.size)
                for (ele in arcade) {
                    if (ele != null) {
                        writeInt(1)
                        ele.writeToParcel(parcel, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
            if (puzzleLogic != null) {
                writeInt(1)
                writeInt(puzzleLogic.size)
                for (ele in puzzleLogic) {
                    if (ele != null) {
                        writeInt(1)
                        ele.writeToParcel(parcel, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
            if (sportsRacing != null) {
                writeInt(1)
                writeInt(sportsRacing.size)
                for (ele in sportsRacing) {
                    if (ele != null) {
                        writeInt(1)
                        ele.writeToParcel(parcel, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
            if (strategy != null) {
                writeInt(1)
                writeInt(strategy.size)
                for (ele in strategy) {
                    if (ele != null) {
                        writeInt(1)
                        ele.writeToParcel(parcel, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * Returns 0, reporting no special objects such as file descriptors in the parcel contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameCategoryWiseListing> {

        override fun createFromParcel(parcel: Parcel): GameCategoryWiseListing {
           return  with(parcel) {
                // Kotlin evaluates constructor arguments left to right, so the six blocks consume
                // the parcel in the order writeToParcel produced them.
                GameCategoryWiseListing(
                    if (readInt() != 0) arrayListOf<ArcadeGame?>().apply{
                        // The size is read once, when the range is built and before any element
                        // flag, which matches the order it was written.
                        for (i in 0 until readInt()) {
                            // A 0 flag yields a null entry without reading further, so the list
                            // keeps its original length and positions.
                            add(if (readInt() != 0) ArcadeGame.CREATOR.createFromParcel(parcel) else null)
                        }
                    } else null,
                    if (readInt() != 0) arrayListOf<ArcadeGame?>().apply{
                        for (i in 0 until readInt()) {
                            add(if (readInt() != 0) ArcadeGame.CREATOR.createFromParcel(parcel) else null)
                        }
                    } else null,
                    if (readInt() != 0) arrayListOf<ArcadeGame?>().apply{
                        for (i in 0 until readInt()) {
                            add(if (readInt() != 0) ArcadeGame.CREATOR.createFromParcel(parcel) else null)
                        }
                    } else null,
                    if (readInt() != 0) arrayListOf<ArcadeGame?>().apply{
                        for (i in 0 until readInt()) {
                            add(if (readInt() != 0) ArcadeGame.CREATOR.createFromParcel(parcel) else null)
                        }
                    } else null,
                    if (readInt() != 0) arrayListOf<ArcadeGame?>().apply{
                        for (i in 0 until readInt()) {
                            add(if (readInt() != 0) ArcadeGame.CREATOR.createFromParcel(parcel) else null)
                        }
                    } else null,
                    if (readInt() != 0) arrayListOf<ArcadeGame?>().apply{
                        for (i in 0 until readInt()) {
                            add(if (readInt() != 0) ArcadeGame.CREATOR.createFromParcel(parcel) else null)
                        }
                    } else null
                )
            }
        }

        /**
         * Creates an array of the given size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<GameCategoryWiseListing>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameCategoryWiseListing> = Creator()
    }
}
