/*
 * Stand-in for the CometChat Pro SDK, written for this app: pages through the users whose uid or
 * name contains a keyword, by name, leaving out the user who asks.
 */
package com.cometchat.pro.core;

import com.cometchat.pro.models.User;

import java.util.List;

public class UsersRequest {
    private final int limit;
    private final String keyword;
    private final boolean hideBlocked;
    private int offset;

    private UsersRequest(int limit, String keyword, boolean hideBlocked) {
        this.limit = limit;
        this.keyword = keyword;
        this.hideBlocked = hideBlocked;
    }

    /** The next page; an empty list once all were handed out. */
    public void fetchNext(CometChat.CallbackListener<List<User>> listener) {
        CometChat.call(listener, () -> {
            List<User> page = CometChat.page(CometChat.findUsers(CometChat.requireLogin(), keyword, hideBlocked), offset, limit);
            offset += page.size();
            return page;
        });
    }

    public static class UsersRequestBuilder {
        private int limit = 30;
        private String keyword;
        private boolean hideBlocked;

        public UsersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public UsersRequestBuilder setSearchKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        /** When true, users the asker has blocked are left out. */
        public UsersRequestBuilder hideBlockedUsers(boolean hideBlocked) {
            this.hideBlocked = hideBlocked;
            return this;
        }

        public UsersRequest build() {
            return new UsersRequest(limit, keyword, hideBlocked);
        }
    }
}
