/*
 * Extends ContentItem with live-channel details for display and analytics; members with getters
 * here have fallbacks, and the rest must be implemented.
 */
package app.content2

import tv.tou.android.component.analytics.bus.events.models.items.live.LiveTvEntry

interface LiveChannelItem : ContentItem {

    /**
     * Falls back to an empty string when displayTitle is null, so subtitle is never null.
     */
    val subtitle: String
        get() = displayTitle.orEmpty()

    val description: String?

    val isLive: Boolean

    val isNew: Boolean
        get() = false

    val startTime: Long
        get() = -1

    val badge: String?

    val genre: String

    val duration: Long

    val keywords: String?

    val region: String?

    val isFavorite: Boolean
        get() = false

    val liveTvEntry: LiveTvEntry?

    val rating: String

    val isBlocked: Boolean
        get() = false

    val channelNumber: String?

    val tags: List<String>?

    val category:String

    val categoryName:String?

    val imageUrl:String?
        get() = null

    val displayTitle: String?


    companion object
}
