/*
 * Gender entry with an id from JSON key genderid, plus a name.
 */
package com.prinono.fruitlabapp.model.editMyProfile

import com.google.gson.annotations.SerializedName

data class Gender(
    @SerializedName("genderid")
    var genderId: String,
    var name: String
)
