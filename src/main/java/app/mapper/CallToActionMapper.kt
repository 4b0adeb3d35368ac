/*
 * Builds a CallToAction by passing the dto's primary and secondary items through the injected
 * ActionItemMapper.
 */
package app.mapper

import adobe.result.Try
import app.content.model.CallToAction
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.CallToActionDto

class CallToActionMapper(
    loggerService: Logger,
    private val actionItemDtoMapper: ActionItemMapper
) : BaseConverter<CallToActionDto, CallToAction?>(loggerService) {

    /**
     * An absent primary or secondary only leaves that field null; a failure inside the item mapper
     * makes the whole result null.
     */
    override fun convert(model: CallToActionDto): CallToAction? =
        Try {
            CallToAction(
                primary = model.primary?.let(actionItemDtoMapper::convert),
                secondary = model.secondary?.let(actionItemDtoMapper::convert)
            )
        }.getOrNull()

}
