/*
 * Assembles a Show from its DTO by handing each nested part to its own mapper. The results are
 * gathered into one positional constructor call inside Try, and getOrNull reduces its outcome to a
 * nullable Show. Title and description are marked required with requireValue, while most other
 * parts stay null when absent. Images are looked up after their keys are lower-cased, and
 * recommendations are mapped only when they carry items.
 */
package app.mapper

import app.content.Show
import app.converters.BaseConverter
import logging.Logger
import app.content.model.ContentItem
import app.content.model.ContentType
import app.content.model.Image
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.ImageDto
import tv.tou.android.datasources.remote.ott.models.LineupDto
import tv.tou.android.datasources.remote.ott.models.ShowDto

class ShowMapper(
    loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val badgeDtoMapper: BadgeMapper,
    private val sponsorsDtoMapper: SponsorsMapper,
    private val navigationFiltersDtoMapper: NavigationFilterMapper,
    private val externalSiteDtoMapper: ExternalSiteMapper,
    private val messageDtoMapper: MessageMapper,
    private val showContentGroupDtoMapper: ShowContentGroupMapper,
    private val metadataDtoMapper: MetadataMapper,
    private val lineupDtoMapper: LineupMapper,
    private val paidMessageDtoMapper: PaidMessageMapper,
) : BaseConverter<ShowDto, Show?>(loggerService) {

    /**
     * Maps images dto to images model, with keys in lower-case.
     */
    private fun mapImages(
        imagesDto: Map<String, ImageDto>,
    ): Map<String, Image?> =
        imagesDto.mapKeys { it.key.lowercase() }
            .mapValues { (_, dto) -> imageDtoMapper.convert(dto) }

    /**
     * Maps recommendations dto into content item model.
     * @return null when recommendations are null or their items list is empty.
     */
    private fun mapRecommendations(recommendations: LineupDto?): ContentItem.ContentItemContent? =
        if (recommendations?.items == null || recommendations.items.isEmpty())
            null
        else
            lineupDtoMapper.convert(recommendations)

    override fun convert(model: ShowDto): Show? =
        Try {
            // Keys are lower-cased so the lookups below match "background", "network" and "logo"
            // whatever their case in the DTO. Keys that differ only in case collapse to one key,
            // and the later entry wins.
            val imagesModel = model.images?.let { mapImages(it) }
            val paidMsg = model.paidMessage?.let { paidMessageDtoMapper.convert(it) }
            val title = model.title
                .requireValue("title")

            // Unlike title, originalTitle may be null.
            val originalTitle = model.originalTitle

            val description = model.description
                .requireValue("description")

            val badgeModel = model.badge?.let { badgeDtoMapper.convert(it) }
            // Each lookup gives null when images are absent or the key is missing.
            val background = imagesModel?.get("background")
            val network    = imagesModel?.get("network")
            val logo       = imagesModel?.get("logo")
            val sponsorsModel = model.sponsors
                ?.let { sponsorsDtoMapper.convert(it) }

            // A missing selected url becomes the empty string, not null.
            val selectedUrl   = model.selectedUrl.orEmpty()
            val requestedType = model.requestedType
            // Groups that map to null are dropped and a missing list becomes empty. Navigation
            // filters and messages below, by contrast, stay null when absent.
            val contentGroups = model.content
                ?.mapNotNull { showContentGroupDtoMapper.convert(it) }
                ?: emptyList()
            val navigationFilters = model.navigationFilters
                ?.mapNotNull { navigationFiltersDtoMapper.convert(it) }

            val recommendations = mapRecommendations(model.recommendations)
            val externalSite = model.externalSite
                ?.let { externalSiteDtoMapper.convert(it) }

            val contentType = ContentType.findByName(model.contentType)
            val messages = model.messages
                ?.mapNotNull { messageDtoMapper.convert(it) }

            val metadata = model.metadata
                ?.let { metadataDtoMapper.convert(it) }

            // When the flag is absent, ads are not mandatory.
            val mandatoryAds = model.mandatoryAdsForAllUsers ?: false

            // The arguments are positional, so their order must match the Show constructor.
            Show(title, originalTitle, description, badgeModel, background,
                network, logo, sponsorsModel, selectedUrl, requestedType,
                contentGroups, navigationFilters, recommendations,
                externalSite, contentType, messages, metadata,
                mandatoryAds, paidMsg)
        }.getOrNull()

}
