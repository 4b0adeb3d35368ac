/*
 * Serializable response entry of a mock endpoint; name and id default to null.
 */
package tv.tou.android.datasources.remote.mock.models

import kotlinx.serialization.Serializable

@Serializable
data class MockEndpointResponseDto(
    var name: String? = null,
    var id: String? = null
)
