/*
 * Serializable collection pairing info with entries; absent fields decode to null.
 */
package tv.tou.android.datasources.remote.mock.models

import kotlinx.serialization.Serializable

@Serializable
data class MockCollectionDto(
    var info: MockInfoDto? = null,
    var item: List<MockApiItemDto>? = null
)
