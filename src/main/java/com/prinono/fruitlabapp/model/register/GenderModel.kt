/*
 * Gson-mapped gender entry; absent JSON keys leave its fields as empty strings.
 */
package com.prinono.fruitlabapp.model.register

import com.google.gson.annotations.SerializedName

class GenderModel {
    @SerializedName("genderid")
    var genderId: String = ""

    @SerializedName("gender")
    var gender: String = ""
}
