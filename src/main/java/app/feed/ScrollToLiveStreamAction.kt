/*
 * Closed set of scroll requests for a live stream list.
 */
package app.feed

sealed class ScrollToLiveStreamAction {
  object ScrollToStart : ScrollToLiveStreamAction()

  object ScrollToEnd : ScrollToLiveStreamAction()

  object ScrollToTop : ScrollToLiveStreamAction()

  /**
   * The only case carrying data: the target index to scroll to.
   */
  data class ScrollToLiveStreamPosition(val index: Int) : ScrollToLiveStreamAction()

  object ScrollToNow : ScrollToLiveStreamAction()

  object ScrollToNext : ScrollToLiveStreamAction()
}
