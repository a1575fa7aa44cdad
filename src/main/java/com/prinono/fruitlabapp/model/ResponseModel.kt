package com.prinono.fruitlabapp.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every API reply: success is 1 or 0, "Message" the text shown to the user,
 * "message" a second text some replies carry (e.g. "Subscribed"), "ErrorCode" the server's code.
 */
open class ResponseModel {
    @SerializedName("success")
    var success: Int = 0

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("message")
    var message2: String? = null

    @SerializedName("ErrorCode")
    var errorCode: Int? = null
}
