package geo.model

/**
 * Where the geo service places the device: its time zone, lowercased by GeoTimezoneMapper.
 */
data class GeoInfo(val timezone: String)
