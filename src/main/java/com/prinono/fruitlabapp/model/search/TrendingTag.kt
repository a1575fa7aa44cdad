/*
 * Trending tag with a string count; its "0" default applies to Kotlin constructor calls, not Gson
 * parsing.
 */
package com.prinono.fruitlabapp.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrendingTag
(
        var tag: String,
        @SerializedName("tagid")
        var tagId:String,
        @SerializedName("Totalcount")
        var Totalcount:String="0"
):Serializable
