/*
 * Holds the settings for a media tracker as one immutable value, with generated equality and copy
 * support.
 */
package analytics.config

/**
 * Only the two classification fields lack defaults, so every caller must pass them, even if only
 * as null.
 */
data class ComScoreMediaTrackerConfig(
    val appName: String,
    val publisherId: String,
    val usagePropertiesAutoUpdateMode: Int? = null,
    val usagePropertiesAutoUpdateInterval: Int? = null,
    val dictionaryClassificationC3: String?,
    val dictionaryClassificationC4: String?,
    val implementationId: String? = null,
    val projectId: String? = null,
    val playerName: String? = null,
    val playerVersion: String? = null
)
