/*
 * Serializable pair of a mailing list id and a status string.
 */
package tv.tou.android.domain.toutvapi.models

import kotlinx.serialization.Serializable

@Serializable
data class MailingListRequest (
    val mailingListId: String,
    val status: String,
)
