/*
 * Stand-in for the CometChat Pro SDK, written for this app: a member of a group, as listed by
 * GroupMembersRequest.
 */
package com.cometchat.pro.models;

public class GroupMember extends User {
}
