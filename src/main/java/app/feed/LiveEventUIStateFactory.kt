/*
 * Turns a live event into the ordered sections of a live-event page and works out its play
 * controls. appendLiveEventStates resolves a status badge and builds one card that carries it.
 * From that card and the broadcast state it derives both the event info and the play state, then
 * appends header, current event and recommendations in that order. Countdown, accessible countdown
 * and air-date texts are picked by which BroadcastState case applies.
 */
package app.feed

import app.content.model.Tier
import app.feed.mapping.FeedCardBuilder
import app.live.LiveEvent
import app.pageheader.PageHeaderUiState
import app.resources2.ResourceProvider
import app.strings.AppStrings
import java.time.Instant
import timeformat.formatBroadcastLabel
import timeformat.formatCountdown
import timeformat.formatDurationHms
import timeformat.resolveStatusBadge
import ui.extensions.formatMonthDayAtTimeLocalized
import ui.extensions.formatTimeLocalized
import ui.extensions.weekdayName

/**
 * Appends to the list rather than replacing it, so items the caller already added stay ahead of
 * these. One current-event state is always added; the header and recommendations are optional.
 */
fun MutableList<LiveEventUIState>.appendLiveEventStates(
    liveEvent: LiveEvent,
    userTier: Tier,
    cta: ChannelCardCta,
    playEventCta: () -> Unit,
    liveEventBroadcastState: BroadcastState,
    resources: ResourceProvider,
) {
    val currentEvent = liveEvent.event
    // The badge is resolved from the feed type and air date before the card is built, and the
    // card carries it as its badge.
    val badgeText =
        resolveStatusBadge(
            eventType = currentEvent.feedType,
            instant = currentEvent.airDate,
            isOnDemand = currentEvent.isCompleted,
            defaultBadge = currentEvent.badge,
        ) { strings ->
            resources.getString(strings)
        }
    val card = FeedCardBuilder.buildCardWithBadge(
        item = currentEvent,
        userTier = userTier,
        cta = cta,
        badge = badgeText,
    )

    // Both states are built from the same card, so badge, title and completion flags agree between
    // the info panel and the play controls.
    val liveEventPlayState = buildPlayUIState(card, liveEventBroadcastState, playEventCta, resources)
    val currentEventUiState = buildCurrentEvent(card, liveEventBroadcastState)

    // The header is added when any one of title, logo or sponsors exists; a missing title then
    // becomes an empty title.
    if (liveEvent.title != null || liveEvent.logoImage != null || liveEvent.sponsors != null) {
        add(
            LiveEventUIState.HeaderUIState(
                header = PageHeaderUiState(
                    title = liveEvent.title.orEmpty(),
                    logo = liveEvent.logoImage,
                    sponsors = liveEvent.sponsors,
                ),
            ),
        )
    }

    add(
        LiveEventUIState.CurrentLiveEventUIState(
            backgroundImage = liveEvent.backgroundImage,
            currentEvent = currentEventUiState,
            playUIState = liveEventPlayState,
        ),
    )
    // Only null skips the section; any non-null value adds one, whatever it contains.
    if (liveEvent.recommendations != null) {
        add(
            LiveEventUIState.RecommendationsUIState(
                recommendations = liveEvent.recommendations,
            ),
        )
    }
}

/**
 * Returns the pair (countdown text, accessible countdown text). Live, ended and unknown states
 * give no text. Within the next day the two come from the duration and countdown formatters.
 * Further out, one date label fills both: for example, a start tomorrow that is more than 24 hours
 * away gives the upcoming-day label, the separator and the local time.
 */
private fun broadcastStatusTexts(
    broadcastState: BroadcastState,
    resources: ResourceProvider,
): Pair<String?, String?> {
    return when (broadcastState) {
        is BroadcastState.LiveNow -> Pair(null, null)
        is BroadcastState.StartingToday -> Pair(
            formatDurationHms(broadcastState.airDate),
            formatCountdown(resources, broadcastState.airDate),
        )
        is BroadcastState.StartingTomorrow -> {
            // For a start on the next day, within24Hours chooses between a running countdown and a
            // day-and-time label.
            if (broadcastState.within24Hours) {
                Pair(
                    formatDurationHms(broadcastState.airDate),
                    formatCountdown(resources, broadcastState.airDate),
                )
            } else {
                val text = formatUpcomingTimeRange(
                    resources = resources,
                    instant = broadcastState.airDate,
                )
                Pair(text, text)
            }
        }
        is BroadcastState.StartingIn7Days -> {
            val text = formatAiringTimeRange(
                resources = resources,
                instant = broadcastState.airDate,
            )
            Pair(text, text)
        }
        is BroadcastState.StartingAfter7Days -> {
            val text = formatBroadcastStart(
                instant = broadcastState.airDate,
            )
            Pair(text, text)
        }
        is BroadcastState.EventEnded -> Pair(null, null)
        is BroadcastState.Unknown -> Pair(null, null)
    }
}

