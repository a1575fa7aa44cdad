/*
 * Holds one donated-pips row of a transactions report as read by Gson; amounts, pips and the
 * receiver's user id all stay Strings, and every field names its JSON key.
 */
package com.prinono.fruitlabapp.model.transactionsReport.pipsDonated

import com.google.gson.annotations.SerializedName

data class PipsDonatedData(

    @SerializedName("datetime")
    var datetime: String,

    @SerializedName("displayname")
    var displayName: String,

    @SerializedName("gbpamount")
    var gbpAmount: String,

    @SerializedName("lastname")
    var lastName: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("pips")
    var pips: String,

    @SerializedName("ref")
    var ref: String,

    @SerializedName("userid_receiver")
    var useridReceiver: String

)
