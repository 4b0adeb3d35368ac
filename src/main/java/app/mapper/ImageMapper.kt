package app.mapper

import app.content.model.Image
import app.content.model.ImageSize
import app.converters.BaseConverter
import logging.Logger
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.ImageDto

/**
 * Converts an ImageDto to an Image object.
 *
 * @constructor Creates a new instance of the ImageMapper.
 *
 * @param loggerService The logger service used for logging errors and warnings.
 */
class ImageMapper(
    loggerService: Logger,
) : BaseConverter<ImageDto, Image?>(loggerService) {
    /**
     * Returns null when the URL is missing. altText may stay null, and size is left to
     * ImageSize.fromValue.
     */
    override fun convert(model: ImageDto) =
        Try {
            Image(
                url = model.url.requireValue("URL"),
                altText = model.altText,
                imageSize = ImageSize.fromValue(model.size),
            )
        }.orNull
}
