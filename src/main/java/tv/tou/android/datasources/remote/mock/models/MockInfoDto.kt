/*
 * Serializable info block whose postmanId comes from the "_postman_id" key; all fields default to
 * null.
 */
package tv.tou.android.datasources.remote.mock.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MockInfoDto(
    @SerialName(value = "_postman_id")
    var postmanId: String? = null,
    var name: String? = null,
    var schema: String? = null
)
