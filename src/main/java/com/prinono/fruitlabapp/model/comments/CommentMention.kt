/*
 * Describes one mention inside a comment, as Gson reads it from JSON.
 */
package com.prinono.fruitlabapp.model.comments

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only id is declared non-null; text is read from the mtext key.
 */
data class CommentMention (
    @SerializedName("mtext")
    var text: String?,
    @SerializedName("id")
    var id: String,
    @SerializedName("type")
    var type: String?) : Serializable
