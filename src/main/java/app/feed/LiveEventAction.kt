/*
 * Closed set of user actions on a live event card.
 */
package app.feed

sealed class LiveEventAction {
  object Play : LiveEventAction()
  data class ShareLiveEvent(val url: String) : LiveEventAction()
  object Dismiss : LiveEventAction()
}
