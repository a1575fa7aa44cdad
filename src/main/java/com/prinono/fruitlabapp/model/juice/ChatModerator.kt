/*
 * Gson model of one chat moderator entry.
 */
package com.prinono.fruitlabapp.model.juice

import com.google.gson.annotations.SerializedName

class ChatModerator {
    @SerializedName("cutype")
    var cuType: Int = 0

    @SerializedName("userid")
    var userId: String = ""

    /**
     * Gson matches the capitalised key exactly, so a lowercase "type" key leaves this empty.
     */
    @SerializedName("Type")

    var type: String = ""
}
