/*
 * Holds one user's editable profile as Gson maps it to and from JSON, with each @SerializedName
 * annotation binding a snake_case or lowercase key to a camelCase property; every property is a
 * var, so the object can be edited in place and serialized back.
 */
package com.prinono.fruitlabapp.model.editMyProfile

import com.google.gson.annotations.SerializedName

data class ProfileInfo(

    @SerializedName("countryid")
    var countryId: String,

    @SerializedName("currencyid")
    var currencyId: String,

    @SerializedName("displayname")
    var displayName: String,

    var dob: String,
    var email: String,

    @SerializedName("first_name")
    var firstName: String,

    @SerializedName("genderid")
    var genderId: String,

    @SerializedName("last_name")
    var lastName: String,

    @SerializedName("send_marketing_communication")
    var sendMarketingCommunication: Int,

    @SerializedName("userid")
    var userId: String,

    @SerializedName("userimage")
    var userImage: String,

    @SerializedName("cutype_name")
    var cutypeName: String,

    @SerializedName("cutype")
    var cuType: Int,

    @SerializedName("biography")
    var biography: String,

    @SerializedName("biostatus")
    var biostatus: String,

    @SerializedName("profile_bg_img")
    var profileBgImg: String,
)
