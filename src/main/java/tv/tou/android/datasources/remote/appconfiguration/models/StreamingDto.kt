/*
 * Holds nullable app codes for VOD, live and quickturn streaming, decoded from app configuration.
 */
package tv.tou.android.datasources.remote.appconfiguration.models

import kotlinx.serialization.Serializable

@Serializable
data class StreamingDto(
    val appCodeForVod: String?,
    val appCodeForLive: String?,
    val appCodeForQuickturn: String?
)
