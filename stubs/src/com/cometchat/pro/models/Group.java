/*
 * Stand-in for the CometChat Pro SDK, written for this app: a chat group. isJoined is seen from
 * the user who asked.
 */
package com.cometchat.pro.models;

public class Group {
    private final String guid;
    private final String name;
    private final String groupType;
    private final String password;
    private boolean joined;

    /** groupType is "public", "password" or "private"; password is only read for "password". */
    public Group(String guid, String name, String groupType, String password) {
        this.guid = guid;
        this.name = name;
        this.groupType = groupType;
        this.password = password;
    }

    public String getGuid() { return guid; }

    public String getName() { return name; }

    public String getGroupType() { return groupType; }

    public String getPassword() { return password; }

    public boolean isJoined() { return joined; }

    public void setJoined(boolean joined) { this.joined = joined; }
}
