/*
 * Gson model of one sticker from the server, with display ordering and an optional category.
 */
package com.prinono.fruitlabapp.model.juice

import com.google.gson.annotations.SerializedName

class Sticker {
    @SerializedName("sticker_id")
    var stickerId: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("displayorder")
    var displayOrder: Int = 0

    /**
     * Unlike the other fields, this is nullable and stays null when the case-sensitive "Category"
     * key is absent.
     */
    @SerializedName("Category")
    var category: String? = null
}
