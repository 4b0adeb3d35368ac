/*
 * Serializable start, cancel and end dates, kept as nullable strings without any parsing.
 */
package tv.tou.android.domain.appconfiguration.models

import kotlinx.serialization.Serializable

@Serializable
data class RetentionNewUser(
    val startDate: String?,
    val cancelDate: String?,
    val endDate: String?
)
