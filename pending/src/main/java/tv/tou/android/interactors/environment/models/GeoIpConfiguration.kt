package tv.tou.android.interactors.environment.models

import geoip.GeoIpServiceConfiguration

/**
 * The endpoint and timeout are fixed and do not vary by environment.
 */
class GeoIpConfiguration: GeoIpServiceConfiguration {
    override val serviceUrl = "https://geoip.broadcaster.example/geoip.json"
    override val timeout = 10L
}
