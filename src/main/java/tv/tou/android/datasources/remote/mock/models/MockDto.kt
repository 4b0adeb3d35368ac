/*
 * Serializable root holding the collection, whose items each hold endpoint items.
 */
package tv.tou.android.datasources.remote.mock.models

import kotlinx.serialization.Serializable

@Serializable
data class MockDto(
    var collection: MockCollectionDto? = null
)
