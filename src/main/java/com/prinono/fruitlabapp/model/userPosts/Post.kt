/*
 * Holds one feed post, parsed by Gson from JSON through the SerializedName keys, with video, image
 * and fact posts sharing one flat model. The value of posttype decides which id, owner and text
 * fields apply. Derived getters combine posttype with the attached user to pick the entity id,
 * owner id, share link, description text and view visibilities. Post also crosses component
 * boundaries as a Parcelable. For that, writeToParcel and CREATOR.createFromParcel must handle
 * every field in exactly the same order, and each nullable value is preceded by a presence flag.
 */
package com.prinono.fruitlabapp.model.userPosts

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.comments.CommentMention
import com.google.gson.annotations.SerializedName
import com.prinono.fruitlabapp.utility.FACT_POST
import com.prinono.fruitlabapp.utility.IMAGES_POST
import com.prinono.fruitlabapp.utility.VIDEO_POST
import java.math.BigInteger

/**
 * Constructor properties take part in the generated equals, hashCode, copy and toString, while the
 * properties declared in the class body do not, so two posts that differ only in postid, viewtype
 * or totalTimeStamp compare equal.
 */
data class Post(
    @SerializedName("createddate") var createddate: String? = "",
    @SerializedName("cutype") var cutype: Int = 0,
    @SerializedName("cutype_name") var cutypeName: String? = "",
    @SerializedName("displayname") var displayname: String? = "",
    @SerializedName("flat_noofratings") var flatNoOfRatings: String? = "",
    @SerializedName("flat_noofviews") var flatNoOfViews: String? = "",
    @SerializedName("flat_rating") var flat_rating: String? = "",
    @SerializedName("flat_total_comments") var flatTotalComments: String? = "",
    @SerializedName("is_featured") var is_featured: Int = 0,
    @SerializedName("is_following") var isFollowing: String? = "",
    @SerializedName("my_rating") var myRating: String? = "null",
    @SerializedName("posttype") var posttype: Int = 0,
    @SerializedName("published") var published: String? = "",
    @SerializedName("rank") var rank: Int = 0,
    @SerializedName("rank_image") var rankImage: String? = "",
    @SerializedName("rank_name") var rankName: String? = "",
    @SerializedName("tags") var tags: List<String> = listOf(),
    @SerializedName("userimage") var userImage: String? = "",
    @SerializedName("mentions") var mentions: List<CommentMention>? = arrayListOf(),


    @SerializedName("allow_comment") var allowComment: String? = "",
    @SerializedName("description") var description: String? = "",
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("flat_pips_earned") var flat_pips_earned: String? = "",
    @SerializedName("flat_rankforgems") var flat_rankforgems: String? = "",
    @SerializedName("full_video_path") var fullVideoPath: String? = "",
    @SerializedName("gamecategory") var gamecategory: String? = "",
    @SerializedName("gameid") var gameid: String? = "",
    @SerializedName("gamename") var gamename: String? = "",
    @SerializedName("selected_thumbnail") var selected_thumbnail: String? = "",
    @SerializedName("title") var title: String? = "",
    @SerializedName("video_owner_id") var videoOwnerId: String? = "",
    @SerializedName("videoid") var videoId: String? = "",
    @SerializedName("videotype") var videotype: String? = "",
    @SerializedName("vidoepreviewlink") var vidoepreviewlink: String? = "",


    @SerializedName("message") var message: String? = "",
    @SerializedName("messageboardid") var messageBoardId: String? = "",
    @SerializedName("post_owner_id") var postOwnerId: String? = "",
    @SerializedName("parent_postid") var parentPostId: String? = "",
    @SerializedName("postimages") var postImages: List<String> = listOf(),

    @SerializedName("is_live_on_twitch") var isLiveOnTwitch: String? = "",
    var userOnlineOnJuice: Boolean? = false,
    var pos: Int = 0,
    var autoplay: Boolean = false,
    var durationPlayed: Long = 0L,
    @SerializedName("is_repost") var isRepost: Int = 0,
    @SerializedName("is_square") val isSquare: Int = 1,
    @SerializedName("post_orientation") val postOrientation: String = "L",
    @SerializedName("container_width") val containerWidth: Int? = null,
    @SerializedName("container_height") val containerHeight: Int? = null,
    var user: User? = null,
    @SerializedName("flat_likes") var flatLikes: BigInteger = BigInteger.ZERO,
    @SerializedName("flat_dislikes") var flatDislikes: BigInteger = BigInteger.ZERO,
    @SerializedName("page") var page: Int = 1,
    @SerializedName("feedtype") var feedType: Int = 0,
    @SerializedName("fact_serialnumber") val factSNo: BigInteger = BigInteger.ZERO,

    //comment id
    var commentId: String? = null,

    @SerializedName("flat_total_reposts") var flatTotalReposts: Int = 0
) : Parcelable {

    // Callers write the follow state as `following`; it is the is_following field.
    var following: String?
        get() = isFollowing
        // Java callers see this setter as setFollowingState, and it writes the same isFollowing
        // value that the is_following key fills.
        @JvmName("setFollowingState") set(value) { isFollowing = value }

    // Read by the report and view-count actions.
    @SerializedName("postid") var postid: String? = null
    // Both nullable values are parcelled behind a leading flag, so null survives the round trip
    // instead of becoming 0.
    @SerializedName("viewtype") var viewtype: Int? = null
    @SerializedName("total_time_stamp") var totalTimeStamp: Long? = null

    // True only when a user is attached and its userid equals the owner id for this post type:
    // videoOwnerId for video posts, postOwnerId for every other type.
    val isPostOwner: Boolean get() {
        val currentUser = user ?: return false
        return if (posttype == VIDEO_POST) {
            currentUser.userid == videoOwnerId
        } else {
            currentUser.userid == postOwnerId
        }
    }

    // Only video posts record views, and only when the attached user is not the video owner, so
    // user "7" with owner "9" gives true and a missing user gives false.
    fun shouldRecordView(): Boolean {
        val currentUser = user ?: return false
        return if (posttype == VIDEO_POST) {
            currentUser.userid != videoOwnerId
        } else {
            false
        }
    }

    // Video posts are identified by videoId and image and fact posts by messageBoardId, while any
    // other type yields null.
    val entityId: String? get() {
        return when (posttype) {
            VIDEO_POST -> videoId
            IMAGES_POST, FACT_POST -> messageBoardId
            else -> null
        }
    }

    // The link path is chosen by posttype and ends in that type's id, a null id leaves the path
    // ending without one, and unknown types return an empty string rather than null.
    val shareUrl: String get() {
        val domain = ""
        return when (posttype) {
            VIDEO_POST -> "https://$domain" + "gamehub.example/video/" + (videoId ?: "")
            IMAGES_POST -> "https://$domain" + "gamehub.example/photopost/" + (messageBoardId ?: "")
            FACT_POST -> "https://$domain" + "gamehub.example/fact/" + (messageBoardId ?: "")
            else -> ""
        }
    }

    // The match is exact and case-sensitive, so "yes", an empty string or null all disable
    // comments.
    fun checkIsCommentAllowed(): Boolean {
        return allowComment == "Yes"
    }

    // Image posts keep their text in message, while video and fact posts keep theirs in
    // description, and toString turns a null field into the text "null".
    val descriptionOfSpecificType: String get() {
        return when (posttype) {
            VIDEO_POST -> description.toString()
            IMAGES_POST -> message.toString()
            FACT_POST -> description.toString()
            else -> ""
        }
    }

    // Only non-square landscape posts show the icon: isSquare 0 with postOrientation "L" gives
    // VISIBLE, while isSquare 1 or any other orientation gives INVISIBLE, which still keeps the
    // icon's layout space.
    val landScapeFullScreenIconVisibility: Int get() {
        return if (isSquare == 1 || postOrientation != "L") View.INVISIBLE else View.VISIBLE
    }

    // The follow button appears only with an attached user, a video, image or fact post the user
    // does not own, and isFollowing not exactly "Yes". For example, user "7", video owner "9" and
    // isFollowing "No" give VISIBLE, while owner "7" gives GONE.
    val followLogic: Int get() {
        if (user != null) {
            if (posttype == VIDEO_POST) {
                if (user?.userid != videoOwnerId && isFollowing != "Yes") {
                    return View.VISIBLE
                }
            } else if (posttype == IMAGES_POST || posttype == FACT_POST) {
                if (user?.userid != postOwnerId && isFollowing != "Yes") {
                    return View.VISIBLE
                }
            }
        }
        return View.GONE
    }

    // Unlike entityId, every non-video type, unknown ones included, falls back to postOwnerId.
    val genericPostOwnerId: String? get() {
        return if (posttype == VIDEO_POST) {
            videoOwnerId
        } else {
            postOwnerId
        }
    }

    // Only this object's counter changes, and the new value travels with the next writeToParcel.
    fun incrementFlatTotalRepost() {
        flatTotalReposts++
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            // Arguments are positional in constructor order, so each read must line up with its
            // write in writeToParcel, and adding a field to one side only shifts every later
            // value.
            override fun createFromParcel(source: Parcel): Post = Post(
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.createStringArrayList() as List<String>,
                source.readString(),
                if (source.readInt() != 0) {
                    // The count follows the presence flag, and each mention is restored with
                    // readSerializable, matching the writeSerializable calls on the write side.
                    val size = source.readInt()
                    ArrayList<CommentMention>(size).apply {
                        for (i in 0 until size) add(source.readSerializable() as CommentMention)
                    }
                } else null,
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList() as List<String>,
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readInt(),
                source.readInt() != 0,
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readParcelable(Post::class.java.classLoader),
                source.readSerializable() as BigInteger,
                source.readSerializable() as BigInteger,
                source.readInt(),
                source.readInt(),
                source.readSerializable() as BigInteger,
                source.readString(),
                source.readInt()
            ).apply {
                // Body properties are read after every constructor value because writeToParcel
                // writes them last.
                postid = source.readString()
                viewtype = if (source.readInt() != 0) source.readInt() else null
                totalTimeStamp = if (source.readInt() != 0) source.readLong() else null
            }

            override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract for createFromParcel, so any field added, removed or
    // reordered must change in both places together.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(createddate)
        writeInt(cutype)
        writeString(cutypeName)
        writeString(displayname)
        writeString(flatNoOfRatings)
        writeString(flatNoOfViews)
        writeString(flat_rating)
        writeString(flatTotalComments)
        writeInt(is_featured)
        writeString(isFollowing)
        writeString(myRating)
        writeInt(posttype)
        writeString(published)
        writeInt(rank)
        writeString(rankImage)
        writeString(rankName)
        writeStringList(tags)
        writeString(userImage)
        // For example, two mentions are written as 1, 2 and then two serialized objects, while
        // null writes only 0, which the reader restores as null rather than an empty list.
        if (mentions != null) {
            writeInt(1)
            writeInt(mentions!!.size)
            mentions!!.forEach { commentMention -> writeSerializable(commentMention) }
        } else {
            writeInt(0)
        }
        writeString(allowComment)
        writeString(description)
        writeInt(duration)
        writeString(flat_pips_earned)
        writeString(flat_rankforgems)
        writeString(fullVideoPath)
        writeString(gamecategory)
        writeString(gameid)
        writeString(gamename)
        writeString(selected_thumbnail)
        writeString(title)
        writeString(videoOwnerId)
        writeString(videoId)
        writeString(videotype)
        writeString(vidoepreviewlink)
        writeString(message)
        writeString(messageBoardId)
        writeString(postOwnerId)
        writeString(parentPostId)
        writeStringList(postImages)
        writeString(isLiveOnTwitch)
        // A nullable Boolean takes two ints, a presence flag and then 1 or 0, so the reader can
        // tell null from false.
        if (userOnlineOnJuice != null) {
            writeInt(1)
            writeInt(if (userOnlineOnJuice!!) 1 else 0)
        } else {
            writeInt(0)
        }
        writeInt(pos)
        // Autoplay is stored as 1 or 0 and read back by comparing with 0.
        writeInt(if (autoplay) 1 else 0)
        writeLong(durationPlayed)
        writeInt(isRepost)
        writeInt(isSquare)
        // postOrientation is a non-null String here, so the matching readString()!! in the reader
        // always finds a value.
        writeString(postOrientation)
        if (containerWidth != null) {
            writeInt(1)
            writeInt(containerWidth)
        } else {
            writeInt(0)
        }
        if (containerHeight != null) {
            writeInt(1)
            writeInt(containerHeight)
        } else {
            writeInt(0)
        }
        // The user goes through its own Parcelable implementation, and the reader restores it with
        // Post's class loader.
        writeParcelable(user,flags)
        // The BigInteger counters go through Java serialization, so large values keep their full
        // precision.
        writeSerializable(flatLikes)
        writeSerializable(flatDislikes)
        writeInt(page)
        writeInt(feedType)
        writeSerializable(factSNo)
        writeString(commentId)
        writeInt(flatTotalReposts)
        // The body properties come last, in the same order that the apply block in
        // createFromParcel reads them.
        writeString(postid)
        if (viewtype != null) {
            writeInt(1)
            writeInt(viewtype!!)
        } else {
            writeInt(0)
        }
        // The flag comes first, and the reader pulls the long only when the flag is nonzero,
        // otherwise leaving totalTimeStamp null.
        if (totalTimeStamp != null) {
            writeInt(1)
            writeLong(totalTimeStamp!!)
        } else {
            writeInt(0)
        }
    }

}
