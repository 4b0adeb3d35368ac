/*
 * Maps an UpdateRequiredDto into the domain AppMandatoryUpdateRequired, following the same steps
 * as the reminder mapper but with no reminder frequency. Title and message must pass requireValue,
 * while image, display mode and buttons fall back or stay null.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ButtonDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.DisplayMode2
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ImageSettingDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.UpdateRequiredDto
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateRequired
import updates.DisplayMode

class AppMandatoryUpdateRequiredMapper(
    loggerService: Logger,
    private val imageSettingDtoMapper: Converter<ImageSettingDto, AppImage>,
    private val buttonDtoMapper: Converter<ButtonDto, AppButton>
) : BaseConverter<UpdateRequiredDto, AppMandatoryUpdateRequired>(loggerService) {

    override fun convert(model: UpdateRequiredDto) = run {
        // A missing mode, or a null from getFromString, defaults to FULLSCREEN here rather than
        // MODAL.
        val displayMode = model.displayMode?.let { DisplayMode2.getFromString(it) } ?: DisplayMode.FULLSCREEN
        val primaryButton = model.primaryButton?.let(buttonDtoMapper::convert) ?: AppButton()
        // Unlike the primary button, which falls back to an empty AppButton, the secondary button
        // has no default and stays null when the DTO omits it.
        val secondaryButton = model.secondaryButton?.let(buttonDtoMapper::convert)

        AppMandatoryUpdateRequired(
            title = model.title.requireValue("title"),
            image = model.image?.let { imageSettingDtoMapper.convert(it) },
            message = model.message.requireValue("message"),
            displayMode = displayMode,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton
        )
    }
}
