// Stand-in for comScore's streaming measurement (see com.comscore.Analytics): it takes the player's
// notifications and sends nothing; only the members the app calls.
package com.comscore.streaming;

public final class StreamingAnalytics {
    public void setImplementationId(String id) {
    }

    public void setProjectId(String id) {
    }

    public void setMediaPlayerName(String name) {
    }

    public void setMediaPlayerVersion(String version) {
    }

    public void createPlaybackSession() {
    }

    public void setMetadata(ContentMetadata metadata) {
    }

    public void setMetadata(AdvertisementMetadata metadata) {
    }

    public void startFromPosition(long positionMillis) {
    }

    public void notifyPlay() {
    }

    public void notifyPause() {
    }

    public void notifyEnd() {
    }

    public void notifyBufferStart() {
    }

    public void notifyBufferStop() {
    }

    public void notifySeekStart() {
    }
}
