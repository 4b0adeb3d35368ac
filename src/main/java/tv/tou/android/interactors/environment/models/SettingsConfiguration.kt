package tv.tou.android.interactors.environment.models

/**
 * Static configuration used by settings
 */
data class SettingsConfiguration(
    val termsAndConditionsUrl: String,
    val faqUrl: String,
    val privacyUrl: String?,
    val helpUrl: String?,
    val passwordUrl: String?,
    val membershipCenterUrl: String?,
    val subscriptionTermsUrl: String?,
    val personalDataUrl: String?,
    val accessibilityUrl: String?,
    val accessibilityCommentsUrl: String?
)
