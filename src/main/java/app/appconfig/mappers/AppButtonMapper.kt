/*
 * Converts a remote button DTO into an AppButton. The title and action type are required, the
 * action type is turned into a string through ButtonActionTypeDto.getString, and the url passes
 * through even when it is null.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ButtonActionTypeDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ButtonDto
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton

class AppButtonMapper(
    loggerService: Logger
) : BaseConverter<ButtonDto, AppButton?>(loggerService) {
    // Yields null instead of throwing when a required field is missing.
    override fun convert(model: ButtonDto): AppButton? {
        // Everything inside the Try, including the getString lookup, is covered by getOrNull, so a
        // failure there also ends as a null button.
        return Try {
            AppButton(
                requireValue(model.title, "Title"),
                ButtonActionTypeDto.getString(requireValue(model.actionType, "Action")),
                model.url
            )
        }.getOrNull()
    }
}
