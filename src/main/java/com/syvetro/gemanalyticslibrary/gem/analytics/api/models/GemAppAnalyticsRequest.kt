/*
 * Models an analytics request as a kotlinx.serialization tree in which every field is mutable and
 * has a default, so an instance can start empty and be filled in step by step. Nested groups
 * default to fresh empty instances, never null. Content and Media implement NullableField, and
 * Content's emptiness check relies on Media's.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Only event and ts are nullable at the top level, so callers can set fields on any nested group
 * without a null check.
 */
@Serializable
data class GemAppAnalyticsRequest(
        var app: App = App(),
        var content: Content = Content(),
        var device: Device = Device(),
        var event: String? = null,
        var ts: Long? = null,
        var session: Session = Session(),
        var user: User = User(),
        var feature: Feature = Feature(),
        var department: Department = Department(),
        var player: Player = Player()
) {
    /**
     * Holds the content metadata and owns its Media, which defaults to an empty instance.
     */
    @Serializable
    data class Content(
            var area: String? = null,
            var cms: String? = null,
            var id: String? = null,
            @Contextual
            var media: Media = Media(),
            var subsection1: String? = null,
            var subsection2: String? = null,
            var subsection3: String? = null,
            var subsection4: String? = null,
            var tier: String? = null,
            var title: String? = null,
            var type: String? = null,
            var keywords: String? = null,
            var season: String? = null,
            var genre: String? = null

    ) : NullableField {
        /**
         * True only when every string is null or "" and media is also empty. A single value, such
         * as title = "X", makes the whole Content non-empty.
         */
        override fun isEmpty(): Boolean =
                area.isNullOrEmpty() &&
                    (cms.isNullOrEmpty()) &&
                    (id.isNullOrEmpty()) &&
                    (media.isEmpty()) &&
                    (subsection1.isNullOrEmpty()) &&
                    (subsection2.isNullOrEmpty()) &&
                    (subsection3.isNullOrEmpty()) &&
                    (subsection4.isNullOrEmpty()) &&
                    (tier.isNullOrEmpty()) &&
                    (title.isNullOrEmpty()) &&
                    (type.isNullOrEmpty()) &&
                    (keywords.isNullOrEmpty()) &&
                    (season.isNullOrEmpty()) &&
                    (genre.isNullOrEmpty())

        /**
         * Nested inside Content, so an empty Media is enough for Content to count as empty.
         */
        @Serializable
        data class Media(
                var audiovideo: String? = null,
                var duration: Long? = null,
                var episode: String? = null,
                var genre: String? = null,
                var season: String? = null,
                var show: String? = null,
                var streamtype: String? = null,
                var type: String? = null,
                var sport: String? = null,
                var component: String? = null,
                var totalChapters: Long? = null,
                var region: String? = null

        ) : NullableField {
            // Strings count as empty when null or "", but duration and totalChapters are only
            // checked for null. So duration = 0 still makes the Media non-empty.
            override fun isEmpty(): Boolean =
                    (audiovideo.isNullOrEmpty()) &&
                        (duration == null) &&
                        (episode.isNullOrEmpty()) &&
                        (genre.isNullOrEmpty()) &&
                        (season.isNullOrEmpty()) &&
                        (show.isNullOrEmpty()) &&
                        (streamtype.isNullOrEmpty()) &&
                        (type.isNullOrEmpty()) &&
                        (sport.isNullOrEmpty()) &&
                        (component.isNullOrEmpty()) &&
                        (totalChapters == null) &&
                        (region.isNullOrEmpty())
        }
    }
}
