/*
 * Implements SectionDataSource by passing each section key straight to SectionRemote and returning
 * its Try result unchanged.
 */
package app.ott.section

import adobe.result.Try
import hubpage.remote.SectionRemote
import lineup.Section

class SectionRepository(
    private val sectionRemote: SectionRemote //the section remote
) : SectionDataSource {
    override suspend fun fetchSection(key: String): Try<Section> {
        return sectionRemote.fetchSection(key)
    }
}
