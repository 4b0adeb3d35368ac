/*
 * Turns a message DTO into a Message, or into null when building it fails.
 */
package app.mapper

import app.content.model.Message
import app.content.model.MessageType
import app.converters.BaseConverter
import app.lineup.mapping.MappingUtils
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.MessageDto

class MessageMapper(loggerService: Logger) : BaseConverter<MessageDto, Message?>(loggerService) {

    /**
     * Any Throwable raised in this block is caught and gives null instead of propagating.
     */
    override fun convert(model: MessageDto): Message? = try {
        val typeRaw: String? = model.type

        // Matched against enum names ignoring case; no match or no type gives INFO below.
        val type: MessageType? = MessageType.values()
            .find { messageType -> messageType.name.equals(typeRaw, true) }

        MappingUtils.logIfNullOrEmpty(loggerService, tag, typeRaw, "Type")

        Message(
            type = type ?: MessageType.INFO,
            message = requireValue(model.message, "message")
        )
    } catch (t: Throwable) {
        null
    }
}
