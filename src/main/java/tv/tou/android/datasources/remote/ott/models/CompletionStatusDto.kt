/*
 * Holds completion and seek-position values; no field has a default, so decoding fails when any
 * key is missing.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class CompletionStatusDto(
    val completed: Boolean,
    val seekTimeInSeconds: Int,
    val seekTimePercentage: Float,
    val completionTimeSec: Int,
)
