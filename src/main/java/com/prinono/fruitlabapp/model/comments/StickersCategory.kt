package com.prinono.fruitlabapp.model.comments

import com.google.gson.annotations.SerializedName

/**
 * A sticker category tab; its id is sent back to get-stickers-v2.
 */
data class StickersCategory(
    @SerializedName("categoryid")
    val categoryId: String?,
    @SerializedName("name")
    val name: String?
)
