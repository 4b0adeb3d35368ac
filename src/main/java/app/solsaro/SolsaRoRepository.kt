/*
 * Event source that hands every request to the remote client.
 */
package app.solsaro

import solsaro.remote.SolsaRoRemote
import java.time.LocalDate

class SolsaRoRepository(
    private val solsaRoRemote: SolsaRoRemote
) : SolsaRoSource {
    /**
     * The guide, date and filters are passed through unchanged.
     */
    override suspend fun fetchEvents(guideId: String, date: LocalDate?, filters: List<String>) =
        solsaRoRemote.getSolsaRo(guideId, date, filters)
}
