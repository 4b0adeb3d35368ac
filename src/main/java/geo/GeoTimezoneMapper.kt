/*
 * Converts a geo DTO into GeoInfo with its timezone lowercased, or an empty string when the geo
 * block or timezone is missing.
 */
package geo

import app.converters.BaseConverter
import geo.model.GeoInfo
import logging.Logger
import tv.tou.android.datasources.remote.geo.models.GeoDto

class GeoTimezoneMapper(loggerService: Logger) : BaseConverter<GeoDto, GeoInfo>(loggerService) {
    override fun convert(model: GeoDto): GeoInfo {
        val timeZone = model.geo?.timezone?.lowercase() ?: ""
        return GeoInfo(timeZone)
    }
}
