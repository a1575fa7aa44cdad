package com.prinono.fruitlabapp.model.comments

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.juice.Sticker
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-stickers-v2: the stickers of one category.
 */
data class StickersResponse(
    @SerializedName("stickers")
    val stickers: List<Sticker>?
) : ResponseModel()
