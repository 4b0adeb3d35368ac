/*
 * Exposes three analytics dependencies: a media analytics service, an action listener and a
 * navigation listener.
 */
package app.analytics6

import analytics.listeners.ActionListener
import analytics.listeners.NavigationListener
import app.analytics.api.MediaAnalyticsService

interface AnalyticsProvider {
  val playerAnalytics: MediaAnalyticsService
  val pageAnalytics: ActionListener
  val eventAnalytics: NavigationListener
}
