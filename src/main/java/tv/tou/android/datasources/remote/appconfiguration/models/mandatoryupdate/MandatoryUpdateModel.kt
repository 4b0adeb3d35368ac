/*
 * Holds the mandatory-update section of the remote app configuration, decoded by
 * kotlinx.serialization from capitalised JSON keys. Every property has a default, so a missing key
 * leaves id empty and the rest null instead of failing decoding. Private setters mean nothing
 * outside the class can change values after decoding.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MandatoryUpdateModel {
    /**
     * Id is the only non-nullable property, so an absent key yields an empty string.
     */
    @SerialName("Id")
    val id: String = ""

    @SerialName("Onboarding")
    var onboarding: OnboardingModel? = null
        private set

    @SerialName("Reminder")
    var reminder: ReminderModel? = null
        private set

    @SerialName("UpdateRequired")
    var updateRequired: UpdateRequiredModel? = null
        private set

    @SerialName("OSUpdateRequired")
    var osUpdateRequired: OSUpdateRequiredModel? = null
        private set

    @SerialName("TargetOsVersion")
    var targetOsVersion: Int? = null
        private set

    @SerialName("MinimumTargetVersion")
    var minimumTargetVersion: Int? = null
        private set

    @SerialName("MinimumTargetVersionName")
    var minimumTargetVersionName: String? = null
        private set

    @SerialName("TargetVersion")
    var targetVersion: Int? = null
        private set

    @SerialName("TargetVersionName")
    var targetVersionName: String? = null
        private set

    /**
     * Both dates stay raw strings, and no date parsing happens here.
     */
    @SerialName("StartDate")
    var startDate: String? = null
        private set

    @SerialName("TargetDate")
    var targetDate: String? = null
        private set

    @SerialName("StoreUrl")
    var storeUrl: String? = null
        private set
}
