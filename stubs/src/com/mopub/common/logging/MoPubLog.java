// Stand-in for the MoPub ad SDK (written for this app): log levels.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel { DEBUG }
}
