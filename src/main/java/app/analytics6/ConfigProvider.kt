/*
 * Exposes one read-only KeyValueStore dependency through the settings property.
 */
package app.analytics6

import app.analytics.KeyValueStore

interface ConfigProvider {
  val settings: KeyValueStore
}
