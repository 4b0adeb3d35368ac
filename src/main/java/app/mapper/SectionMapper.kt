/*
 * Builds a Section from its DTO and never returns null, because a missing title, action items,
 * lineups or ad flag falls back to an empty or false value. Lineups are taken from results, or
 * from lineups.results when results is absent. Each lineup goes through SectionLineupMapper, and
 * its null results are dropped.
 */
package app.mapper

import app.converters.Converter
import lineup.Section
import logging.Logger
import app.lineup.mapping.MappingUtils
import app.content.model.Image
import tv.tou.android.datasources.remote.ott.models.SectionDto
import org.apache.commons.lang3.StringUtils

class SectionMapper(
    private val sectionLineupDtoMapper: SectionLineupMapper,
    private val imageDtoMapper: ImageMapper,
    private val actionItemDtoMapper: ActionItemMapper,
    private val sponsorsDtoMapper: SponsorsMapper,
    private val loggerService: Logger,
) : Converter<SectionDto, Section> {

    companion object {
        private val TAG = SectionMapper::class.java.simpleName
    }

    /**
     * isBlank is true for a null, empty or whitespace-only url, so an image whose url is " " is
     * dropped.
     */
    private fun nullIfBlank(image: Image?): Image? =
        if (image == null || StringUtils.isBlank(image.url)) null else image

    override fun convert(model: SectionDto): Section {
        val title = model.title.takeUnless { it == null } ?: ""
        // images
        val logoModel      = MappingUtils.findImage(model.images, "Logo")?.let { imageDtoMapper.convert(it) }
        val backgroundModel = MappingUtils.findImage(model.images, "Background")?.let { imageDtoMapper.convert(it) }
        // action items
        val actionItems = model.headerCallToActions
            ?.mapNotNull { actionItemDtoMapper.convert(it) }
            .takeUnless { it == null } ?: emptyList()
        // sponsors
        val sponsorsModel = model.sponsors?.let { sponsorsDtoMapper.convert(it) }
        // lineups: results first, fallback to paged lineups.results
        val lineupResults = model.results ?: model.lineups?.results
        // When both sources are absent, this is only logged and the section has no lineups.
        MappingUtils.logIfNull(loggerService, TAG, lineupResults, "results")
        // Ads, unknown card kinds and lineups without an image type map to null and are filtered
        // out here.
        val lineups = lineupResults?.mapNotNull { sectionLineupDtoMapper.convert(it) } ?: emptyList()
        val hasAds       = model.hasAds ?: false
        return Section(title,
            nullIfBlank(logoModel),
            nullIfBlank(backgroundModel),
            actionItems, sponsorsModel, lineups, hasAds)
    }

}
