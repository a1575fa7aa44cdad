/*
 * Stand-in for the CometChat Pro SDK, written for this app: an error from the chat service, with
 * a code such as "ERR_UID_NOT_FOUND" that callers test.
 */
package com.cometchat.pro.exceptions;

public class CometChatException extends Exception {
    private final String code;

    public CometChatException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() { return code; }

    @Override
    public String toString() {
        return "CometChatException{code=" + code + ", message=" + getMessage() + "}";
    }
}
