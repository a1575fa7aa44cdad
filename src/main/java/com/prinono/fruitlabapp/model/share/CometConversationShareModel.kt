/*
 * A mutable holder that pairs a CometChat Conversation with an isShared flag, which starts false.
 */
package com.prinono.fruitlabapp.model.share

import com.cometchat.pro.models.Conversation

class CometConversationShareModel {
    var conversation: Conversation? = null
    var isShared: Boolean = false
}
