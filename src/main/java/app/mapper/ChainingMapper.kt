/*
 * Converts a chaining dto into a Chaining, returning null when the conversion fails.
 */
package app.mapper

import adobe.result.Try
import app.content.Chaining
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.ChainingDto

class ChainingMapper(loggerService: Logger) : BaseConverter<ChainingDto, Chaining?>(loggerService) {

    override fun convert(model: ChainingDto): Chaining? =
        Try {
            // next and previous are copied unchanged; only action is required, and its text picks
            // the ChainAction.
            Chaining(
                model.next,
                model.previous,
                requireValue(model.action, "action").toActionType()
            )
        }
        .getOrNull()
}
