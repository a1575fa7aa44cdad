/*
 * Gson model of one group chat, filled from the JSON keys named on each field.
 */
package com.prinono.fruitlabapp.model.juice

import com.google.gson.annotations.SerializedName

class GroupChat {

    @SerializedName("groupid")
    var groupId: String = ""

    @SerializedName("displayorder")
    var displayorder: Int =0
        /**
         * The private setter keeps callers read-only, but Gson still fills the field by
         * reflection.
         */
        private set

    @SerializedName("classname")
    val classname: String = ""

    @SerializedName("iconurl_absolute")
    val  iconUrlAbsolute: String = ""

    @SerializedName("name")
    var grpName: String = ""

    @SerializedName("type")
    var type: String = ""

    /**
     * With no annotation, Gson maps this by its own field name; it is nullable but starts at -1
     * rather than null.
     */
    var unReadMessageCount: Int? = -1
}
