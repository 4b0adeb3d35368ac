/*
 * Rating, info title and accessibility flags for a live item.
 */
package app.feed

data class LiveInfoUIState(
  val infoTitle: String?,
  val rating: String?,
  val videoDescriptionAvailable: Boolean,
  val closedCaptionAvailable: Boolean
) {
  val isVideoDescriptionAvailable get() = videoDescriptionAvailable
  val isClosedCaptionAvailable get() = closedCaptionAvailable

  /**
   * True when either flag is set or rating or infoTitle is non-empty.
   */
  fun hasInfo() = videoDescriptionAvailable ||
    closedCaptionAvailable ||
    !rating.isNullOrEmpty() ||
    !infoTitle.isNullOrEmpty()
}
