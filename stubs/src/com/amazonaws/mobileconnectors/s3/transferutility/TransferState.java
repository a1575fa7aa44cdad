// Stand-in for the AWS Android SDK (written for this app): states a transfer goes through.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    IN_PROGRESS, COMPLETED, FAILED
}
