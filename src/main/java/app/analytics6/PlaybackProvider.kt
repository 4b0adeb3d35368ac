/*
 * Exposes one read-only UserInfoProvider dependency through the playback property.
 */
package app.analytics6

import app.analytics.UserInfoProvider

interface PlaybackProvider {
  val playback: UserInfoProvider
}
