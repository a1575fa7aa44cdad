/*
 * Stand-in for the CometChat Pro SDK, written for this app: what every message, action and
 * receipt-bearing item shares. Two messages are equal when they have the same server id, so an
 * edited or deleted copy replaces the one a list holds.
 */
package com.cometchat.pro.models;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMessage implements Cloneable {
    private int id;
    private final String receiverUid;
    private final String receiverType;
    private final String category;
    private final String type;
    private User sender;
    private long sentAt;
    private long deliveredAt;
    private long readAt;
    private long deletedAt;
    private JSONObject metadata;

    /** receiverUid is a uid for receiverType "user" and a guid for "group". */
    protected BaseMessage(String receiverUid, String receiverType, String category, String type) {
        this.receiverUid = receiverUid;
        this.receiverType = receiverType;
        this.category = category;
        this.type = type;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getReceiverUid() { return receiverUid; }

    public String getReceiverType() { return receiverType; }

    /** "message", "action" or "custom". */
    public String getCategory() { return category; }

    /** For example "text" or "image". */
    public String getType() { return type; }

    public User getSender() { return sender; }

    public void setSender(User sender) { this.sender = sender; }

    /** Seconds since the epoch. */
    public long getSentAt() { return sentAt; }

    public void setSentAt(long sentAt) { this.sentAt = sentAt; }

    public long getDeliveredAt() { return deliveredAt; }

    public void setDeliveredAt(long deliveredAt) { this.deliveredAt = deliveredAt; }

    public long getReadAt() { return readAt; }

    public void setReadAt(long readAt) { this.readAt = readAt; }

    /** 0 while the message is not deleted. */
    public long getDeletedAt() { return deletedAt; }

    public void setDeletedAt(long deletedAt) { this.deletedAt = deletedAt; }

    public JSONObject getMetadata() { return metadata; }

    public void setMetadata(JSONObject metadata) { this.metadata = metadata; }

    /** A copy whose later changes leave this message as it is. */
    public BaseMessage copy() {
        try {
            BaseMessage copy = (BaseMessage) clone();
            if (metadata != null) copy.metadata = new JSONObject(metadata.toString());
            return copy;
        } catch (CloneNotSupportedException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return id != 0 && other instanceof BaseMessage && ((BaseMessage) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
