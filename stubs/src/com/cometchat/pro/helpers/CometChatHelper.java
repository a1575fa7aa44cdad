/*
 * Stand-in for the CometChat Pro SDK, written for this app: turns a message into the conversation
 * it belongs to, and a chat push payload back into a message.
 */
package com.cometchat.pro.helpers;

import com.cometchat.pro.core.CometChat;
import com.cometchat.pro.models.Attachment;
import com.cometchat.pro.models.BaseMessage;
import com.cometchat.pro.models.Conversation;
import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.MediaMessage;
import com.cometchat.pro.models.TextMessage;
import com.cometchat.pro.models.User;

import org.json.JSONException;
import org.json.JSONObject;

public class CometChatHelper {

    /** The logged-in user's conversation that a message held by the chat service belongs to. */
    public static Conversation getConversationFromMessage(BaseMessage message) {
        return CometChat.conversationOf(message);
    }

    /**
     * Reads a chat push payload of this form:
     * {"id": 7, "category": "message", "type": "text", "receiverType": "user", "receiver": "bob",
     *  "sender": {"uid": "amy", "name": "Amy", "avatar": "https://..."}, "sentAt": 1700000000,
     *  "text": "hi", "url": "file:///...", "metadata": {...}}
     * "text" is read for type "text", "url" for the other types of category "message".
     */
    public static BaseMessage processMessage(JSONObject json) throws JSONException {
        String receiver = json.getString("receiver");
        String receiverType = json.getString("receiverType");
        String type = json.getString("type");
        BaseMessage message;
        if ("custom".equals(json.getString("category"))) {
            message = new CustomMessage(receiver, receiverType, type);
        } else if ("text".equals(type)) {
            message = new TextMessage(receiver, json.getString("text"), receiverType);
        } else {
            MediaMessage media = new MediaMessage(receiver, null, type, receiverType);
            media.setAttachment(new Attachment(json.getString("url")));
            message = media;
        }
        message.setId(json.getInt("id"));
        JSONObject from = json.getJSONObject("sender");
        User sender = new User(from.getString("uid"), from.optString("name"));
        sender.setAvatar(from.optString("avatar", null));
        message.setSender(sender);
        message.setSentAt(json.optLong("sentAt"));
        message.setMetadata(json.optJSONObject("metadata"));
        return message;
    }
}
