/*
 * Builds an ad unit path from a network id and a site name, each cleaned when set. Subclasses
 * append their own segments through the protected accessors and formatSegment.
 */
package tv.tou.android.interactors.ads.models

import app.browser.emptyToNull

open class BaseAdsUnitsBuilder {

    private var networkId: String? = null
    private var siteName: String? = null

    protected fun getNetworkId(): String? = networkId
    protected fun getSiteName(): String? = siteName

    protected fun setNetworkId(value: String?) {
        networkId = sanitizeAdUnit(value)
    }

    protected fun setSiteName(value: String?) {
        siteName = sanitizeAdUnit(value)
    }

    /**
     * Builds the ad unit path from the non-empty segments, e.g. "/network_id/site_name".
     */
    open fun build(): String? {
        // The list always holds two entries, so this returns a string: "" when both are empty,
        // "/123" for network "123" with an empty site.
        return listOf(networkId, siteName)
            .takeIf { it.isNotEmpty() }
            ?.let { list ->
                list.map { it.formatSegment() }.fold("") { acc, value ->
                    "$acc$value"
                }
            }
    }

    /**
     * Adds a leading slash only to non-empty values, so a missing segment leaves no doubled slash.
     */
    protected fun String?.formatSegment(): String = this?.takeIf { it.isNotEmpty() }?.let { "/$it" } ?: ""
    /**
     * A null value is stored as "", and spaces and apostrophes become hyphens, e.g. "site d'info"
     * becomes "site-d-info".
     */
    protected fun sanitizeAdUnit(value: String?) = value?.let { it.emptyToNull() }?.replace(" ", "-")?.replace("'", "-") ?: ""
}
