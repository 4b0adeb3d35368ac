package app.mapper

import app.content.model.Tier
import app.converters.BaseConverter
import inappmessage.models.InAppMessage
import logging.Logger
import adobe.result.Try
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.DisplayMode2
import tv.tou.android.datasources.remote.ott.models.InAppMessageDto

/**
 * Converts an InAppMessageDto to an InAppMessage object.
 *
 * @constructor Creates a new instance of the InAppMessageMapper.
 *
 * @param callToActionDtoMapper Mapper used to convert the InAppMessageDto's callToActions.
 * @param loggerService The logger service used for logging errors and warnings.
 */
class InAppMessageMapper(
    loggerService: Logger,
    private val callToActionDtoMapper: CallToActionMapper,
) : BaseConverter<InAppMessageDto, InAppMessage?>(loggerService) {
    /**
     * Converts an in-app message data transfer object (DTO) to an InAppMessage domain model.
     *
     * @param model The InAppMessageDto to be converted.
     * @return The converted InAppMessage domain model, or null if the conversion failed.
     */
    override fun convert(model: InAppMessageDto): InAppMessage? {
        // An exception from any nested mapping or value lookup yields null for the whole message
        // rather than a partial one.
        return Try {
            // A null displayMode reaches getFromString as an empty string. Tiers are mapped one to
            // one in their order, and absent callToActions stay null.
            InAppMessage(
                id = model.id,
                title = model.title,
                text = model.text,
                imageUrl = model.imageUrl,
                isInformative = model.isInformative,
                displayMode = DisplayMode2.getFromString(model.displayMode.orEmpty()),
                callToActions = model.callToActions?.let { callToActionDtoMapper.convert(it) },
                applicableTiers = model.applicableTiers.map { tierValue ->
                    Tier.fromValue(tierValue)
                },
            )
        }.orNull
    }
}
