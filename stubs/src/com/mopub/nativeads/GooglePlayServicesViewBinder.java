// Stand-in for the MoPub AdMob adapter (written for this app): the layout of an AdMob
// native ad.
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder {
    final int layoutId;

    private GooglePlayServicesViewBinder(Builder builder) {
        layoutId = builder.layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * These setters drop their ids, whereas the MoPub adapter keeps each one to find that ad
         * field's view in the layout.
         */
        public Builder titleId(int id) { return this; }

        public Builder textId(int id) { return this; }

        public Builder mediaLayoutId(int id) { return this; }

        public Builder iconImageId(int id) { return this; }

        public Builder callToActionId(int id) { return this; }

        public Builder privacyInformationIconImageId(int id) { return this; }

        public Builder sponsoredTextId(int id) { return this; }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(this);
        }
    }
}
