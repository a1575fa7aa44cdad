/*
 * Stand-in for the CometChat Pro SDK, written for this app: tells a sender that a message reached
 * (receiptType "delivered") or was read by (receiptType "read") its receiver, the receipt's sender.
 */
package com.cometchat.pro.models;

public class MessageReceipt {
    private final int messageId;
    private final User sender;
    private final String receiverId;
    private final String receiverType;
    private final String receiptType;
    private final long deliveredAt;
    private final long readAt;

    public MessageReceipt(int messageId, User sender, String receiverId, String receiverType,
                          String receiptType, long deliveredAt, long readAt) {
        this.messageId = messageId;
        this.sender = sender;
        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.receiptType = receiptType;
        this.deliveredAt = deliveredAt;
        this.readAt = readAt;
    }

    public int getMessageId() { return messageId; }

    public User getSender() { return sender; }

    public String getReceiverId() { return receiverId; }

    public String getReceivertype() { return receiverType; }

    public String getReceiptType() { return receiptType; }

    public long getDeliveredAt() { return deliveredAt; }

    public long getReadAt() { return readAt; }
}
