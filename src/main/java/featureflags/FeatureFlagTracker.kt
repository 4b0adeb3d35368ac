package featureflags

/**
 * Holds the feature flag service the main screen hands over when it is created.
 */
object FeatureFlagTracker {

    private var tracked: FeatureFlagService? = null

    fun setTracked(featureFlagService: FeatureFlagService) {
        tracked = featureFlagService
    }
}
