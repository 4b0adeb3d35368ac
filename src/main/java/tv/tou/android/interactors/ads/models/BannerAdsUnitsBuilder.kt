/*
 * Adds a sanitized section segment to the base ad unit path. The setters return this builder, so
 * calls can chain before build.
 */
package tv.tou.android.interactors.ads.models

class BannerAdsUnitsBuilder : BaseAdsUnitsBuilder() {

    private var section: String? = null
        set(value) {
            // Null becomes an empty string before sanitizing, so formatSegment then adds no
            // segment.
            field = (value ?: "").sanitize()
        }

    override fun build(): String? {
        val superAdUnit = super.build() ?: return null
        // An empty base path yields null, so a section alone never forms an ad unit.
        if (superAdUnit.isEmpty()) return null

        return superAdUnit +
            section.formatSegment()
    }

    fun setNetworkId(networkId: String): BannerAdsUnitsBuilder = apply { super.setNetworkId(networkId) }
    fun setSiteName(siteName: String): BannerAdsUnitsBuilder = apply { super.setSiteName(siteName) }
    fun setSection(section: String): BannerAdsUnitsBuilder = apply { this.section = section }
}
