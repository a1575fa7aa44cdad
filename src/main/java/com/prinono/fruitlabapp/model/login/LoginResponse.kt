/*
 * Extends ResponseModel with login fields that Gson fills from the annotated JSON keys, such as
 * Token and UserDetail.
 */
package com.prinono.fruitlabapp.model.login

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.User
import com.google.gson.annotations.SerializedName

class LoginResponse : ResponseModel() {

    @SerializedName("Token")
    var token: String = ""

    @SerializedName("userid")
    var userId: String = ""


    @SerializedName("UserDetail")
    var  user:  User? = null

    /**
     * Stays null when the response has no Appstore key.
     */
    @SerializedName("Appstore")
    var  appStore:  ArrayList<AppStore>? = null

}
