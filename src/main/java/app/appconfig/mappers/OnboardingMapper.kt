/*
 * Converts the onboarding DTO into AppMandatoryUpdateOnboarding. The title and message are
 * required, and getOrThrow rethrows when either is missing. The optional image, display mode and
 * buttons go through injected converters or DisplayMode2.getFromString.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ButtonDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.DisplayMode2 as DisplayModeDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ImageSettingDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.OnboardingDto
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateOnboarding
import updates.DisplayMode

class OnboardingMapper(
    loggerService: Logger,
    private val imageSettingDtoMapper: Converter<ImageSettingDto, AppImage?>,
    private val buttonDtoMapper: Converter<ButtonDto, AppButton?>
) : BaseConverter<OnboardingDto, AppMandatoryUpdateOnboarding>(loggerService) {
    override fun convert(model: OnboardingDto): AppMandatoryUpdateOnboarding {
        // The image is null when absent or when its converter yields null. A missing display mode
        // defaults to MODAL. Each button falls back to a default AppButton, both when it is absent
        // and when the converter returns null, so both buttons are always set.
        return Try {
            AppMandatoryUpdateOnboarding(
                title = requireValue(model.title, "title"),
                image = model.image?.let { imageSettingDtoMapper.convert(it) },
                message = requireValue(model.message, "message"),
                displayMode = model.displayMode
                    ?.let { DisplayModeDto.getFromString(it) }
                    ?: DisplayMode.MODAL,
                primaryButton = model.primaryButton?.let { buttonDtoMapper.convert(it) } ?: AppButton(),
                secondaryButton = model.secondaryButton?.let { buttonDtoMapper.convert(it) } ?: AppButton(),
            )
        }.getOrThrow()
    }
}
