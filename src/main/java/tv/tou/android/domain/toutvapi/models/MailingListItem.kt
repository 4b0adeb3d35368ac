/*
 * Serializable record pairing a mailing list id with its subscription flag.
 */
package tv.tou.android.domain.toutvapi.models

import kotlinx.serialization.Serializable

@Serializable
data class MailingListItem (
    val id: String,
    val isSubscribed: Boolean,
)
