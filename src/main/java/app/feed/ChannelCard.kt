/*
 * Holds the display data for one channel card in a feed: text, image URLs and Image objects,
 * badge, rating, accessibility flags, tier, schedule details, playback progress and the
 * ChannelCardCta callbacks. The class is a data class, so equals, hashCode and copy cover every
 * field, the cta bundle included. Lambdas inside that bundle compare by identity, so two cards
 * with identical content but separately created callbacks are not equal.
 */
package app.feed

import app.content.model.Badge
import app.content.model.EventType
import app.content.model.Image
import app.content.model.Tier
import app.live.NextItem
import java.time.Instant

/**
 * Only parameters with a default value can be left out. feedId, feedType, badge and the other
 * nullable fields without a default must still be passed explicitly, even as null.
 * airDateFormatted and airDate are independent fields, and nothing in this class keeps them
 * consistent.
 */
data class ChannelCard(val key: String,
                       val imageUrl: String?,
                       val title: String,
                       val infoTitle: String?,
                       val callToActionTitle: String?,
                       val description: String,
                       val idMedia: String,
                       val url: String,
                       val badge: Badge?,
                       val airDateFormatted: String?,
                       val rating: String?,
                       val videoDescriptionAvailable: Boolean,
                       val closedCaptionAvailable: Boolean,
                       val itemTier: Tier,
                       val hasPlayButton: Boolean,
                       val hasSignInButton: Boolean,
                       val hasTryPremium: Boolean,
                       val nextScheduleTitle: String? = null,
                       val nextScheduleAirDate: String? = null,
                       val cta: ChannelCardCta,
                       val region: String? = null,
                       val feedId: Int?,
                       val streamTitle: String,
                       val logo: Image? = null,
                       val networkLogo: Image? = null,
                       val cardImage: Image? = null,
                       val airDate: Instant? = null,
                       val nextScheduleItem: NextItem? = null,
                       val feedType: EventType?,
                       val progress: Int? = null,
                       val gracenoteId: String? = null,
                       val isCompleted: Boolean)
