/*
 * Holds mutable playback quality values, null until set, plus millisecond and second converters.
 */
package com.syvetro.fx.analytics.models.media

fun Long.millisToSeconds(): Double = this / 1000.0
/**
 * Truncates toward zero, so 1.2349 seconds gives 1234 ms.
 */
fun Double.secondsToMillis(): Long = (this * 1000).toLong()

class MediaQos {
    var playbackRatio: Double? = null
    var startPosition: Long? = null
    var bufferDuration: Long? = null
    var seekPosition: Long? = null
    var dropCount: Int? = null
    var playbackQuality: PlaybackQuality = PlaybackQuality()
}
