// Stand-in for comScore's ad metadata (see com.comscore.Analytics); only the members the app calls.
package com.comscore.streaming;

public final class AdvertisementMetadata {
    private AdvertisementMetadata() {
    }

    public static final class Builder {
        public Builder mediaType(int mediaType) {
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            return this;
        }

        public Builder length(long lengthMillis) {
            return this;
        }

        public Builder relatedContentMetadata(ContentMetadata metadata) {
            return this;
        }

        /**
         * Every setter ignores its value, so the built metadata holds none of it.
         */
        public AdvertisementMetadata build() {
            return new AdvertisementMetadata();
        }
    }
}
