/*
 * Stand-in for the CometChat Pro SDK, written for this app: pages backwards through the messages
 * of one conversation (with a user, or in a group). Each page is oldest first; deleted messages
 * are included with their deletedAt.
 */
package com.cometchat.pro.core;

import com.cometchat.pro.models.BaseMessage;

import java.util.List;

public class MessagesRequest {
    private final String uid;
    private final String guid;
    private final List<String> categories;
    private final int limit;
    private int before = Integer.MAX_VALUE;

    private MessagesRequest(String uid, String guid, List<String> categories, int limit) {
        this.uid = uid;
        this.guid = guid;
        this.categories = categories;
        this.limit = limit;
    }

    /** The next older page; an empty list once the start of the history is reached. */
    public void fetchPrevious(CometChat.CallbackListener<List<BaseMessage>> listener) {
        CometChat.call(listener, () -> {
            List<BaseMessage> all = CometChat.history(CometChat.requireLogin(), uid, guid, categories);
            int end = 0;
            while (end < all.size() && all.get(end).getId() < before) end++;
            List<BaseMessage> page = CometChat.page(all, Math.max(0, end - limit), Math.min(end, limit));
            if (!page.isEmpty()) before = page.get(0).getId();
            return page;
        });
    }

    public static class MessagesRequestBuilder {
        private String uid;
        private String guid;
        private List<String> categories;
        private int limit = 30;

        public MessagesRequestBuilder setUID(String uid) {
            this.uid = uid;
            return this;
        }

        public MessagesRequestBuilder setGUID(String guid) {
            this.guid = guid;
            return this;
        }

        /** Only messages of these categories ("message", "action", "custom"); all when not set. */
        public MessagesRequestBuilder setCategories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public MessagesRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public MessagesRequest build() {
            return new MessagesRequest(uid, guid, categories, limit);
        }
    }
}
