// Stand-in for the AWS Android SDK (written for this app): follows one transfer; events go to the
// listener set when they are delivered, so one set right after upload() gets them all.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    volatile TransferListener listener;

    TransferObserver(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }
}
