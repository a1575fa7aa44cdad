/*
 * Stand-in for the CometChat Pro SDK, written for this app: one conversation of the user who
 * asked, with a User (type "user") or a Group (type "group").
 */
package com.cometchat.pro.models;

public class Conversation {
    private final String conversationId;
    private final String conversationType;
    private final Object conversationWith;
    private final BaseMessage lastMessage;
    private int unreadMessageCount;
    private final long updatedAt;

    public Conversation(String conversationId, String conversationType, Object conversationWith,
                        BaseMessage lastMessage, int unreadMessageCount, long updatedAt) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.conversationWith = conversationWith;
        this.lastMessage = lastMessage;
        this.unreadMessageCount = unreadMessageCount;
        this.updatedAt = updatedAt;
    }

    public String getConversationId() { return conversationId; }

    public String getConversationType() { return conversationType; }

    public Object getConversationWith() { return conversationWith; }

    public BaseMessage getLastMessage() { return lastMessage; }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }

    /** Seconds, the sentAt of the last message. */
    public long getUpdatedAt() { return updatedAt; }
}
