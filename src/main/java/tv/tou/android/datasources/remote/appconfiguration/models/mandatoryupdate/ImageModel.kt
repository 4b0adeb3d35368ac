/*
 * Holds an image's accessibility label and small, medium and large URLs, decoded by
 * kotlinx.serialization from PascalCase JSON keys.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ImageModel {
    @SerialName("AccessibilityLabel")
    var accessibilityLabel: String? = null
        /**
         * Private setters keep callers from changing decoded values, and any key absent from the
         * JSON leaves its property null.
         */
        private set

    @SerialName("SmallUrl")
    var smallUrl: String? = null
        private set

    @SerialName("MediumUrl")
    var mediumUrl: String? = null
        private set

    @SerialName("LargeUrl")
    var largeUrl: String? = null
        private set
}
