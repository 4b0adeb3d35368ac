/*
 * Content item carrying only the date of an empty state.
 */
package solsaro.swimlanes

import app.content.model.ContentItem
import java.time.LocalDate

data class EmptyStateLineup(
    val date: LocalDate,
) : ContentItem
