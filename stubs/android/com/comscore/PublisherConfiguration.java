// Stand-in for comScore's publisher settings (see Analytics); only the members the app calls.
package com.comscore;

public final class PublisherConfiguration {
    private PublisherConfiguration() {
    }

    public static final class Builder {
        public Builder publisherId(String publisherId) {
            return this;
        }

        public Builder secureTransmission(boolean secureTransmission) {
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration();
        }
    }
}
