/*
 * Serializable set of application codes for on-demand, live and quickturn streams.
 */
package tv.tou.android.domain.video.model

import kotlinx.serialization.Serializable

@Serializable
data class StreamingConfiguration(
    val appCodeForVod: String,
    val appCodeForLive: String,
    val appCodeForQuickturn: String,
)
