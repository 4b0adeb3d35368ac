package app.ott.section

import adobe.result.Try
import lineup.Section

/**
 * Failures come back inside Try instead of being thrown.
 */
interface SectionDataSource {
    /**
     * Fetches a section by its key.
     */
    suspend fun fetchSection(key: String): Try<Section>
}
