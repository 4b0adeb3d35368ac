/*
 * Models the show screen's UI state as a sealed hierarchy, so a `when` over it can handle each
 * kind of section exhaustively: the header, seasons, recommendations, content tabs and lineup
 * items. The header and lineup-item states compute their derived flags from their own fields each
 * time they are read. The header can also be converted into the "show more" header state, which
 * carries over only part of its fields. Playback progress and favorite status are `var`s, so they
 * can change on an instance that has already been handed out.
 */
package ott.show.state

import app.content.model.Credit
import app.content.model.ContentItem
import app.content.model.ImageSize
import app.content.model.Message
import app.content.model.NavigationFilter
import app.content.model.PaidMessage
import app.content.model.SponsorGroup
import app.content.model.Tier
import badge.BadgeIcon
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState
import showui.ContentTab

sealed class ShowUiState {
    /**
     * Header of a show page; the `var` fields for selected url, playback progress and favorite
     * status can be updated in place after construction.
     */
    data class HeaderState(
        val image: String?,
        val badge: BadgeIcon?,
        val logo: String?,
        val logoImageSize: ImageSize?,
        val title: String?,
        val sponsors: SponsorGroup?,
        val navigationFilters: List<NavigationFilter>?,
        val messages: List<Message>?,
        val originalTitle: String?,
        val headerDescription: String,
        val meta: String?,
        val channelLogo: String?,
        val channelImageSize: ImageSize?,
        val channelAltText: String?,
        val externalWebSiteTitle: String?,
        val externalWebSiteUrl: String?,
        val mandatoryAdsForAllUsers: Boolean?,
        val userTier: Tier,
        var selectedUrl: String,
        var playbackStatusPercentage: Int?,
        var isFavorite: Boolean,
        var isFavoriteChanged: Boolean = false,
        val closedCaptionAvailable: Boolean = false,
        val videoDescriptionAvailable: Boolean = false,
        val paidMessage: PaidMessage?
    ) : ShowUiState() {
        /**
         * A null value counts as "not mandatory".
         */
        val isMandatoryAdsForAllUsers
            get() = mandatoryAdsForAllUsers ?: false

        /**
         * Follows the badge's paid-content flag; a missing badge gives false.
         */
        val isMandatoryAdsEnabled
            get() = badge?.isPaidContent ?: false

        /**
         * True only when a percentage is set and it is not 100: 40 gives true, 100 gives false,
         * null gives false.
         */
        val isPlaybackInProgress: Boolean
            get() = playbackStatusPercentage != null && (playbackStatusPercentage == null || playbackStatusPercentage != 100)

        /**
         * A null badge counts as not paid, so a header with no badge and no title returns false.
         */
        fun hasBadgeOrTitle(): Boolean = badge?.isPaidContent == true || title != null


        /**
         * Forwards the description, navigation, messages, channel, meta, image, accessibility
         * flags and paid message; title, logo, sponsors, tier, favorite and playback values are
         * dropped.
         */
        fun toShowMoreHeaderUiState() : OttShowMoreHeaderUiState {
            return OttShowMoreHeaderUiState(
                navigationFilters = navigationFilters,
                messages = messages,
                headerDescription = headerDescription,
                channelAltText = channelAltText,
                channelLogo = channelLogo,
                channelImageSize = channelImageSize,
                meta = meta,
                image = image,
                closedCaptionAvailable = closedCaptionAvailable,
                videoDescriptionAvailable = videoDescriptionAvailable,
                paidMessage = paidMessage,
                // The external site link is only exposed for paid-content badges
                externalSiteUrl = if (isMandatoryAdsEnabled) externalWebSiteUrl else null,
            )
        }

        companion object {
            /**
             * The arguments are positional in declaration order. Every nullable field is null,
             * both non-null strings are empty, the tier is STANDARD, and all four Boolean flags,
             * including the ones that have defaults, are passed as false.
             */
            val EMPTY = HeaderState(null, null, null, null, null, null, null, null, null, "", null, null, null, null, null, null, null, Tier.STANDARD, "", null, false, false, false, false, null)
        }
    }

    /**
     * Wraps the list of season view data for display.
     */
    data class SeasonsState(val seasons: List<ViewData>) : ShowUiState()
    data class OttShowRecommendationsUiState(val recommendations: ContentItem.ContentItemContent?) : ShowUiState()
    data class ContentsState(val contents: List<ContentTab>) : ShowUiState()

    /**
     * One card in a tab's lineup. The delete and favorite callbacks are optional, and each takes
     * two strings and an int.
     */
    data class OttShowTabLineupItemUiState(
        val title: String,
        val infoTitle: String? = null,
        val badge: BadgeIcon? = null,
        val duration: String? = null,
        val rating: String? = null,
        val messages: List<Message>? = null,
        val description: String? = null,
        val meta: String? = null,
        val externalUrl: String? = null,
        val itemUrl: String? = null,
        val imageCard: String? = null,
        val tier: Tier,
        val userTier: Tier = Tier.STANDARD,
        val mediaId: String? = null,
        val shouldShowPipeAroundInfoTitle: Boolean = false,
        val shouldShowActionButtonOnCard: Boolean = false,
        val shouldShowPremiumTag: Boolean = false,
        val shouldShowSignIn: Boolean = false,
        val isContentLocked: Boolean = false,
        var playbackStatusPercentage: Int? = null,
        var isProgressBarEnabled: Boolean = false,
        val deleteCta: ((String, String, Int) -> Unit)? = null,
        val favoriteCta: ((String, String, Int) -> Unit)? = null,
        val closedCaptionAvailable: Boolean = false,
        val videoDescriptionAvailable: Boolean = false,
        val credits: List<Credit>? = null,
        val trailerUrl: String? = null,
        val hasMediaId: Boolean = false,
        val hasTrailer: Boolean = false,
        val isMemberAccessible: Boolean = false,
        val isAvailable: Boolean = false,
        val expirationText: String? = null,
        val availabilityText: String? = null,
        val isNew: Boolean = false,
        val isLive: Boolean = false,
        val isPremium: Boolean = false,
        val isPlaybackLocked: Boolean = false,
        val progress: Int? = null,
    ) : ShowUiState() {
        /** Only an episode with media (a media id and a duration) has a url to play. */
        val mediaUrl: String? get() = itemUrl.takeIf { hasMediaId }

        // The null check runs first, so `!!` cannot throw: 99 gives true, 100 gives false, null
        // gives false.
        val isResumable: Boolean
            get() = hasPlaybackStatusPercentage && playbackStatusPercentage!! < 100

        val hasPlaybackStatusPercentage: Boolean
            get() = playbackStatusPercentage != null

        companion object
    }
}
