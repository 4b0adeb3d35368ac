/*
 * Display data for a live event card, with rules deciding which of the play, sign-in and premium
 * buttons show.
 */
package app.feed

import app.content.model.Badge

data class LiveEventInfoUIState(
  val key: String,
  val badge: Badge?,
  val title: String,
  val infoTitle: String?,
  val description: String,
  val imageUrl: String?,
  val url: String,
  val broadcastState: BroadcastState,
  val hasPlayButton: Boolean,
  val hasSignInButton: Boolean,
  val hasTryPremium: Boolean,
  val cta: ChannelCardCta,
) {
  /**
   * StartingIn7Days, StartingAfter7Days and EventEnded are the only states not treated as live.
   */
  private fun isLive() = broadcastState is BroadcastState.LiveNow || broadcastState is BroadcastState.StartingToday ||
    (broadcastState is BroadcastState.StartingTomorrow && broadcastState.within24Hours) ||
    broadcastState is BroadcastState.Unknown

  /**
   * Play shows when flagged or as a fallback: with sign-in flagged but state EventEnded, sign-in
   * is hidden, so play shows.
   */
  fun shouldShowPlayButton(): Boolean =
    hasPlayButton || (!shouldShowSignIn() && !shouldShowTryPremium())

  fun shouldShowOnlyPlayButton() = hasPlayButton && !shouldShowSignIn() && !shouldShowTryPremium()

  fun shouldShowSignIn(): Boolean = hasSignInButton && isLive()

  fun shouldShowTryPremium(): Boolean = hasTryPremium && isLive()
}
