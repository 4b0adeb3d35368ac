package tv.tou.android.interactors.environment.models

import app.environment.FixedAddresses
import app.geo.GeoConfiguration

/**
 * The geo (time zone) endpoint, fixed like the geo-IP one (the local environment excepted: FixedAddresses).
 */
class GeoApiConfiguration : GeoConfiguration {
    override val baseUrl = FixedAddresses.resolve("https://geo.broadcaster.example/", "")
    override val geoPath = "geo"
    override val timeout = 10L
}
