// Stand-in for comScore's content metadata (see com.comscore.Analytics); only the members the app calls.
package com.comscore.streaming;

public final class ContentMetadata {
    private ContentMetadata() {
    }

    public static final class Builder {
        public Builder mediaType(int value) {
            return this;
        }

        public Builder uniqueId(String value) {
            return this;
        }

        public Builder length(long value) {
            return this;
        }

        public Builder dictionaryClassificationC3(String value) {
            return this;
        }

        public Builder dictionaryClassificationC4(String value) {
            return this;
        }

        public Builder dictionaryClassificationC6(String value) {
            return this;
        }

        public Builder stationTitle(String value) {
            return this;
        }

        public Builder stationCode(String value) {
            return this;
        }

        public Builder publisherName(String value) {
            return this;
        }

        public Builder programTitle(String value) {
            return this;
        }

        public Builder programId(String value) {
            return this;
        }

        public Builder episodeTitle(String value) {
            return this;
        }

        public Builder episodeId(String value) {
            return this;
        }

        public Builder episodeSeasonNumber(String value) {
            return this;
        }

        public Builder episodeNumber(String value) {
            return this;
        }

        public Builder genreName(String value) {
            return this;
        }

        public Builder classifyAsCompleteEpisode(boolean value) {
            return this;
        }

        public Builder dateOfTvAiring(int year, int month, int day) {
            return this;
        }

        public Builder dateOfDigitalAiring(int year, int month, int day) {
            return this;
        }

        public Builder timeOfTvAiring(int hours, int minutes) {
            return this;
        }

        public Builder timeOfDigitalAiring(int hours, int minutes) {
            return this;
        }

        public Builder deliveryMode(int value) {
            return this;
        }

        public Builder mediaFormat(int value) {
            return this;
        }

        public Builder distributionModel(int value) {
            return this;
        }

        public Builder totalSegments(int value) {
            return this;
        }

        public Builder clipUrl(String value) {
            return this;
        }

        /**
         * Each setter ignores its argument, so build() gives metadata that holds none of the
         * values, whereas comScore's builder keeps them for StreamingAnalytics to report.
         */
        public ContentMetadata build() {
            return new ContentMetadata();
        }
    }
}
