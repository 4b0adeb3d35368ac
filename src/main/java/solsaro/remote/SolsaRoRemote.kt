/*
 * Loads a SolsaRo by key, optional date and filters, wrapped in Try.
 */
package solsaro.remote

import event.SolsaRo
import adobe.result.Try
import java.time.LocalDate

interface SolsaRoRemote {
    suspend fun getSolsaRo(key: String, date: LocalDate?, filters: List<String>): Try<SolsaRo>
}
