/*
 * Gson-mapped filter option holding integers m and y plus two strings.
 */
package com.prinono.fruitlabapp.model.analytics

import com.google.gson.annotations.SerializedName

data class MonthYearsFilter(
    var m: Int,
    @SerializedName("todisplay")
    var todisplay: String,
    @SerializedName("val")
    var value: String,
    var y: Int
)
