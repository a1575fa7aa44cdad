/*
 * Response extending ResponseModel whose JSON key myprofile holds a list of Myprofile entries.
 */
package com.prinono.fruitlabapp.model.editMyProfile

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class MyProfileResponse(
    @SerializedName("myprofile")
    var myProfiles: List<Myprofile>
) : ResponseModel()
