/*
 * Converts a live lineup item DTO into the LiveLineupItem domain model. convert turns missing text
 * fields into empty strings and requires url, then adds an autoplay flag to it. It picks the
 * network, card and logo images by role and hands images, badge and next-schedule item to the
 * injected mappers. The feed id is parsed from the rewritten url, and the VOD flag both drops the
 * air date and marks the item completed. withFeedType runs convert and sets the feed type on a
 * copy.
 */
package app.mapper

import android.net.Uri
import app.common2.parseInstant
import app.content.model.Badge
import app.content.model.EventType
import app.content.model.Tier
import app.content.model.LineupItemType
import app.converters.BaseConverter
import app.converters.Converter
import app.lineup.mapping.MappingUtils.findImage
import app.live.LiveLineupItem
import logging.Logger
import device.DeviceInfo
import live.feeds.LiveFeedLookup
import tv.tou.android.datasources.remote.ott.models.BadgeDto
import tv.tou.android.datasources.remote.ott.models.LiveLineupItemDto

/**
 * A [BaseConverter] which maps a [LiveLineupItemDto]
 * to a [LiveLineupItem] object.
 */
class LiveLineupItemMapper(
    loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val nextItemDtoMapper: NextItemMapper,
    private val badgeDtoMapper: Converter<BadgeDto, Badge>
) : BaseConverter<LiveLineupItemDto, LiveLineupItem>(loggerService) {

    override fun convert(model: LiveLineupItemDto): LiveLineupItem {

        val key = model.key.orEmpty()
        val mediaId = model.idMedia.orEmpty()
        val title = model.title.orEmpty()
        val infoTitle = model.infoTitle
        val callToActionTitle = model.callToActionTitle
        val streamTitle = model.streamTitle.orEmpty()
        val description = model.description.orEmpty()
        // The autoplay rewrite runs before parseLiveId below, so the feed id is always parsed from
        // the url that carries the added parameter.
        val url = requireValue(variable = model.url, propertyName = "url").addAutoplayParam()
        // A missing air date stays null and parseInstant is never called for it.
        val airDate = model.airDate?.let { it.parseInstant() }
        val type = LineupItemType.fromValue(model.type.orEmpty())
        // Each image role is searched for on its own, and a role with no match leaves that image
        // null rather than failing the conversion.
        val networkImage = findImage(model.images, "network")?.let { dto ->
            imageDtoMapper.convert(dto)
        }
        val cardImage = findImage(model.images, "card")?.let { dto ->
            imageDtoMapper.convert(dto)
        }
        val logoImage = findImage(model.images, "logo")?.let { dto ->
            imageDtoMapper.convert(dto)
        }
        val badge = model.badge?.let { badgeDtoMapper.convert(it) }
        val tier = Tier.fromValue(model.tier)
        val rating = model.rating
        val closedCaptionAvailable = model.closedCaptionAvailable
        val videoDescriptionAvailable = model.videoDescriptionAvailable
        // If gracenoteId is null, it stays null.
        val gracenoteId = model.gracenoteId?.toString()
        val nextScheduleItem = model.nextScheduleItem?.let { dto ->
            nextItemDtoMapper.convert(dto)
        }
        // When VOD is enabled the item is reported as completed via isCompleted, and its air date
        // is discarded.
        val vodEnabled = model.isVodEnabled
        // airDate is not kept for VOD-enabled items
        val airDateOrNull = airDate.takeIf { vodEnabled.not() }
        // Parsed from the final url, which may differ from model.url by the appended autoplay
        // parameter.
        val liveId = LiveFeedLookup.parseLiveId(url)

        return LiveLineupItem(
            key = key,
            idMedia = mediaId,
            title = title,
            infoTitle = infoTitle,
            callToActionTitle = callToActionTitle,
            streamTitle = streamTitle,
            description = description,
            url = url,
            type = type,
            logo = logoImage,
            networkLogo = networkImage,
            cardImage = cardImage,
            tier = tier,
            badge = badge,
            airDate = airDateOrNull,
            rating = rating,
            videoDescriptionAvailable = videoDescriptionAvailable,
            closedCaptionAvailable = closedCaptionAvailable,
            nextScheduleItem = nextScheduleItem,
            feedId = liveId,
            gracenoteId = gracenoteId,
            isCompleted = vodEnabled
        )
    }

    /**
     * convert never sets feedType, so callers that need it must come through here; the copy keeps
     * every other field of the converted item.
     */
    fun withFeedType(itemDto: LiveLineupItemDto, feedType: EventType?): LiveLineupItem =
        convert(itemDto).copy(
            feedType = feedType
        )

    /**
     * A url whose query already has id=5 becomes id=5&autoplay=1 on Android, while one that
     * already has autoplay=0 keeps that value.
     */
    private fun String.addAutoplayParam(): String {
        val uri = Uri.parse(this)
        val queryParam = "autoplay"

        // The url is returned untouched when any autoplay value is already present, even an empty
        // one, or when the device is not Android.
        return if (uri.getQueryParameter(queryParam) != null || DeviceInfo.isAndroid().not()) {
            this
        } else {
            uri.buildUpon()
                .appendQueryParameter(queryParam, "1")
                .build()
                .toString()
        }
    }

    companion object
}
