package app.mapper

import app.content.model.ExternalSite
import app.converters.BaseConverter
import logging.Logger
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.ExternalSiteDto

/**
 * Converts an ExternalSiteDto to an ExternalSite object.
 *
 * @constructor Creates a new instance of the ExternalSiteMapper.
 *
 * @param loggerService The logger service used for logging errors and warnings.
 */
class ExternalSiteMapper(
    loggerService: Logger,
) : BaseConverter<ExternalSiteDto, ExternalSite?>(loggerService) {
    /**
     * Converts an external site data transfer object (DTO) to an ExternalSite domain model.
     *
     * @param model The external site DTO to be converted.
     * @return The converted ExternalSite domain model, or null if the conversion failed.
     */
    override fun convert(model: ExternalSiteDto): ExternalSite? {
        // A missing title or URL throws inside Try. The whole site then maps to null instead of a
        // partial object.
        return Try {
            ExternalSite(
                title = model.title.requireValue("title"),
                url = model.url.requireValue("URL"),
            )
        }.orNull
    }
}
