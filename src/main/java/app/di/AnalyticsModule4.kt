/*
 * Binds concrete analytics and Urban Airship types to the interfaces that the rest of the app asks
 * for. Segmented attributes are passed through as ConfigValues, while the channel listener is
 * chosen by platform.
 */
package app.di

import app.airship.AirshipChannelListener
import app.config.ConfigValues
import device.DeviceInfo
import tv.tou.urbanairship.NoOpAirshipService
import tv.tou.urbanairship.UrbanAirshipSegmentedAttributes
import tv.tou.urbanairship.UrbanAirshipService

class AnalyticsModule4 {
    fun provideSegmentedAttributes(segmentedAttributes: UrbanAirshipSegmentedAttributes): ConfigValues {
        return segmentedAttributes
    }

    fun provideSegmentationService(service: UrbanAirshipService): AirshipChannelListener {
        // When DeviceInfo reports Android, the injected service is ignored and a fresh
        // NoOpAirshipService is returned instead. Otherwise the injected UrbanAirshipService
        // itself serves as the listener.
        return if (DeviceInfo.instance.isAndroid()) {
            NoOpAirshipService()
        } else {
            service
        }
    }
}
