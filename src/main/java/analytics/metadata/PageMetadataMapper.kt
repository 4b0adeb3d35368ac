/*
 * Writes analytics metadata entries into a map that the caller supplies. Each key is built by
 * prefixedKey from either a fixed name or a caller's key, plus an optional app prefix.
 * putPageContext spreads a PageContext across the private single-field writers. Each of the other
 * public methods adds one entry: a consultation time, a download flag or an RCID. The methods only
 * add or replace entries, so the caller owns the map and chooses which methods run and in what
 * order; a later write under an equal key replaces the earlier value.
 */
package analytics.metadata

import com.syvetro.fx.api.adobe.models.MediaMetadataKeys.prefixedKey
import com.syvetro.fx.analytics.models.media.PageContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PageMetadataMapper {

    /**
     * These formatters are shared for the object's lifetime, so dateTimeFormat is locked while it
     * formats, because a SimpleDateFormat instance keeps mutable state between calls.
     */
    private object DateFormat {
        /**
         * Seconds are written as a literal 00, so an access time of 14:37:52 comes out as
         * 14:37:00; the time is rendered in the JVM's default time zone.
         */
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.CANADA_FRENCH)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CANADA_FRENCH)
    }

    private fun putPageIdMedia(
        metadata: MutableMap<String, String>,
        pageIdMedia: String,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("PageIdMedia", appMetaPrefix)] = pageIdMedia
    }

    private fun putPageModule(
        metadata: MutableMap<String, String>,
        pageModule: String,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("PageModule", appMetaPrefix)] = pageModule
    }

    private fun putPageModulePosition(
        metadata: MutableMap<String, String>,
        pageModulePosition: String,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("PageModulePosition", appMetaPrefix)] = pageModulePosition
    }

    private fun putPageName(
        metadata: MutableMap<String, String>,
        pageName: String,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("PageNomPage", appMetaPrefix)] = pageName
    }

    private fun putPageSection(
        metadata: MutableMap<String, String>,
        pageSection: String,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("PageSection", appMetaPrefix)] = pageSection
    }

    private fun putPageSectionGroup(
        metadata: MutableMap<String, String>,
        pageSectionGroup: String,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("PageGroupeSection", appMetaPrefix)] = pageSectionGroup
    }

    private fun putPlayerId(
        metadata: MutableMap<String, String>,
        playerId: String,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("PlayerId", appMetaPrefix)] = playerId
    }

    fun putAdditionalMetadata(
        metadata: MutableMap<String, String>,
        additionalMetadata: Map<String, String>,
        appMetaPrefix: String?,
    ) {
        // Each caller key goes through prefixedKey just like the fixed names; an empty map writes
        // nothing, and an entry replaces any existing value under the same resulting key.
        additionalMetadata.forEach { (key, value) ->
            metadata[prefixedKey(key, appMetaPrefix)] = value
        }
    }

    fun putConsultationDate(
        metadata: MutableMap<String, String>,
        accessDatetime: Date,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("ConsultationClient", appMetaPrefix)] =
            synchronized(DateFormat.dateTimeFormat) { DateFormat.dateTimeFormat.format(accessDatetime) }
    }

    fun putDownloadStatus(
        metadata: MutableMap<String, String>,
        isDownloaded: Boolean,
        appMetaPrefix: String? = null,
    ) {
        // The flag is stored as the strings oui or non rather than true or false, and this is the
        // only writer whose prefix defaults to null.
        metadata[prefixedKey("EstTelechargement", appMetaPrefix)] =
            if (isDownloaded) "oui" else "non"
    }

    fun putPageContext(
        metadata: MutableMap<String, String>,
        pageContext: PageContext,
        appMetaPrefix: String?,
    ) {
        // Null fields are written as empty strings, so all seven fixed keys are present after this
        // call; additionalMetadata is written last, so an extra entry whose resulting key equals
        // one of them replaces that value.
        putPageName(metadata, pageContext.name ?: "", appMetaPrefix)
        putPageModule(metadata, pageContext.module ?: "", appMetaPrefix)
        putPageModulePosition(metadata, pageContext.modulePosition ?: "", appMetaPrefix)
        putPageSection(metadata, pageContext.section ?: "", appMetaPrefix)
        putPageSectionGroup(metadata, pageContext.sectionGroup ?: "", appMetaPrefix)
        putPageIdMedia(metadata, pageContext.idMedia ?: "", appMetaPrefix)
        putPlayerId(metadata, pageContext.playerId ?: "", appMetaPrefix)
        putAdditionalMetadata(metadata, pageContext.additionalMetadata ?: emptyMap(), appMetaPrefix)
    }

    fun putRcId(
        metadata: MutableMap<String, String>,
        userRcId: String,
        appMetaPrefix: String?,
    ) {
        metadata[prefixedKey("RCID", appMetaPrefix)] = userRcId
    }

}
