/*
 * Picks the display title, title and subtitle for live content, and handles linear channel feeds
 * differently from every other feed type.
 */
package app.live.playback

import app.lineup.mapping.emptyToNull
import app.live.PlayerLiveContent
import app.content.model.EventType

fun getDisplayTitle(text: PlayerLiveContent, channelTitle: String): String = buildLinearTitle(text, channelTitle)
fun getSubtitle(text: PlayerLiveContent): String = pickSubtitle(text)
fun getEventTitle(text: PlayerLiveContent, channelTitle: String): String = pickTitle(text, channelTitle)

private fun buildLinearTitle(
    text: PlayerLiveContent,
    channelTitle: String
): String {
    // Example: a linear feed with channel Ch1 and stream title News gives "Ch1 - News"; when
    // emptyToNull returns null, the item title is used instead.
    return if (text.feedType == EventType.LIVE_LINEAR) {
        val streamTitle = text.streamTitle.emptyToNull()
        "$channelTitle - ${streamTitle ?: text.title}"
    } else {
        text.title
    }
}

private fun pickSubtitle(text: PlayerLiveContent): String {
    return if (text.feedType == EventType.LIVE_LINEAR) text.title else text.infoTitle
}

private fun pickTitle(
    text: PlayerLiveContent,
    channelTitle: String
): String {
    return if (text.feedType == EventType.LIVE_LINEAR) channelTitle else text.title
}

/**
 * The longer phrase is replaced first, because replacing "en-direct" first would turn it into
 * "evenement-live" and the first pattern would no longer match.
 */
fun String.getNormalizedSlug() = replace("evenement-en-direct", "live-event")
    .replace("en-direct", "live")
