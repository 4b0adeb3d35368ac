/*
 * Settings for the geo request: base URL, request path and timeout.
 */
package app.geo

interface GeoConfiguration {
    val baseUrl: String
    val geoPath: String
    val timeout: Long
}
