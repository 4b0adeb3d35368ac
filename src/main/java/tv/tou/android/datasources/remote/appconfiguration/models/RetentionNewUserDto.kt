/*
 * Serializable holder for three optional date strings, each defaulting to null when missing from
 * input.
 */
package tv.tou.android.datasources.remote.appconfiguration.models

import kotlinx.serialization.Serializable

@Serializable
data class RetentionNewUserDto(
    val startDate: String? = null,
    val cancelDate: String? = null,
    val endDate: String? = null,
)
