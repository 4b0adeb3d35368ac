/*
 * Merges feature flags from the remote configuration with local values from FeatureFlagService
 * into one FeatureFlagConfiguration. Each boolean is on when either source turns it on, so the
 * local service can enable a flag the remote side leaves off, but it cannot disable one the remote
 * side turns on. A null DTO leaves only the local flags.
 */
package app.appconfig.mappers

import app.converters.BaseConverter
import logging.Logger
import app.browser.orFalse
import ott.android.component.featureflag.FeatureFlagKey
import featureflags.FeatureFlagService
import tv.tou.android.datasources.remote.appconfiguration.models.FeatureFlagDto
import tv.tou.android.domain.appconfiguration.models.featureflag.FeatureFlagConfiguration
import tv.tou.android.domain.appconfiguration.models.featureflag.SocialLoginFeatureFlag

class FeatureFlagConfigurationMapper(
    loggerService: Logger,
    private val featureFlagService: FeatureFlagService,
) : BaseConverter<FeatureFlagDto?, FeatureFlagConfiguration>(loggerService) {

    override fun convert(model: FeatureFlagDto?): FeatureFlagConfiguration {
        // An override value of 0 means no override.
        val manifestVersion = featureFlagService
            .getFeatureFlagValue(FeatureFlagKey.OVERRIDE_MANIFEST_VERSION)
            ?.takeIf { it != 0L }
            ?.toString()
            ?: model?.manifestVersion

        // Because || short-circuits, the service is queried for a flag only when the DTO value is
        // false or missing.
        val socialSettings = SocialLoginFeatureFlag(
            model?.socialLogin?.isLoginFacebookDisabled.orFalse()
                || featureFlagService.isEnabled(FeatureFlagKey.IS_LOGIN_FACEBOOK_DISABLED),
            model?.socialLogin?.isLoginFacebookRemoved.orFalse()
                || featureFlagService.isEnabled(FeatureFlagKey.IS_LOGIN_FACEBOOK_REMOVED),
        )

        return FeatureFlagConfiguration(
            manifestVersionOverride = manifestVersion,
            socialLoginFeatureFlag = socialSettings,
            kidsSectionEnabled = model?.kidsSectionEnabled.orFalse()
                || featureFlagService.isEnabled(FeatureFlagKey.KIDS_SECTION_ENABLED),
        )
    }
}
