/*
 * Carries the list of sticker categories read from the stickers_categories key, which may be null.
 */
package com.prinono.fruitlabapp.model.comments

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class StickersCategoriesResponse(
    @SerializedName("stickers_categories")
    var stickersCategories: List<StickersCategory>?
) : ResponseModel()
