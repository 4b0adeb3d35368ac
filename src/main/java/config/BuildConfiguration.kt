package config

/**
 * Whether the build's easter egg (the hidden settings screen) is open.
 */
interface BuildConfiguration {
    fun isEasterEggEnabled(): Boolean
}
