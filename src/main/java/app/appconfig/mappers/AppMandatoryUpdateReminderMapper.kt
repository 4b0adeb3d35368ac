/*
 * Maps a ReminderDto into the domain AppMandatoryUpdateReminder. It resolves the display mode and
 * buttons first and delegates image and button conversion to the injected converters. Title and
 * message are mandatory through requireValue; every other field has a fallback or stays null.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ButtonDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.DisplayMode2
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ImageSettingDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ReminderDto
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateReminder
import updates.DisplayMode

class AppMandatoryUpdateReminderMapper(
    loggerService: Logger,
    private val imageSettingDtoMapper: Converter<ImageSettingDto, AppImage>,
    private val buttonDtoMapper: Converter<ButtonDto, AppButton>
) : BaseConverter<ReminderDto, AppMandatoryUpdateReminder>(loggerService) {

    override fun convert(model: ReminderDto) = run {
        // The elvis covers both a missing displayMode string and a null result from
        // DisplayMode2.getFromString, so either case gives MODAL, unlike the FULLSCREEN default of
        // the required-update mapper.
        val displayMode = model.displayMode?.let { DisplayMode2.getFromString(it) } ?: DisplayMode.MODAL
        // Both buttons fall back to a default-constructed AppButton, so the reminder always
        // carries two button objects even when the DTO has none.
        val primaryButton = model.primaryButton?.let(buttonDtoMapper::convert) ?: AppButton()
        val secondaryButton = model.secondaryButton?.let(buttonDtoMapper::convert) ?: AppButton()
        // frequencyInDays defaults to 7 only when absent; an explicit value, including zero, is
        // passed on unchanged.
        AppMandatoryUpdateReminder(
            frequencyInDays = model.frequencyInDays ?: 7,
            title = model.title.requireValue("title"),
            image = model.image?.let { imageSettingDtoMapper.convert(it) },
            message = model.message.requireValue("message"),
            displayMode = displayMode,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton
        )
    }
}
