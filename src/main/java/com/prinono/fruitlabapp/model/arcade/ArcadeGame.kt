package com.prinono.fruitlabapp.model.arcade

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One arcade game as the game lists, the game page and the review page send it; screens also make
 * an "all games" entry from just a name and id. Parcelable by hand, because GameCategoryWiseListing
 * reads games inline through CREATOR.
 */
data class ArcadeGame(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("thumb")
    val thumb: String? = null,
    @SerializedName("cover")
    val cover: String? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("is_featured")
    val is_featured: Int? = null,
    @SerializedName("game_plays")
    val gamePlays: Int? = null,
    @SerializedName("total_game_played")
    val total_game_played: Int? = null,
    @SerializedName("games_played")
    var gamesPlayed: Int? = null,
    @SerializedName("highest_score")
    var highestScore: Int? = null,
    @SerializedName("highest_score_userid")
    var highestScoreUserId: String? = null,
    @SerializedName("challenge_disabled")
    val challengeDisabled: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(logo)
        parcel.writeString(thumb)
        parcel.writeString(cover)
        parcel.writeValue(rating)
        parcel.writeValue(is_featured)
        parcel.writeValue(gamePlays)
        parcel.writeValue(total_game_played)
        parcel.writeValue(gamesPlayed)
        parcel.writeValue(highestScore)
        parcel.writeString(highestScoreUserId)
        parcel.writeValue(challengeDisabled)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArcadeGame> {
            override fun createFromParcel(parcel: Parcel): ArcadeGame {
                val loader = ArcadeGame::class.java.classLoader
                return ArcadeGame(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readValue(loader) as Double?, parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?,
                    parcel.readString(), parcel.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int): Array<ArcadeGame?> = arrayOfNulls(size)
        }
    }
}
