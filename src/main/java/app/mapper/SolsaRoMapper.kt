package app.mapper

import app.converters.BaseConverter
import event.SolsaRo
import logging.Logger
import app.lineup.mapping.findImage
import tv.tou.android.datasources.remote.ott.models.SolsaRoDto

/**
 * Converts an SolsaRoDto to an SolsaRo object.
 *
 * @constructor Creates a new instance of the SolsaRoMapper.
 *
 * @param sectionLineupDtoMapper Mapper used to convert the SolsaRoDto's lineups.
 * @param imageDtoMapper Mapper used to convert the SolsaRoDto's images.
 * @param actionDtoMapper Mapper used to convert the SolsaRoDto's filters.
 * @param sponsorsDtoMapper Mapper used to convert the SolsaRoDto's sponsors.
 * @param calendarFilterDtoMapper Mapper used to convert the SolsaRoDto's calendarFilters.
 * @param loggerService The logger service used for logging errors and warnings.
 */
class SolsaRoMapper(
    private val sectionLineupDtoMapper: SectionLineupMapper,
    private val imageDtoMapper: ImageMapper,
    private val actionDtoMapper: ActionMapper,
    private val sponsorsDtoMapper: SponsorsMapper,
    private val calendarFilterDtoMapper: CalendarFilterMapper,
    loggerService: Logger,
) : BaseConverter<SolsaRoDto, SolsaRo>(loggerService) {
    /**
     * The result is never null. Optional parts fall back to null or empty values instead of
     * failing the whole guide.
     */
    override fun convert(model: SolsaRoDto): SolsaRo {
        // A missing title becomes an empty string.
        val title = model.title ?: ""
        // A missing key or an image whose conversion returns null leaves logo null. The same
        // applies to background.
        val logo = model.images.findImage("Logo")?.let { imageDtoMapper.convert(it) }
        val background = model.images.findImage("Background")?.let { imageDtoMapper.convert(it) }
        val sponsors = model.sponsors?.let { sponsorsDtoMapper.convert(it) }
        // A null filter list becomes empty, and entries the action mapper returns null for are
        // dropped.
        val filters =
            model.filters?.mapNotNull { actionDtoMapper.convert(it) } ?: emptyList()
        // Unlike filters, a missing calendarFilters list stays null rather than becoming empty.
        val calendarFilters = model.calendarFilters?.mapNotNull { calendarFilterDtoMapper.convert(it) }
        // Sections whose conversion returns null are left out, and the rest keep their order.
        val lineups =
            model.lineups?.mapNotNull { sectionLineupDtoMapper.convert(it) } ?: emptyList()
        return SolsaRo(title, logo, background, sponsors, filters, calendarFilters, lineups)
    }

    companion object
}
