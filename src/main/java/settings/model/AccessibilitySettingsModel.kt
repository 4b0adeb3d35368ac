/*
 * Settings row holding two separate click handlers for accessibility entries.
 */
package settings.model

data class AccessibilitySettingsModel(
    val accessibilityCta: () -> Unit,
    val accessibilityCommentsCta: () -> Unit,
) : SettingsModel()
