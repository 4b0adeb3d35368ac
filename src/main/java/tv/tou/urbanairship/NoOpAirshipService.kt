package tv.tou.urbanairship

import app.airship.AirshipChannelListener
import com.urbanairship.UAirship

class NoOpAirshipService: AirshipChannelListener {
    override fun onAirshipReady(airship: UAirship?) {}
    override val channelId: String = ""
    private var pushEnabled: Boolean = false
    /**
     * pushEnabled is never changed, so this always returns false.
     */
    override fun isChannelTracked(): Boolean = pushEnabled
    override fun setChannelIdTracked(hasUrbanAirshipChannelIdBeenTracked: Boolean) = Unit
    override fun onAirshipReset() {}
}
