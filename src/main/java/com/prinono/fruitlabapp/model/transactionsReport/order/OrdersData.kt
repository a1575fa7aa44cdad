/*
 * Holds one order row of a transactions report as read by Gson; pips and ref have no
 * @SerializedName, so their own names are the JSON keys.
 */
package com.prinono.fruitlabapp.model.transactionsReport.order

import com.google.gson.annotations.SerializedName

data class OrdersData(

    @SerializedName("datetime")
    var dateTime: String,

    @SerializedName("gbpamount")
    var gbpAmount: String,

    @SerializedName("hostname")
    var hostName: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("orderstatus")
    var orderStatus: String,

    var pips: String,

    var ref: String
)
