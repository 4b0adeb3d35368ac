/*
 * Defines a suspending source that yields a CatchUp wrapped in Try.
 */
package content

import catchup.CatchUp
import adobe.result.Try

interface ContentFetcher {
    suspend fun fetch(): Try<CatchUp>

}
