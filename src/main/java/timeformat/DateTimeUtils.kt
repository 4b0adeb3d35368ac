/*
 * Works out where a broadcast start time sits relative to now, and turns that into progress,
 * countdown text, a BroadcastState, a label or a badge. classifyTime and the label and badge
 * functions run a chain of date predicates in a fixed order, where earlier checks take priority
 * over later ones. Every function reads the clock itself, so two calls can disagree near a
 * boundary. All calendar comparisons use the system default zone.
 */
package timeformat

import android.content.res.Resources
import app.content.model.Badge
import app.content.model.BadgeType
import app.content.model.EventType
import app.content.model.LineupItem
import app.feed.BroadcastState
import app.feed.BroadcastState.LiveNow
import app.feed.BroadcastState.StartingAfter7Days
import app.feed.BroadcastState.StartingIn7Days
import app.feed.BroadcastState.StartingToday
import app.feed.BroadcastState.StartingTomorrow
import app.feed.BroadcastState.Unknown
import app.resources2.ResourceProvider
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import strings.AppStrings
import ui.extensions.formatDateTimeLocalized
import ui.extensions.formatTimeLocalized
import ui.extensions.weekdayName

//#region [time-utils] STATE HELPERS – граница состояний

@Suppress("UNNECESSARY_SAFE_CALL")
private fun secondsUntil(instant: Instant?): Long? {
    // Result is negative once instant has passed, and null only when instant is null.
    return instant?.let {
        it.epochSeconds - Instant.now().epochSeconds
    }
}

/**
 * Прогресс просмотра в процентах
 *
 * @param start дата начала эфира
 * @param end дата конца эфира
 * @return null, если одна из дат не задана
 */
@Suppress("UNNECESSARY_SAFE_CALL")
fun progressPercent(start: Instant?, end: Instant?): Int? {
    val startSeconds = start?.epochSeconds ?: return null
    val endSeconds = end?.epochSeconds ?: return null
    val now = Instant.now().epochSeconds

    val total = endSeconds - startSeconds
    if (total == 0L) return 0

    // Not clamped: before start it is negative and after end it exceeds 100. Example: start 0, end
    // 3600, now 1800 gives 1800*100/3600 = 50.
    return ((now - startSeconds) * 100 / total).toInt()
}
//#endregion

//#region [formatting] FORMATTERS – строки
/** Обратный отсчет до [instant] в часах, минутах и секундах */
fun formatCountdown(resources: ResourceProvider, instant: Instant?): String? {
    return secondsUntil(instant)?.let { seconds ->
        val duration = seconds.toDuration(DurationUnit.SECONDS)

        // Hours are total hours with no day part, so 90000 seconds gives 25, 0, 0.
        duration.toComponents { hours, minutes, secondsPart, _ ->
            resources.getFormattedString(
                AppStrings.countdownFormat,
                hours,
                minutes,
                secondsPart
            )
        }
    }
}

fun formatDurationHms(instant: Instant?): String? {
    return secondsUntil(instant)?.let { seconds ->
        val duration = seconds.toDuration(DurationUnit.SECONDS)

        // Example: 3725 seconds gives "01h 02m 05s". Hours above 99 keep all their digits.
        duration.toComponents { hours, minutes, secondsPart, _ ->
            "${hours.padTwoDigits()}h " +
                "${minutes.padTwoDigits()}m " +
                "${secondsPart.padTwoDigits()}s"
        }
    }
}
//#endregion

//#region [state-defaults] FALLBACKS – значение по умолчанию
fun zeroCountdown(resources: ResourceProvider): String =
    resources.getFormattedString(AppStrings.countdownFormat, 0, 0, 0)

fun zeroDurationText(): String =
    "00h 00m 00s"

fun classifyTime(instant: Instant?): BroadcastState {
    // Instant.EPOCH marks "no time", and formatBroadcastLabel filters that value out.
    if (instant == null) return Unknown(Instant.EPOCH)
    val dateTimeZoned = ZonedDateTime.now()
    return when {
        // Checked first, so a start earlier today is LiveNow and not StartingToday.
        dateTimeZoned.isAfter(instant.atZone(ZoneId.systemDefault())) ->
            LiveNow(instant)

        isSameDay(instant, dateTimeZoned) ->
            StartingToday(instant)

        // Tomorrow can be up to 47 hours away, so within24Hours marks the part under 24 hours.
        isTomorrow(instant, dateTimeZoned) ->
            StartingTomorrow(
                airDate = instant,
                within24Hours = (dateTimeZoned.until(
                    instant.atZone(
                        ZoneId.systemDefault()
                    ), ChronoUnit.HOURS
                ) < 24)
            )

        // Reached only for dates after tomorrow. Any later local date not matched here falls to
        // StartingAfter7Days.
        isUpcomingSoon(instant, dateTimeZoned) ->
            StartingIn7Days(instant)

        isFutureDate(instant, dateTimeZoned) ->
            StartingAfter7Days(instant)

        else ->
            Unknown(Instant.EPOCH)
    }
}

fun formatBroadcastLabel(
    instant: Instant?,
    resourcesFetcher: (Int) -> String
): String? {
    // EPOCH is treated like null because classifyTime uses it as its Unknown marker.
    if (instant == null || instant == Instant.EPOCH) return null
    val state = classifyTime(instant)
    val timeStr = " ${instant.formatTimeLocalized()}"
    return when {
        state is LiveNow ->
            resourcesFetcher(AppStrings.labelLiveNow) + timeStr

        state is StartingToday ->
            resourcesFetcher(AppStrings.labelToday) + timeStr

        // Tomorrow and weekday cases ask the predicates directly with a fresh clock reading
        // instead of using the state computed above.
        isTomorrow(instant) -> "${resourcesFetcher(AppStrings.labelTomorrow)}$timeStr"

        isUpcomingSoon(instant) ->
            "${instant.weekdayName()} ${
                resourcesFetcher(
                    AppStrings.weekdayConnector
                )
            }$timeStr"

        else -> instant.formatDateTimeLocalized()
    }
}

