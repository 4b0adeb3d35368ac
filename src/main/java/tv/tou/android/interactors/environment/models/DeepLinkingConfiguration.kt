/*
 * Carries the relative paths that are listed as exclusions for deep linking.
 */
package tv.tou.android.interactors.environment.models

data class DeepLinkingConfiguration(
    val deepLinkingRelativePathExclusions: List<String>
)
