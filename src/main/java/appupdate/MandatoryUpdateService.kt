/*
 * Decides whether the mandatory-update screens should show by gating on a settings flag, then
 * mapping the provider's configuration with toMandatoryUpdateConfig and passing it to the checker
 * with the build's version code and the device SDK level. An off flag or a null configuration both
 * give false.
 */
package appupdate

import adobe.result.getOrNull
import android.os.Build
import appconfiguration.ApiConfigurationProvider
import mandatoryupdate.MandatoryUpdateChecker
import config.BuildConfigService
import settings2.AppSettings
import updateprovider.MandatoryUpdateProvider
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig

// Uses MandatoryUpdateChecker to determine whether the mandatory update pages
// (onboarding, reminder, update required) should be shown

class MandatoryUpdateService(
    private val mandatoryUpdateChecker: MandatoryUpdateChecker,
    private val buildConfigurationService: BuildConfigService,
    private val appMandatoryConfigProvider: ApiConfigurationProvider<AppMandatoryUpdateConfig?>,
    private val preferences: AppSettings
) : MandatoryUpdateProvider {

    override suspend fun shouldDisplayMandatoryUpdate(): Boolean {
        // Checked first, so the configuration provider is not called while the flag is off.
        if (!preferences.isMandatoryUpdateActivated.isMandatoryUpdateActivated()) {
            return false
        }
        // A null from getOrNull skips the mapping and the checker, and the elvis turns it into
        // false.
        return appMandatoryConfigProvider.checkSettingsEndpointDelayAndRefreshConfig()
            .getOrNull()
            ?.toMandatoryUpdateConfig()
            ?.let { config ->
                mandatoryUpdateChecker.check(
                    config,
                    appVersionCode = buildConfigurationService.versionCode,
                    osVersion = Build.VERSION.SDK_INT
                )
            } ?: false
    }
}
