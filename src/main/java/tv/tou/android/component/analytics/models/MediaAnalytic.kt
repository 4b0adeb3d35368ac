package tv.tou.android.component.analytics.models

import analytics5.toAnalyticsMap
import kotlinx.serialization.Serializable

/**
 * Holds an optional Cms payload; cms decodes to null when its key is absent.
 */
@Serializable
data class MediaAnalytic(
    val cms: Cms? = null,
) {
    /**
     * Converts the Cms object within the object to a string-string key-value map.
     *
     * @return A map with string keys and string values representing the Cms data.
     */
    fun toMap(): Map<String, String> = toAnalyticsMap(cms)
}
