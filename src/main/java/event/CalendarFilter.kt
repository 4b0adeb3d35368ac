/*
 * One calendar day, marking whether it has content and is selected.
 */
package event

import java.time.LocalDate

data class CalendarFilter(
    val date:LocalDate,
    val hasContent: Boolean,
    val isSelected: Boolean
)
