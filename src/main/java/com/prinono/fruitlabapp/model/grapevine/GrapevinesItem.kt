/*
 * Describes one grapevine entry as Gson reads it from JSON, and lets it be put in a Bundle or
 * Intent through the Parcelable code that Parcelize generates. Every property is nullable and
 * defaults to null, so a key missing from the JSON leaves that value null.
 */
package com.prinono.fruitlabapp.model.grapevine

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The field: target puts each SerializedName on the backing field, where Gson reads it; without it
 * the annotation lands on the constructor parameter and that key is ignored.
 */
@Parcelize
data class GrapevinesItem(

    @field:SerializedName("short_description")
    val shortDescription: String? = null,

    @field:SerializedName("thumbnail")
    val thumbnail: String? = null,

    @field:SerializedName("grapevineid")
    val grapevineid: String? = null,

    @field:SerializedName("published")
    val published: String? = null,

    @field:SerializedName("displayorder")
    val displayorder: Int? = null,

    @field:SerializedName("postid")
    val postid: String? = null,

    @field:SerializedName("cutype_name")
    val cutypeName: String? = null,

    @field:SerializedName("prize")
    val prize: String? = null,

    @field:SerializedName("entriesby")
    val entriesby: String? = null,

    @field:SerializedName("userimage")
    val userimage: String? = null,

    @field:SerializedName("displayname")
    val displayname: String? = null,

    @field:SerializedName("posttype")
    val posttype: Int? = null,

    @field:SerializedName("tag")
    val tag: String? = null,

    @field:SerializedName("cutype")
    val cutype: Int? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("activestatus")
    val activestatus: String? = null,

    @field:SerializedName("userid")
    val userid: String? = null,

    @field:SerializedName("vidoepreviewlink")
    val videoPreviewLink: String? = null,

    @field:SerializedName("duration")
    val duration: String? = null

) : Parcelable
