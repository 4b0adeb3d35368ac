package app.mapper

import app.browser.emptyToNull
import app.content.model.Sponsor
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.SponsorDto

class SponsorMapper(
    loggerService: Logger
) : BaseConverter<SponsorDto, Sponsor?>(loggerService) {

    /**
     * Map Sponsor DTO to Sponsor instance
     *
     * @param model An DTO used to hold data
     * @return A mapped Sponsor instance
     */
    override fun convert(model: SponsorDto) = runCatching {
        // Any exception while building yields null, so callers using mapNotNull skip this sponsor.
        // Only title goes through emptyToNull.
        Sponsor(
            title = model.title?.emptyToNull(),
            url = model.url,
            altText = model.altText,
            destinationUrl = model.destinationUrl
        )
    }.getOrNull()
}
