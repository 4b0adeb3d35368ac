package config

/**
 * The device's form factor.
 */
interface BuildConfigurationAlt {
    fun isTablet(): Boolean

    fun isTv(): Boolean
}
