/*
 * Serializable named entry grouping endpoint items, with every field defaulting to null.
 */
package tv.tou.android.datasources.remote.mock.models

import kotlinx.serialization.Serializable

@Serializable
data class MockApiItemDto(
    var name: String? = null,
    var id: String? = null,
    var item: List<MockEndpointItemDto>? = null
)
