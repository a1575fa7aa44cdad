/*
 * Pairs a tag's name with its "tagid" and can be Java-serialized.
 */
package com.prinono.fruitlabapp.model.upload.editVideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AutoSuggestTag(
    var name : String,
    @SerializedName("tagid") var tagId : String
) : Serializable
