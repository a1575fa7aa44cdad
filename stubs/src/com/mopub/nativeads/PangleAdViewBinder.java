// Stand-in for the MoPub Pangle adapter (written for this app): the layout of a Pangle
// native ad (the method names are the adapter's own).
package com.mopub.nativeads;

public class PangleAdViewBinder {
    final int layoutId;

    private PangleAdViewBinder(Builder builder) {
        layoutId = builder.layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) { return this; }

        public Builder decriptionTextId(int id) { return this; }

        public Builder iconImageId(int id) { return this; }

        public Builder callToActionId(int id) { return this; }

        public Builder mediaViewIdId(int id) { return this; }

        public PangleAdViewBinder build() {
            return new PangleAdViewBinder(this);
        }
    }
}
