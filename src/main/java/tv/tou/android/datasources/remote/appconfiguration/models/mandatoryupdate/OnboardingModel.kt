/*
 * Decodes an onboarding screen from capitalized serial names into typed image, display mode and
 * button values, which outside code can read but not reassign.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OnboardingModel {
    /**
     * Defaults to an empty string, so unlike the other properties title is never null.
     */
    @SerialName("Title")
    val title: String = ""
        get() = field

    @SerialName("Image")
    var image: ImageModel? = null
        /**
         * The private setter keeps assignment inside the class and its generated serializer.
         */
        private set

    @SerialName("Message")
    var message: String? = null
        private set

    @SerialName("DisplayMode")
    var displayMode: DisplayMode? = null
        private set

    @SerialName("PrimaryButton")
    var primaryButton: ButtonModel? = null
        private set

    @SerialName("SecondaryButton")
    var secondaryButton: ButtonModel? = null
        private set
}
