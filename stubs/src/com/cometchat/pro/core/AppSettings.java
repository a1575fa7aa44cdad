/*
 * Stand-in for the CometChat Pro SDK, written for this app: settings handed to CometChat.init.
 * The in-process chat service has no regions and tells every user's presence, so nothing here
 * changes what it does.
 */
package com.cometchat.pro.core;

public class AppSettings {
    private AppSettings() {
    }

    public static class AppSettingsBuilder {
        public AppSettingsBuilder subscribePresenceForAllUsers() {
            return this;
        }

        public AppSettingsBuilder setRegion(String region) {
            return this;
        }

        public AppSettings build() {
            return new AppSettings();
        }
    }
}
