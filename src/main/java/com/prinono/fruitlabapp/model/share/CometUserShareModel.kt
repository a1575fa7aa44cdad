/*
 * Pairs a CometChat User, held in the field named conversation, with an isShared flag that starts
 * false.
 */
package com.prinono.fruitlabapp.model.share

import com.cometchat.pro.models.User

class CometUserShareModel {
    var conversation: User? = null
    var isShared: Boolean = false
}
