/*
 * Builds the AppMandatoryUpdate model from its DTO. It requires the id, both version names and the
 * store URL, and it delegates the onboarding, reminder, update-required and OS update-required
 * sections to injected converters. It also turns the start and target date strings into Date
 * values. The three numeric versions default to 1 when absent, and the dates never fail the
 * conversion. The whole build sits in one Try whose getOrThrow rethrows, so any missing required
 * field or throwing sub-converter fails it.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.datetime.toLocalDateTimeOrNull
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.MandatoryUpdateDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.OnboardingDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.OttUpdateRequiredDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ReminderDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.UpdateRequiredDto
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryOSUpdateRequired
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdate
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateOnboarding
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateReminder
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateRequired

class MandatoryUpdateMapper(
    loggerService: Logger,
    private val onboardingDtoMapper: Converter<OnboardingDto, AppMandatoryUpdateOnboarding>,
    private val reminderDtoMapper: Converter<ReminderDto, AppMandatoryUpdateReminder>,
    private val updateRequiredDtoMapper: Converter<UpdateRequiredDto, AppMandatoryUpdateRequired>,
    private val ottUpdateRequiredDtoMapper: Converter<OttUpdateRequiredDto, AppMandatoryOSUpdateRequired>,
) : BaseConverter<MandatoryUpdateDto, AppMandatoryUpdate>(loggerService) {

    /**
     * The ISO instant format is paired with a fixed UTC zone. It is created once per mapper and
     * shared by both date fields, which works because DateTimeFormatter is immutable.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC)

    // Falls back to the current date when the value is missing or cannot be parsed.
    private fun parseDate(dateString: String?, dateFormatter: DateTimeFormatter): Date {
        // The parsed local date-time is read as UTC before it becomes an Instant and then a Date,
        // so the same string gives the same moment whatever the device time zone is. The fallback
        // Date() is the time of conversion, so a missing or unparseable targetDate means a target
        // of right now.
        return dateString?.toLocalDateTimeOrNull(dateFormatter)
            ?.toInstant(ZoneOffset.UTC)
            ?.run { Date.from(this) }
            ?: Date()
    }

    override fun convert(model: MandatoryUpdateDto): AppMandatoryUpdate {
        // Arguments run in the order written, so the sub-converters for the earlier sections run
        // before the version names and store URL are checked.
        return Try {
            AppMandatoryUpdate(
                id = requireValue(model.id, "id"),
                onboarding = onboardingDtoMapper.convert(requireValue(model.onboarding, "Onboarding")),
                reminder = reminderDtoMapper.convert(requireValue(model.reminder, "Reminder")),
                updateRequired = updateRequiredDtoMapper.convert(requireValue(model.updateRequired, "updateRequired")),
                osUpdateRequired = ottUpdateRequiredDtoMapper.convert(
                    requireValue(model.ottUpdateRequired, "osUpdateRequired")
                ),
                minimumTargetVersion = model.minimumTargetVersion ?: 1,
                minimumTargetVersionName = requireValue(
                    model.minimumTargetVersionName, "minimumTargetVersionName"
                ),
                targetVersion = model.targetVersion ?: 1,
                targetVersionName = requireValue(model.targetVersionName, "TargetVersionName"),
                targetOsVersion = model.targetOsVersion ?: 1,
                startDate = parseDate(model.startDate, dateFormatter),
                targetDate = parseDate(model.targetDate, dateFormatter),
                storeUrl = requireValue(model.storeUrl, "storeUrl")
            )
        }.getOrThrow()
    }
}
