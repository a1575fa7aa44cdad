/*
 * Stand-in for the CometChat Pro SDK, written for this app: a message carrying a file. The file
 * is read when the message is sent; afterwards the attachment says where the stored copy is.
 */
package com.cometchat.pro.models;

import java.io.File;

public class MediaMessage extends BaseMessage {
    private final File file;
    private Attachment attachment;

    /** type is for example "image", "video" or "file". */
    public MediaMessage(String receiverId, File file, String type, String receiverType) {
        super(receiverId, receiverType, "message", type);
        this.file = file;
    }

    public File getFile() { return file; }

    public Attachment getAttachment() { return attachment; }

    public void setAttachment(Attachment attachment) { this.attachment = attachment; }
}
