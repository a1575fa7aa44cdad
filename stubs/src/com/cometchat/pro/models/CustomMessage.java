/*
 * Stand-in for the CometChat Pro SDK, written for this app: a message of the "custom" category.
 */
package com.cometchat.pro.models;

public class CustomMessage extends BaseMessage {
    public CustomMessage(String receiverId, String receiverType, String customType) {
        super(receiverId, receiverType, "custom", customType);
    }
}
