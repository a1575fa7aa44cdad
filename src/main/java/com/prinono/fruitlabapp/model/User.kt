package com.prinono.fruitlabapp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user, from the login reply's "UserDetail"; saved as JSON by saveUser.
 */
@Parcelize
data class User(
    @SerializedName("userid")
    var userid: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("displayname")
    var displayName: String? = null,
    @SerializedName("userimage")
    var userImage: String? = null,
    @SerializedName("cutype")
    var cutype: Int? = null,
    @SerializedName("email")
    var email: String? = null
) : Parcelable
