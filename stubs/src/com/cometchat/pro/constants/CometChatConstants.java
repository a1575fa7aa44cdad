/*
 * Stand-in for the CometChat Pro SDK, written for this app: the constants the app names.
 */
package com.cometchat.pro.constants;

public final class CometChatConstants {
    public static final String RECEIVER_TYPE_USER = "user";
    public static final String CONVERSATION_TYPE_USER = "user";
    public static final String MESSAGE_TYPE_IMAGE = "image";

    private CometChatConstants() {
    }
}