private fun formatBroadcastStart(instant: Instant): String =
    instant.formatMonthDayAtTimeLocalized()

private fun formatAiringTimeRange(resources: ResourceProvider, instant: Instant): String {
    return instant.weekdayName() + " " + resources.getString(AppStrings.dateTimeSeparator) + " " + instant.formatTimeLocalized()
}

/**
 * Has the same shape as formatAiringTimeRange, but a fixed day label takes the place of the
 * weekday name.
 */
private fun formatUpcomingTimeRange(resources: ResourceProvider, instant: Instant): String {
    return resources.getString(AppStrings.upcomingDayLabel) + " " + resources.getString(AppStrings.dateTimeSeparator) + " " + instant.formatTimeLocalized()
}

/**
 * Copies the card's fields one to one and adds the broadcast state. The badge here is the one
 * resolved in appendLiveEventStates.
 */
private fun buildCurrentEvent(
    event: ChannelCard,
    broadcastState: BroadcastState,
): LiveEventInfoUIState = LiveEventInfoUIState(
    key = event.key,
    badge = event.badge,
    title = event.title,
    infoTitle = event.infoTitle,
    description = event.description,
    imageUrl = event.imageUrl,
    url = event.url,
    broadcastState = broadcastState,
    hasPlayButton = event.hasPlayButton,
    hasSignInButton = event.hasSignInButton,
    hasTryPremium = event.hasTryPremium,
    cta = event.cta,
)

/**
 * The event can be played while it is live or once it is completed. The play label switches to the
 * live-now string only while live.
 */
private fun buildPlayUIState(
    event: ChannelCard,
    broadcastState: BroadcastState,
    onPlayCta: () -> Unit,
    resources: ResourceProvider,
): LiveEventPlayUIState {
    val isLiveNow = broadcastState is BroadcastState.LiveNow
    // Covers the same cases in which broadcastStatusTexts returns a countdown, so hasStartsInTitle
    // and countdownText agree.
    val isStartingWithinDay = broadcastState is BroadcastState.StartingToday ||
        (broadcastState is BroadcastState.StartingTomorrow && broadcastState.within24Hours)
    // The first branch takes today and live states, so the second adds only the
    // tomorrow-within-24-hours case. Both build the same label, and every other state leaves
    // airDateText null.
    val airDateText = when {
        broadcastState is BroadcastState.StartingToday ||
            isLiveNow -> formatBroadcastLabel(
                broadcastState.airDate,
            ) { resources.getString(it) }
        isStartingWithinDay -> formatBroadcastLabel(
            broadcastState.airDate,
        ) { resources.getString(it) }
        else -> null
    }

    // Destructured in order: the first text becomes countdownText and the second becomes
    // a11yCountdownText.
    val (countdownText, currentBroadcastText) = broadcastStatusTexts(broadcastState, resources)
    return LiveEventPlayUIState(
        canPlay = isLiveNow || event.isCompleted,
        isCompleted = event.isCompleted,
        playLabel = resources.getString(
            if (isLiveNow) AppStrings.liveNowCtaLabel else AppStrings.playCtaLabel,
        ),
        playButtonCta = onPlayCta,
        liveInfo = LiveInfoUIState(
            infoTitle =
                if (event.isCompleted) {
                    // Only a completed event shows the card's call-to-action title in its live
                    // info.
                    event.callToActionTitle
                } else {
                    null
                },
            rating = event.rating,
            videoDescriptionAvailable = event.videoDescriptionAvailable,
            closedCaptionAvailable = event.closedCaptionAvailable,
        ),
        hasStartsInTitle = isStartingWithinDay,
        airDateText = airDateText,
        countdownText = countdownText,
        a11yCountdownText = currentBroadcastText,
    )
}
