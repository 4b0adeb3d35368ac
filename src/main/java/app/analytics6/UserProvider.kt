/*
 * Exposes one read-only AnalyticsGeoService dependency through the user property.
 */
package app.analytics6

import app.analytics.AnalyticsGeoService

interface UserProvider {
  val user: AnalyticsGeoService
}
