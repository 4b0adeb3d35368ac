/*
 * Maps a JSON object of optional strings to fields through kotlinx.serialization.
 */
package tv.tou.android.datasources.remote.appconfiguration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except ombudsmanUrl becomes null when its key is missing. ombudsmanUrl has no
 * default, so decoding fails without its key, though its value may be null. termsAndCondition
 * reads the key "termAndCondition".
 */
@Serializable
data class StaticUrlsDto(
    @SerialName("termAndCondition")
    val termsAndCondition: String? = null,
    val privacy: String? = null,
    val help: String? = null,
    val ombudsmanUrl: String?,
    val loginFacebookAccountTransferUrl: String? = null,
    val password: String? = null,
    val membershipCenter: String? = null,
    val subscriptionTerms: String? = null,
    val personalData: String? = null,
    val accessibility: String? = null,
    val accessibilityComments: String? = null
)
