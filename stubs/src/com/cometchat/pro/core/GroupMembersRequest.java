/*
 * Stand-in for the CometChat Pro SDK, written for this app: pages through a group's members in
 * the order they joined.
 */
package com.cometchat.pro.core;

import com.cometchat.pro.models.GroupMember;

import java.util.List;

public class GroupMembersRequest {
    private final String guid;
    private final int limit;
    private int offset;

    private GroupMembersRequest(String guid, int limit) {
        this.guid = guid;
        this.limit = limit;
    }

    /** The next page; an empty list once all were handed out. */
    public void fetchNext(CometChat.CallbackListener<List<GroupMember>> listener) {
        CometChat.call(listener, () -> {
            List<GroupMember> page = CometChat.page(CometChat.groupMembers(guid, CometChat.requireLogin()), offset, limit);
            offset += page.size();
            return page;
        });
    }

    public static class GroupMembersRequestBuilder {
        private final String guid;
        private int limit = 30;

        public GroupMembersRequestBuilder(String guid) {
            this.guid = guid;
        }

        public GroupMembersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public GroupMembersRequest build() {
            return new GroupMembersRequest(guid, limit);
        }
    }
}
