// Stand-in for the AWS Android SDK (written for this app): a region.
package com.amazonaws.regions;

public final class Region {
    private final Regions name;

    private Region(Regions name) {
        this.name = name;
    }

    public static Region getRegion(Regions region) {
        return new Region(region);
    }
}
