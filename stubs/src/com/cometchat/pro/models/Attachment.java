/*
 * Stand-in for the CometChat Pro SDK, written for this app: where a media message's file is
 * stored (a file:// URL that image loaders can open).
 */
package com.cometchat.pro.models;

public class Attachment {
    private final String fileUrl;

    public Attachment(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() { return fileUrl; }
}
