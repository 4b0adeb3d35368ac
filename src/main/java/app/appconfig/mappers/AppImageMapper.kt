/*
 * Builds an AppImage from an image setting DTO. The small, medium and large URLs are required,
 * while the accessibility label may be missing.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ImageSettingDto
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage

class AppImageMapper(
    loggerService: Logger
) : BaseConverter<ImageSettingDto, AppImage?>(loggerService) {
    // Yields null instead of throwing when a required field is missing.
    override fun convert(model: ImageSettingDto): AppImage? {
        // Because getOrNull ends the Try, one missing URL discards the whole image even if the
        // other two are present.
        return Try {
            AppImage(
                model.accessibilityLabel,
                requireValue(model.smallUrl, "smallUrl"),
                requireValue(model.mediumUrl, "mediumUrl"),
                requireValue(model.largeUrl, "largeUrl")
            )
        }.getOrNull()
    }
}
