/*
 * Serializable Facebook login flags; an absent key decodes as false, while an explicit null stays
 * null.
 */
package tv.tou.android.domain.appconfiguration.models.featureflag

import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginFeatureFlag(
    val isLoginFacebookDisabled: Boolean? = false,
    val isLoginFacebookRemoved: Boolean? = false,
)
