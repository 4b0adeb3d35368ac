/*
 * Contract for fetching a guide's events, with an optional date and filters.
 */
package app.solsaro

import adobe.result.Try
import event.SolsaRo
import java.time.LocalDate

interface SolsaRoSource {
    suspend fun fetchEvents(guideId: String, date: LocalDate?, filters: List<String>): Try<SolsaRo>
}
