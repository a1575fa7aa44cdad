/*
 * Gson-mapped country entry; any key missing from the JSON leaves its field as an empty string.
 */
package com.prinono.fruitlabapp.model.register

import com.google.gson.annotations.SerializedName

class CountryModel {
    @SerializedName("countryid")
    var countryId: String = ""

    @SerializedName("countrycode")
    var countryCode: String = ""

    @SerializedName("country")
    var country: String = ""
}
