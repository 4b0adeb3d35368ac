/*
 * Display data for a live event's play control, countdown texts with their accessibility variant,
 * and its info details.
 */
package app.feed

data class LiveEventPlayUIState(
  val canPlay: Boolean = false,
  val isCompleted: Boolean,
  val playLabel: String,
  val playButtonCta: (() -> Unit)? = null,
  val liveInfo: LiveInfoUIState,
  val hasStartsInTitle: Boolean = false,
  val airDateText: String? = null,
  val countdownText: String? = null,
  val a11yCountdownText: String? = null,
)
