/*
 * Converts the OS update-required DTO into AppMandatoryOSUpdateRequired. The title and message are
 * required, and a missing one is rethrown by getOrThrow. The image, display mode and buttons are
 * optional and go through injected converters.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ButtonDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.DisplayMode2 as DisplayModeDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ImageSettingDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.OttUpdateRequiredDto
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryOSUpdateRequired
import updates.DisplayMode

class OttUpdateRequiredMapper(
    loggerService: Logger,
    private val imageSettingDtoMapper: Converter<ImageSettingDto, AppImage?>,
    private val buttonDtoMapper: Converter<ButtonDto, AppButton?>
) : BaseConverter<OttUpdateRequiredDto, AppMandatoryOSUpdateRequired>(loggerService) {

    override fun convert(model: OttUpdateRequiredDto): AppMandatoryOSUpdateRequired {
        // This differs from the onboarding mapping in two ways. A missing display mode defaults to
        // FULLSCREEN rather than MODAL. Only the primary button falls back to a default AppButton,
        // so the secondary button stays null when it is absent or when its converter returns null.
        return Try {
            AppMandatoryOSUpdateRequired(
                title = requireValue(model.title, "Title"),
                image = model.image?.let { imageSettingDtoMapper.convert(it) },
                message = requireValue(model.message, "Message"),
                displayMode = model.displayMode
                    ?.let { DisplayModeDto.getFromString(it) }
                    ?: DisplayMode.FULLSCREEN,
                primaryButton = model.primaryButton?.let { buttonDtoMapper.convert(it) } ?: AppButton(),
                secondaryButton = model.secondaryButton?.let { buttonDtoMapper.convert(it) },
            )
        }.getOrThrow()
    }
}
