// Stand-in for the MoPub ad SDK (written for this app): the layout of a static native ad.
package com.mopub.nativeads;

public class ViewBinder {
    final int layoutId;

    private ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * Each id is dropped here, whereas MoPub's ViewBinder stores it to bind that ad field.
         */
        public Builder titleId(int id) { return this; }

        public Builder textId(int id) { return this; }

        public Builder mainImageId(int id) { return this; }

        public Builder iconImageId(int id) { return this; }

        public Builder callToActionId(int id) { return this; }

        public Builder privacyInformationIconImageId(int id) { return this; }

        public Builder sponsoredTextId(int id) { return this; }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
