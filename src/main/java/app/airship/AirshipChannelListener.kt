/*
 * Callback contract exposing a channel id, its tracked flag, and Airship ready and reset events.
 */
package app.airship

import com.urbanairship.UAirship

interface AirshipChannelListener {
    fun isChannelTracked(): Boolean
    fun setChannelIdTracked(hasUrbanAirshipChannelIdBeenTracked: Boolean)
    val channelId: String?
    fun onAirshipReady(airship: UAirship?)
    fun onAirshipReset()
}
