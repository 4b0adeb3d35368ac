/*
 * Serializable mock endpoint entry; name, id and nested responses default to null when absent.
 */
package tv.tou.android.datasources.remote.mock.models

import kotlinx.serialization.Serializable

@Serializable
data class MockEndpointItemDto(
    var name: String? = null,
    var id: String? = null,
    var response: List<MockEndpointResponseDto>? = null
)
