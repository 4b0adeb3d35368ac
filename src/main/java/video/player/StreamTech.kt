/*
 * Models a streaming technology with an optional list of manifest version strings; create picks
 * the subclass from a tech name compared case-insensitively, with unmatched names giving
 * DefaultTech.
 */
package video.player

sealed class StreamTech(private val manifestVersions: List<String>?) {

    /**
     * True only if the list holds "2"; null gives false.
     */
    val hasVersionTwo: Boolean
        get() = manifestVersions?.contains("2") ?: false

    val isDefaultTech: Boolean
        get() = this is DefaultTech

    class DefaultTech(manifestVersions: List<String>? = null) : StreamTech(manifestVersions)

    class DashTech(manifestVersions: List<String>? = null) : StreamTech(manifestVersions)

    class ProgressiveTech(manifestVersions: List<String>? = null) : StreamTech(manifestVersions)

    companion object {
        /**
         * Create Tech instance given a tech name [String]; a null name gives the shared default tech
         */
        fun create(tech: String?, manifestVersions: List<String>?): StreamTech = when {
            // Returns the shared instance, so manifestVersions is dropped here.
            tech == null -> TechHolder.getDefaultTech()
            tech.uppercase() == "DASH" -> DashTech(manifestVersions)
            tech.uppercase() == "PROGRESSIVE" -> ProgressiveTech(manifestVersions)
            else -> DefaultTech(manifestVersions)
        }
    }
}
