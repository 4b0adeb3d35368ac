package app.feed

data class LiveInfoUIState(
  val infoTitle: String?,
  val rating: String?,
  val videoDescriptionAvailable: Boolean,
  val closedCaptionAvailable: Boolean
) {
  /**
   * Empty strings count as no info here, unlike the null-only checks in toLiveInfoUIState.
   */
  fun hasInfo() = videoDescriptionAvailable ||
    closedCaptionAvailable ||
    !rating.isNullOrEmpty() ||
    !infoTitle.isNullOrEmpty()
}
