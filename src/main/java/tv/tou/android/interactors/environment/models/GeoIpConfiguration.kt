package tv.tou.android.interactors.environment.models

import app.environment.FixedAddresses
import geoip.GeoIpServiceConfiguration

/**
 * The endpoint and timeout are fixed and do not vary by environment (the local one excepted: FixedAddresses).
 */
class GeoIpConfiguration: GeoIpServiceConfiguration {
    override val serviceUrl = FixedAddresses.resolve("https://geoip.broadcaster.example/geoip.json", "geoip.json")
    override val timeout = 10L
}
