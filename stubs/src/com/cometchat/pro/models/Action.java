/*
 * Stand-in for the CometChat Pro SDK, written for this app: an entry the chat service writes into
 * a group's history when a member joins or is banned.
 */
package com.cometchat.pro.models;

public class Action extends BaseMessage {
    private final String action;

    /** action is "joined" or "banned". */
    public Action(String guid, String action) {
        super(guid, "group", "action", "groupMember");
        this.action = action;
    }

    public String getAction() { return action; }
}
