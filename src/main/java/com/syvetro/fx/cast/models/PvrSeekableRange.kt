/*
 * Models a live stream's seekable window in milliseconds, built from the cast media client, and
 * checks window length and seek margins; equality uses both bounds.
 */
package com.syvetro.fx.cast.models

import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Range of seekable times
 */
class PvrSeekableRange(val startTimeMs: Long, val endTimeMs: Long) {

    val durationMs = endTimeMs - startTimeMs

    /**
     * Seekable only when the window spans at least 120000 ms; a window of 0..90000 gives false.
     */
    fun isSeekable() = durationMs >= 2 * 60 * 1000 // minimum of 2 minutes to be seekable

    /**
     * Needs a 10000 ms margin past the start: with start 0, position 9999 returns false.
     */
    fun canSeekBackward(positionMs: Long) = positionMs >= startTimeMs + 10000L

    fun canSeekForward(positionMs: Long) = positionMs <= endTimeMs - 10000L

    companion object {

        /**
         * Returns null for non-live streams, so only live content yields a range.
         */
        fun fromRemoteMediaClient(remoteMediaClient: RemoteMediaClient): PvrSeekableRange? =
            if (remoteMediaClient.isLiveStream) {
                PvrSeekableRange(remoteMediaClient.approximateLiveSeekableRangeStart, remoteMediaClient.approximateLiveSeekableRangeEnd)
            } else {
                null
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PvrSeekableRange) return false

        if (startTimeMs != other.startTimeMs) return false
        return endTimeMs == other.endTimeMs
    }

    override fun hashCode(): Int =
        31 * startTimeMs.hashCode() + endTimeMs.hashCode()


    override fun toString(): String = "PvrSeekableRange(startTimeMs=$startTimeMs, endTimeMs=$endTimeMs)"
}
