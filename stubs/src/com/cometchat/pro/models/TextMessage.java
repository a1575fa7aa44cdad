/*
 * Stand-in for the CometChat Pro SDK, written for this app: a text message.
 */
package com.cometchat.pro.models;

public class TextMessage extends BaseMessage {
    private String text;

    public TextMessage(String receiverId, String text, String receiverType) {
        super(receiverId, receiverType, "message", "text");
        this.text = text;
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
