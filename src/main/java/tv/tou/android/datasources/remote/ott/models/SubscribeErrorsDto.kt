/*
 * Holds decoded subscribe errors, and a missing errors field decodes to null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeErrorsDto(
    val errors: List<SubscribeErrorDto>?=null
)
