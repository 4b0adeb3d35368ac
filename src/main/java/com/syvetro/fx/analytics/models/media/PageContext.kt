/*
 * Holds optional page-placement identifiers and a string metadata map, with value equality,
 * hashing and a readable string form written out by hand over all eight properties. equals and
 * hashCode read the same eight properties, so equal instances always hash alike.
 */
package com.syvetro.fx.analytics.models.media

class PageContext(
    val name: String? = null,
    val module: String? = null,
    val modulePosition: String? = null,
    val section: String? = null,
    val sectionGroup: String? = null,
    val idMedia: String? = null,
    val playerId: String? = null,
    val additionalMetadata: Map<String, String>? = null
) {

    /**
     * Compares every property with null-safe !=, so two nulls match and additionalMetadata is
     * compared by map contents, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageContext) return false

        if (name != other.name) return false
        if (module != other.module) return false
        if (modulePosition != other.modulePosition) return false
        if (section != other.section) return false
        if (sectionGroup != other.sectionGroup) return false
        if (idMedia != other.idMedia) return false
        if (playerId != other.playerId) return false
        if (additionalMetadata != other.additionalMetadata) return false

        return true
    }

    /**
     * Multiplies by 31 before adding each field's hash, counts null as 0 and wraps on Int
     * overflow; with every field null the result is 0, and with only additionalMetadata set it is
     * that map's hash.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (module?.hashCode() ?: 0)
        result = 31 * result + (modulePosition?.hashCode() ?: 0)
        result = 31 * result + (section?.hashCode() ?: 0)
        result = 31 * result + (sectionGroup?.hashCode() ?: 0)
        result = 31 * result + (idMedia?.hashCode() ?: 0)
        result = 31 * result + (playerId?.hashCode() ?: 0)
        result = 31 * result + (additionalMetadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PageContext(" +
            "name=$name, " +
            "module=$module, " +
            "modulePosition=$modulePosition, " +
            "section=$section, " +
            "sectionGroup=$sectionGroup, " +
            "idMedia=$idMedia, " +
            "playerId=$playerId, " +
            "additionalMetadata=$additionalMetadata" +
            ")"
    }
}
