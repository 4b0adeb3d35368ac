/*
 * Fetches a section by key and returns the mapped Section, or the failure, inside a Try.
 */
package hubpage.remote

import lineup.Section
import adobe.result.Try

interface SectionRemote {
    suspend fun fetchSection(key: String): Try<Section>
}
