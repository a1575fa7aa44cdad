/*
 * Stand-in for the CometChat Pro SDK, written for this app: pages through the conversations of
 * the user who asks, the one with the latest message first.
 */
package com.cometchat.pro.core;

import com.cometchat.pro.models.Conversation;

import java.util.List;

public class ConversationsRequest {
    private final String type;
    private static final int LIMIT = 30;
    private int offset;

    private ConversationsRequest(String type) {
        this.type = type;
    }

    /** The next page; an empty list once all were handed out. */
    public void fetchNext(CometChat.CallbackListener<List<Conversation>> listener) {
        CometChat.call(listener, () -> {
            List<Conversation> page = CometChat.page(CometChat.conversations(CometChat.requireLogin(), type), offset, LIMIT);
            offset += page.size();
            return page;
        });
    }

    public static class ConversationsRequestBuilder {
        private String type;

        /** "user" or "group"; both when not set. */
        public ConversationsRequestBuilder setConversationType(String type) {
            this.type = type;
            return this;
        }

        public ConversationsRequest build() {
            return new ConversationsRequest(type);
        }
    }
}
