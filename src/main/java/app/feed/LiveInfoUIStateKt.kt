package app.feed

import app.content.base.Card

fun ChannelCard.toLiveInfoUIState(): LiveInfoUIState? {
  return if (infoTitle == null &&
    rating == null &&
    !videoDescriptionAvailable &&
    !closedCaptionAvailable
  ) {
    null
  } else {
    LiveInfoUIState(infoTitle, rating, videoDescriptionAvailable, closedCaptionAvailable)
  }
}

/**
 * Maps subtitle, subtext, locked and featured onto infoTitle, rating and both availability
 * flags, by position.
 */
fun Card.toLiveInfoUIState(): LiveInfoUIState? = if ((subtitle == null && subtext == null) && !locked && !featured) {
  null
} else {
  LiveInfoUIState(subtitle, subtext, locked, featured)
}