fun appendDateSuffix(instant: Instant?, resources: Resources, suffix: String?): String? {
    val timePart = instant?.formatTimeLocalized()

    // Four cases: time and suffix give "time connector suffix", time alone gives time, suffix
    // alone gives suffix, and neither gives null. A blank suffix counts as absent.
    if (timePart == null && suffix.isNullOrBlank()) return null
    if (timePart != null) {
        return if (!suffix.isNullOrBlank()) {
            val connector = resources.getString(AppStrings.suffixConnector)
            "$timePart $connector $suffix"
        } else {
            timePart
        }
    }
    return suffix
}

// проверки времени.
private fun isFutureDate(instant: Instant?, timeNow: ZonedDateTime): Boolean {
    if (instant == null) return false
    val instantDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDate()
    // Compares local dates only, so a later time on the same day is false.
    return instantDateTime > timeNow.toLocalDate()
}

fun isUpcomingSoon(instant: Instant?, timeNow: ZonedDateTime = ZonedDateTime.now()): Boolean {
    if (instant == null) return false
    // Tomorrow is excluded even if it is more than 24 hours away, so tomorrow keeps its own label.
    if (isTomorrow(instant, timeNow)) return false
    if (isBeyondUpcoming(instant, timeNow)) return false

    val now = timeNow.toEpochSecond()
    val eventDuration = instant.epochSeconds - now
    val OneDay = (24 * 60 * 60).toLong()
    // Window is at least 24 hours and at most 6 days ahead, excluding tomorrow. Example: now
    // Monday 10:00 and event Wednesday 09:00 is 47 hours away, so true.
    if (eventDuration < OneDay) return false
    val targetUpcomingTime = OneDay * 6 // 6 суток

    return eventDuration <= targetUpcomingTime
}

private fun isBeyondUpcoming(instant: Instant?, timeNow: ZonedDateTime): Boolean {
    if (instant == null) return false

    val now = timeNow.toEpochSecond()
    val eventDuration = instant.epochSeconds - now

    val OneDay = (24 * 60 * 60).toLong()
    val targetUpcomingTime = OneDay * 6 // 6 суток
    // Strictly greater, so exactly 6 days ahead still counts as upcoming.
    return eventDuration > targetUpcomingTime
}

fun isStartingSoon(instant: Instant?, timeNow: ZonedDateTime = ZonedDateTime.now()): Boolean {
    if (instant == null) return false
    val instantDateTime = instant.atZone(ZoneId.systemDefault())
    val minutesUntilStart = ChronoUnit.MINUTES.between(timeNow, instantDateTime)
    // Also true for times already passed, because the minute count goes negative.
    // resolveStatusBadge checks LiveNow first for that reason.
    return minutesUntilStart < 10
}

private fun isSameDay(instant: Instant?, timeNow: ZonedDateTime): Boolean {
    if (instant == null) return false
    val instantDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDate()
    val now = timeNow.toLocalDate()
    return instantDateTime == now
}

fun isTomorrow(instant: Instant?, timeNow: ZonedDateTime = ZonedDateTime.now()): Boolean {
    if (instant == null) return false
    val event = instant.atZone(ZoneId.systemDefault())
    val tomorrow = timeNow.plus(1, ChronoUnit.DAYS)
    // Truncating both to the start of the local day compares calendar days, not 24-hour spans.
    return event.truncatedTo(ChronoUnit.DAYS) == tomorrow.truncatedTo(ChronoUnit.DAYS)
}

fun resolveStatusBadge(
    eventType: EventType?,
    instant: Instant?,
    isOnDemand: Boolean,
    defaultBadge: Badge?,
    resourcesFetcher: (Int) -> String
): Badge? =
    when {
        // Linear channels always get the live badge, even when isOnDemand is true.
        eventType == EventType.LIVE_LINEAR ->
            Badge(
                type = BadgeType.LIVE,
                message = resourcesFetcher(AppStrings.badgeLive)
            )
        // On-demand items skip all time checks. A null instant also ends at defaultBadge, since
        // neither time check matches it.
        isOnDemand -> defaultBadge
        classifyTime(instant) is LiveNow ->
            Badge(
                type = BadgeType.LIVE,
                message = resourcesFetcher(AppStrings.badgeLive)
            )

        isStartingSoon(instant) ->
            Badge(
                type = BadgeType.DEFAULT,
                message = resourcesFetcher(AppStrings.badgeStartingSoon)
            )

        else -> defaultBadge
    }

fun LineupItem.formatTileLabel(
    resourcesFetcher: (Int) -> String
): String? {
    // Linear channels get no tile label, whatever their air date.
    if (availability == EventType.LIVE_LINEAR) return null
    return formatBroadcastLabel(airDate, resourcesFetcher)
}
//#endregion

//#region [ext] ЭКСТЕНШЕНС

fun Number.padTwoDigits(): String = this.toString().padStart(2, '0')

/**
 * Converting through the zone leaves the value unchanged: seconds since the epoch.
 */
private val Instant.epochSeconds: Long
    get() = atZone(ZoneId.systemDefault()).toEpochSecond()
//#endregion
