/*
 * Exposes one read-only PlatformInfo dependency through the session property.
 */
package app.analytics6

import app.analytics.PlatformInfo

interface SessionProvider2 {
  val session: PlatformInfo
}
