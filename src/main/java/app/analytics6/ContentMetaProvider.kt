/*
 * Exposes one read-only content tree listener typed on ContentMeta values.
 */
package app.analytics6

import analytics.listeners.ContentTreeListener
import com.syvetro.fx.analytics.models.ContentMeta

interface ContentMetaProvider {
  val contentMetaTracker: ContentTreeListener<ContentMeta>
}
