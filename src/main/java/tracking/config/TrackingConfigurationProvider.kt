/*
 * Picks a tracking configuration for the current API environment, prod or any other, and gives it
 * a flag that enables tracking only on Fire TV devices.
 */
package tracking.config

import android.content.Context
import app.environment.Environments
import device.DeviceInfo
import environment.ApiEnvironmentService
import tv.tou.android.interactors.environment.models.ApplicationTrackingConfiguration

class TrackingConfigurationProvider(
    context: Context,
    private val apiEnvironmentService: ApiEnvironmentService
) {
    private val trackingEnabled = DeviceInfo.isFireTv(context)
    val trackingConfiguration: ApplicationTrackingConfiguration
        get() = if (apiEnvironmentService.currentEnvironment.name == Environments.prod.name) {
            ApplicationTrackingConfiguration.ProdApplicationTrackingConfiguration(trackingEnabled)
        } else {
            ApplicationTrackingConfiguration.DevApplicationTrackingConfiguration(trackingEnabled)
        }
}
