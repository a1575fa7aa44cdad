/*
 * Country entry with an id from JSON key countryid, plus a name.
 */
package com.prinono.fruitlabapp.model.editMyProfile

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("countryid")
    var countryid: String,
    var name: String
)
