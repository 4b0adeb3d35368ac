/*
 * Copies a metadata DTO into Metadata, rebuilding each credit as a Credit from its title and
 * peoples; any Throwable gives null.
 */
package app.mapper

import app.content.Metadata
import app.content.model.Credit
import app.converters.BaseConverter
import app.lineup.mapping.emptyToNull
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.MetadataDto

class MetadataMapper(loggerService: Logger) : BaseConverter<MetadataDto, Metadata?>(loggerService) {

    override fun convert(model: MetadataDto): Metadata? = try {
        // Missing credits stay null rather than becoming an empty list.
        val credits = model.credits?.map { creditDto ->
            Credit(creditDto.title, creditDto.peoples)
        }

        val country = model.country

        val airDate = model.airDate

        val productionYear = model.productionYear

        val copyright = model.copyright.emptyToNull()

        val duration = model.duration

        val rating = model.rating

        // Arguments are positional, so their order must match the Metadata constructor.
        Metadata(credits, country, airDate, productionYear, copyright, duration, rating)
    } catch (t: Throwable) {
        null
    }
}
