// Stand-in for the AWS Android SDK (written for this app): the region names the app uses.
package com.amazonaws.regions;

public enum Regions {
    EU_WEST_2
}
