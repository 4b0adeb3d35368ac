/*
 * Holds five zero-argument functions that return a nullable Long or Int, so current values are
 * read on demand.
 */
package media.timeline

import kotlin.jvm.functions.Function0

data class CurrentMediaCallback(
    val getPositionInMs: Function0<Long?>,
    val getDurationInMs: Function0<Long?>,
    val getWindowDurationInMs: Function0<Long?>,
    val getLiveOffsetInMs: Function0<Long?>,
    val getSegmentCount: Function0<Int?>,
)
