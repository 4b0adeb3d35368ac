/*
 * Declares a class that only stores a DeviceConfigurationService and exposes no members.
 */
package app.device2

import config.DeviceConfigurationService

class DeviceInfoHolder(private val deviceConfiguration: DeviceConfigurationService)
