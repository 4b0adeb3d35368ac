/*
 * Describes a reminder read from configuration JSON with capitalized keys such as FrequencyInDays,
 * typing display mode, image and buttons as model types. Setters are private, so after decoding
 * only this class can change values; missing keys stay null, and as a plain class, instances
 * compare by identity.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReminderModel {
    @SerialName("FrequencyInDays")
    var frequencyInDays: Int? = null
        private set

    @SerialName("Title")
    var title: String? = null
        private set

    @SerialName("Image")
    var image: ImageModel? = null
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
