/*
 * Parcelable playback position for one episode, from which getters derive a display percentage:
 * completed gives 100, a zero seek gives null, otherwise at least a minimum floor.
 */
package tv.tou.android.domain.toutvapi.models

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaPlaybackStatus(
    val episodeUrl: String,
    val seekInPercent: Int,
    val seekInSeconds: Int,
    val completionTimeInSeconds: Int,
    val createdAt: ZonedDateTime,
    val numberOfUnsyncedSaves: Long = 0,
    private val minimalPercent: Int? = DEFAULT_MINIMAL_PROGRESSION_PERCENTAGE
) : Parcelable {

    /**
     * The floor never drops below 3, even when minimalPercent is null or smaller; for example, 1
     * yields 3 and 5 yields 5.
     */
    @IgnoredOnParcel
    val minimalPercentage get() = maxOf(minimalPercent ?: 0, DEFAULT_MINIMAL_PROGRESSION_PERCENTAGE)

    val isCompleted get() = seekInSeconds >= completionTimeInSeconds

    @IgnoredOnParcel
    val percentage get() = when {
        isCompleted -> MAX_PROGRESSION_PERCENTAGE
        seekInSeconds == 0 -> null
        else -> maxOf(seekInPercent, minimalPercentage)
    }

    /**
     * Null once completed, whereas percentage gives 100 then.
     */
    @IgnoredOnParcel
    val progression get() = if (isCompleted) null else percentage

    companion object {
        const val DEFAULT_MINIMAL_PROGRESSION_PERCENTAGE: Int = 3
        private const val MAX_PROGRESSION_PERCENTAGE: Int = 100
    }
}
