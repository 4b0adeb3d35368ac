package app.mapper

import app.content.ShowLineupItem
import app.content.model.Badge
import app.content.model.MediaType2
import app.content.model.Tier
import app.converters.BaseConverter
import app.converters.Converter
import app.lineup.mapping.MappingUtils
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.BadgeDto
import tv.tou.android.datasources.remote.ott.models.ShowLineupItemDto

/**
 * Mapper implementation used to create Show content instance
 *
 * @property imageDtoMapper An mapper implementation used to create Image instance
 */
class ShowLineupItemMapper(
    loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val metadataDtoMapper: MetadataMapper,
    private val messageDtoMapper: MessageMapper,
    private val externalSiteDtoMapper: ExternalSiteMapper,
    private val chainingDtoMapper: ChainingMapper,
    private val badgeDtoMapper: Converter<BadgeDto?, Badge?>
) : BaseConverter<ShowLineupItemDto, ShowLineupItem?>(loggerService) {

    /**
     * Map show lineup item DTO to Show content instance
     *
     * @param model An DTO used to hold data
     * @return A mapped Show content instance
     */
    override fun convert(model: ShowLineupItemDto) = runCatching {
        // Any exception thrown while building the item, including from a required-field check or a
        // nested mapper, makes map return null instead of a partial item. title is required and
        // also fills key. A missing call-to-action becomes "", and the three flags default
        // to false.
        ShowLineupItem(
            title = model.title.requireValue("title"),
            key = model.title.requireValue("title"),
            badge = model.badge?.let { badgeDtoMapper.convert(it) },
            infoTitle = model.infoTitle,
            callToActionTitle = model.callToActionTitle.defaultIfNull(""),
            description = model.description,
            imageCard = MappingUtils.findImage(model.images, SEARCHED_IMAGE_FORMAT_TYPE)?.let { imageDtoMapper.convert(it) },
            url = model.url.requireValue("url"),
            episodeNumber = model.episodeNumber,
            mediaId = model.idMedia,
            tier = Tier.fromValue(model.tier),
            links = model.links?.let { chainingDtoMapper.convert(it) },
            completionTime = model.completionTime,
            metadata = model.metadata?.let { metadataDtoMapper.convert(it) },
            messages = model.messages?.mapNotNull { messageDtoMapper.convert(it) },
            mediaType = MediaType2.fromString(model.mediaType),
            externalSite = model.externalSite?.let { externalSiteDtoMapper.convert(it) },
            closedCaptionAvailable = model.closedCaptionAvailable.defaultIfNull(false),
            videoDescriptionAvailable = model.videoDescriptionAvailable.defaultIfNull(false),
            isPlaybackStatusSupported = model.isPlaybackStatusSupported.defaultIfNull(false)
        )
    }.getOrNull()

    /**
     * Companion object of ShowLineupItemMapper class
     */
    companion object {
        // Only an image of this format is kept. If none matches, image is null.
        private const val SEARCHED_IMAGE_FORMAT_TYPE = "card"
    }
}
