/*
 * Defines the closed set of feature flag keys, each a singleton object that carries its raw string
 * key. The Keep annotations stop code shrinking from removing or renaming the class and its
 * objects.
 */
package ott.android.component.featureflag

@androidx.annotation.Keep
sealed class FeatureFlagKey(val key: String) {
    @androidx.annotation.Keep
    object KIDS_SECTION_ENABLED : FeatureFlagKey("kids_section_enabled")

    @androidx.annotation.Keep
    object ADSV4_LIVE : FeatureFlagKey("android_adsv4_live_enabled")
    @androidx.annotation.Keep
    object ADSV4_LIVEEVENT : FeatureFlagKey("android_adsv4_liveevent_enabled")
    @androidx.annotation.Keep
    object ADSV4 : FeatureFlagKey("android_adsv4_enabled")

    @androidx.annotation.Keep
    object OVERRIDE_MANIFEST_VERSION : FeatureFlagKey("override_manifest_version")

    @androidx.annotation.Keep
    object SETTINGS_ENDPOINT_DATA_VERSION : FeatureFlagKey("settings_endpoint_data_version")

    @androidx.annotation.Keep
    object IS_LOGIN_FACEBOOK_DISABLED : FeatureFlagKey("is_login_facebook_disabled")

    /**
     * The key string ends in an _enabled suffix that the object name lacks.
     */
    @androidx.annotation.Keep
    object IS_LOGIN_FACEBOOK_REMOVED : FeatureFlagKey("is_login_facebook_removed_enabled")

    @androidx.annotation.Keep
    object OFFLINE_INTERCEPTOR : FeatureFlagKey("offline_interceptor_enabled")
}
