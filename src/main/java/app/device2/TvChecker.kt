/*
 * Answers whether the device is a TV by checking that the configured device type equals
 * DeviceType.TV, and returns false otherwise.
 */
package app.device2

import config.DeviceConfigurationService
import com.syvetro.fx.logstash.models.DeviceType

class TvChecker(private val deviceConfiguration: DeviceConfigurationService) {

    fun isTv(): Boolean {
        return deviceConfiguration.deviceType == DeviceType.TV
    }
}
