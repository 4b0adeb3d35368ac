/*
 * Adapts four device values to the PlatformInfo interface, and gives the class value equality over
 * all four constructor values. Type and version are exposed directly, while model and manufacturer
 * are exposed through renamed properties.
 */
package analytics

import app.analytics.PlatformInfo

class AnalyticsDeviceConfiguration(
    override val type: String,
    private val manufacturer: String,
    private val model: String,
    override val version: String
) : PlatformInfo {

    /**
     * The model string passed in becomes the reported device model.
     */
    override val deviceModel: String
        get() = model

    /**
     * The manufacturer string passed in is reported as the OS name.
     */
    override val osName: String
        get() = manufacturer

    /**
     * Compares type, manufacturer, model and version in that order, and stops at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsDeviceConfiguration) return false
        if (type != other.type) return false
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        if (version != other.version) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares, keeping hashCode consistent with
     * equality.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsDeviceConfigurationService(type=$type, manufacturer=$manufacturer, model=$model, version=$version)"
    }
}
