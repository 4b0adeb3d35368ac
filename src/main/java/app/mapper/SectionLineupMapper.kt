/*
 * Turns one lineup DTO into a content item, or into null when it can't or shouldn't be shown. The
 * layout decides the card kind first, and the image type decides it second. The card kind then
 * decides whether items are mapped and which ContentItem subtype is built. Content cards also get
 * sponsors and calls to action, while carousels get only title, key, url, items and layout. Ad
 * cards and unrecognised cards yield null, so callers using mapNotNull drop them.
 */
package app.mapper

import app.converters.Converter
import logging.Logger
import app.lineup.mapping.MappingUtils
import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.content.model.LineupLayout
import app.content.model.SponsorGroup
import tv.tou.android.datasources.remote.ott.models.LineupDto

/**
 * Mapper responsible for converting lineups dto models into lineups models.
 */
class SectionLineupMapper(
    private val loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val backgroundDtoMapper: BackgroundMapper,
    private val sponsorsDtoMapper: SponsorsMapper,
    private val callToActionDtoMapper: CallToActionMapper,
    private val lineupItemDtoMapper: LineupItemMapper,
) : Converter<LineupDto, ContentItem?> {

    companion object {
        /**
         * Class simple name, passed as the log tag to MappingUtils.logIfNull.
         */
        private val TAG = SectionLineupMapper::class.java.simpleName
    }

    /**
     * Layout wins over image type, so a CAROUSEL layout gives "CAROUSEL" even with image type
     * "ad". Only other layouts fall through to the case-insensitive image-type match: for example
     * "Poster" becomes "poster" and gives "CONTENT", while an unknown type gives null.
     */
    private fun resolveCardType(
        layoutType: LineupLayout,
        cardImageType: String,
    ): String? =
        when (layoutType) {
            LineupLayout.CAROUSEL -> "CAROUSEL"
            LineupLayout.SWIMLANE2X -> "CONTENT"
            else -> when (cardImageType.lowercase()) {
                "poster", "square", "16x9" -> "CONTENT"
                "carousel"                 -> "CAROUSEL"
                "ad"                       -> "AD"
                else                       -> null
            }
        }

    private fun mapSponsors(model: LineupDto): SponsorGroup? =
        model.sponsors?.let { sponsorsDtoMapper.convert(it) }

    override fun convert(model: LineupDto): ContentItem? {
        val title     = model.title.takeUnless { it == null } ?: ""
        val key       = model.key
        val url       = model.url.takeUnless { it == null } ?: ""
        val layoutType = LineupLayout.fromString(model.layoutType)
        // imageType takes precedence over cardImageType; if both are missing, the mapping is
        // logged and ends with null.
        val cardImageType: String? = model.imageType ?: model.cardImageType
        MappingUtils.logIfNull(loggerService, TAG, cardImageType, "cardImageType")
        if (cardImageType == null) {
            return null
        }

        // A null ratio is only logged, so the mapping continues.
        val imageRatio  = ImageRatio.fromValue(cardImageType)
        MappingUtils.logIfNull(loggerService, TAG, imageRatio, "imageRatio")

        val cardType: String? = resolveCardType(layoutType, cardImageType)
        // images
        val logo = MappingUtils.findImage(model.images, "logo")?.let { imageDtoMapper.convert(it) }
        val icon = MappingUtils.findImage(model.images, "icon")?.let { imageDtoMapper.convert(it) }
        val background = model.background?.let { backgroundDtoMapper.convert(it) }
        // Items are mapped only for the card kinds that use them, and a missing items list becomes
        // empty.
        val items = when (cardType) {
            "CAROUSEL", "CONTENT" ->
                model.items?.map { lineupItemDtoMapper.convert(it) } ?: emptyList()
            else -> emptyList()
        }
        return when (cardType) {
            "CONTENT" -> {
                val sponsorsModel = mapSponsors(model)
                val ctaModel = model.callToActions?.let { callToActionDtoMapper.convert(it) }
                ContentItem.ContentItemContent(title, url, key, logo, icon, items,
                    background, imageRatio, sponsorsModel, ctaModel, layoutType)
            }
            "CAROUSEL" ->
                ContentItem.CarouselItem(title, key, url, items, layoutType = layoutType)
            "AD" ->
                null
            else   -> null
        }
    }

}
