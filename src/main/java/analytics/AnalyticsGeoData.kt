/*
 * Holds optional location fields and the moment they were fetched. Value equality covers all six
 * properties, including the timestamp.
 */
package analytics

import java.time.Instant

/**
 * Every location field defaults to null. fetchedAt defaults to Instant.now() at construction, so
 * two instances built at different moments with the same location are not equal.
 */
class AnalyticsGeoData(
    val city: String? = null,
    val country: String? = null,
    val region: String? = null,
    val fsa: String? = null,
    val timezone: String? = null,
    val fetchedAt: Instant = Instant.now()
) {
    /**
     * Compares the five location fields and then fetchedAt, returning false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsGeoData) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (region != other.region) return false
        if (fsa != other.fsa) return false
        if (timezone != other.timezone) return false
        return fetchedAt == other.fetchedAt
    }

    /**
     * Null fields contribute 0. For example, an instance whose fields are all null hashes from the
     * fetchedAt hash alone, after five multiplications by 31.
     */
    override fun hashCode(): Int {
        var result = city?.hashCode() ?: 0
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (fsa?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + fetchedAt.hashCode()
        return result
    }

    /**
     * Prints every field including nulls, which appear as "null".
     */
    override fun toString(): String {
        return "AnalyticsGeoData(city=$city, country=$country, region=$region, fsa=$fsa, timezone=$timezone, fetchedAt=$fetchedAt)"
    }
}
