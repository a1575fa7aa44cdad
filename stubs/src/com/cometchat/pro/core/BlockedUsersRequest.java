/*
 * Stand-in for the CometChat Pro SDK, written for this app: pages through the users that the
 * user who asks has blocked.
 */
package com.cometchat.pro.core;

import com.cometchat.pro.models.User;

import java.util.List;

public class BlockedUsersRequest {
    private static final int LIMIT = 30;
    private int offset;

    /** The next page; an empty list once all were handed out. */
    public void fetchNext(CometChat.CallbackListener<List<User>> listener) {
        CometChat.call(listener, () -> {
            List<User> page = CometChat.page(CometChat.blockedUsers(CometChat.requireLogin()), offset, LIMIT);
            offset += page.size();
            return page;
        });
    }

    public static class BlockedUsersRequestBuilder {
        public BlockedUsersRequest build() {
            return new BlockedUsersRequest();
        }
    }
}
