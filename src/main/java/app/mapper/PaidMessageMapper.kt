/*
 * Converts a PaidMessageDto into a PaidMessage and delegates its optional action to
 * ActionItemMapper.
 */
package app.mapper

import app.content.model.PaidMessage
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.PaidMessageDto

class PaidMessageMapper constructor(
    private val actionItemDtoMapper: ActionItemMapper,
    loggerService: Logger
) : BaseConverter<PaidMessageDto, PaidMessage?>(loggerService) {
    /**
     * An absent action stays null, but any exception raised while building the message makes the
     * whole result null.
     */
    override fun convert(model: PaidMessageDto): PaidMessage? = runCatching {
        PaidMessage(
            model.action?.let { actionItemDtoMapper.convert(it) },
            model.message.requireValue("message")
        )
    }.getOrNull()
}
