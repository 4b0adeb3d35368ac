/*
 * Exposes one boolean check through the companion, which forwards to a private delegate; the
 * default delegate always reports enabled.
 */
package image.effects

interface FeatureFlag {

    fun isEnabled(): Boolean

    private data object DefaultFeatureFlag : FeatureFlag {
        override fun isEnabled(): Boolean = true

        override fun toString(): String = "Default"
    }

    companion object : FeatureFlag {
        private var delegate: FeatureFlag = DefaultFeatureFlag

        override fun isEnabled(): Boolean = delegate.isEnabled()
    }
}
