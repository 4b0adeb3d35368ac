/*
 * Exposes one read-only DataLayerBridge dependency through the metrics property.
 */
package app.analytics6

import analytics.datalayer.DataLayerBridge

interface MetricsProvider {
  val metrics: DataLayerBridge
}
