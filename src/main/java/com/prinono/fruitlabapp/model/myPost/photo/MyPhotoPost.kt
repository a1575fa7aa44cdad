package com.prinono.fruitlabapp.model.myPost.photo

import com.google.gson.annotations.SerializedName

/**
 * One of the user's photo or fact posts, in the my-posts and add-to-playlist lists.
 */
data class MyPhotoPost(
    @SerializedName("messageboardid") val messageBoardId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") var message: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("uploaded") val uploaded: String?,
    @SerializedName("comments") val comments: String?,
    @SerializedName("flat_noofviews") val flatNoOfViews: String?,
    @SerializedName("flat_pips_earned") val flatPipsEarned: String?,
    @SerializedName("is_repost") val isRepost: Int?,
    var isSelected: Boolean? = false
)
