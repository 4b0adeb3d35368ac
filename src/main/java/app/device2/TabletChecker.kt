/*
 * Answers whether the device is a tablet by comparing the configured device type with
 * DeviceType.TABLET; any other type gives false.
 */
package app.device2

import config.DeviceConfigurationService
import com.syvetro.fx.logstash.models.DeviceType

class TabletChecker(private val deviceConfiguration: DeviceConfigurationService) {

    fun isTablet(): Boolean {
        return deviceConfiguration.deviceType == DeviceType.TABLET
    }
}
