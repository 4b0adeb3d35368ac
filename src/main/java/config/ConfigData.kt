package config

import app.content.model.ImageRatio
import app.content.model.LineupItem

/**
 * "My views": the lineup items the user watched, and the image ratio of their cards.
 */
data class ConfigData(val lineupItems: List<LineupItem>, val deviceConfig: ImageRatio)
