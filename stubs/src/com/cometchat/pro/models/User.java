/*
 * Stand-in for the CometChat Pro SDK, written for this app: a chat user as the in-process chat
 * service in com.cometchat.pro.core.CometChat hands it out. The block flags are seen from the
 * user who asked.
 */
package com.cometchat.pro.models;

import org.json.JSONObject;

public class User {
    private String uid;
    private String name;
    private String avatar;
    private String status;
    private JSONObject metadata;
    private boolean blockedByMe;
    private boolean hasBlockedMe;

    public User() {
    }

    public User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    /** "online" or "offline". */
    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public JSONObject getMetadata() { return metadata; }

    public void setMetadata(JSONObject metadata) { this.metadata = metadata; }

    public boolean isBlockedByMe() { return blockedByMe; }

    public void setBlockedByMe(boolean blockedByMe) { this.blockedByMe = blockedByMe; }

    public boolean isHasBlockedMe() { return hasBlockedMe; }

    public void setHasBlockedMe(boolean hasBlockedMe) { this.hasBlockedMe = hasBlockedMe; }

    @Override
    public String toString() {
        return "User{uid=" + uid + ", name=" + name + ", status=" + status + "}";
    }
}
