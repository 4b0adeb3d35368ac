/*
 * Exposes one read-only UserInfo dependency through the repository property.
 */
package app.analytics6

import app.analytics.UserInfo

interface AnalyticsRepositoryProvider {
  val repository: UserInfo
}
