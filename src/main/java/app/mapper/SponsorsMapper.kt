/*
 * Builds a SponsorGroup with a primary and a secondary sponsor list, each with an optional label,
 * and passes every sponsor entry to the injected sponsor converter. Any exception during the build
 * yields null.
 */
package app.mapper

import app.browser.emptyToNull
import app.content.model.Sponsor
import app.content.model.SponsorGroup
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.SponsorDto
import tv.tou.android.datasources.remote.ott.models.SponsorsDto

class SponsorsMapper(
    loggerService: Logger,
    private val sponsorDtoMapper: Converter<SponsorDto, Sponsor>
) : BaseConverter<SponsorsDto, SponsorGroup?>(loggerService) {

    /**
     * Map Sponsors DTO to Sponsors instance
     *
     * @param model An DTO used to hold data
     * @return A mapped Sponsors instance
     */
    override fun convert(model: SponsorsDto) = runCatching {
        // Labels pass through emptyToNull before uppercase, so a null stays null. A null sponsor
        // list stays null, while mapNotNull keeps the order and drops null results.
        SponsorGroup(
            label = model.label?.emptyToNull()?.uppercase(),
            primProgramSponsor = model.sponsors?.mapNotNull { sponsorDtoMapper.convert(it) },
            secondaryLabel = model.secondaryLabel?.emptyToNull()?.uppercase(),
            secondaryProgramSponsor = model.secondarySponsors?.mapNotNull { sponsorDtoMapper.convert(it) }
        )
    }.getOrNull()
}
