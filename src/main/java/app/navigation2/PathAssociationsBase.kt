/*
 * Lazily builds and caches a path-to-UriType map, handing subclasses the exclusion urls paired
 * with defaultType so they can create it. getItemsByKey computes the map on its first call and
 * reuses it afterwards; setExclusions appends urls and rebuilds at once, so later reads see them.
 */
package app.navigation2

import media.resolve.ItemMap

abstract class PathAssociationsBase : ItemMap {
    private val exclusions: MutableList<String> = arrayListOf()
    private fun addExclusion(url: String) {
        exclusions.add(url)
    }

    private fun computeAssociations(): Map<String, UriType> =
        createAssociations(
            exclusions.toExclusionPairs(defaultType)
        )

    private var associations: Map<String, UriType>? = null

    override fun getItemsByKey(): Map<String, UriType> {
        if (associations == null) {
            associations = computeAssociations()
        }
        // safe because of check above
        return associations!!
    }

    abstract fun createAssociations(
        exclusions: Array<Pair<String, UriType>>
    ): Map<String, UriType>

    /**
     * Exclusions accumulate across calls, and earlier ones are never removed.
     */
    open fun setExclusions(exclusions: List<String>) {
        exclusions.forEach(::addExclusion)
        associations = computeAssociations()
    }

    open val defaultType = UriType.EXTERNAL

}
