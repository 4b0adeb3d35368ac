/*
 * Holds mutable playback metrics with hand-written value equality, hashing and string form. All
 * four fields are var and feed hashCode, so an instance's hash changes whenever any field is
 * reassigned.
 */
package com.syvetro.fx.analytics.models.media

class PlaybackQuality(
    var bitRateInBps: Long = 0,
    var frameRateInFps: Double = 0.0,
    var droppedFrameCount: Long = 0,
    var startupTimeInMs: Double = 0.0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackQuality) return false

        if (bitRateInBps != other.bitRateInBps) return false
        // compareTo is used rather than == so that NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode.
        if (frameRateInFps.compareTo(other.frameRateInFps) != 0) return false
        if (droppedFrameCount != other.droppedFrameCount) return false
        if (startupTimeInMs.compareTo(other.startupTimeInMs) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bitRateInBps.hashCode()
        result = 31 * result + frameRateInFps.hashCode()
        result = 31 * result + droppedFrameCount.hashCode()
        result = 31 * result + startupTimeInMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaybackQuality(" +
            "bitRateInBps=$bitRateInBps, " +
            "frameRateInFps=$frameRateInFps, " +
            "droppedFrameCount=$droppedFrameCount, " +
            "startupTimeInMs=$startupTimeInMs" +
            ")"
    }
}
