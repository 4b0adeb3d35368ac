/*
 * Converts a calendar filter dto into a CalendarFilter whose date is parsed from text, giving null
 * rather than an exception when conversion fails.
 */
package app.mapper

import adobe.result.Try
import app.converters.BaseConverter
import logging.Logger
import event.CalendarFilter
import java.time.LocalDate
import tv.tou.android.datasources.remote.ott.models.CalendarFilterDto

class CalendarFilterMapper(
    loggerService: Logger
) : BaseConverter<CalendarFilterDto, CalendarFilter?>(loggerService) {

    override fun convert(model: CalendarFilterDto): CalendarFilter? {
        // A date rejected by requireValue or text that LocalDate.parse cannot read as ISO
        // yyyy-MM-dd throws, and getOrNull turns that into null.
        return Try {
            CalendarFilter(
                date = requireValue(model.date?.let { LocalDate.parse(it) }, "Date"),
                hasContent = model.hasContent,
                isSelected = model.isSelected
            )
        }.getOrNull()
    }
}
