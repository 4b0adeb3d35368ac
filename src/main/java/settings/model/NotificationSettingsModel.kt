/*
 * Settings row combining a selection flag with a click handler.
 */
package settings.model

data class NotificationSettingsModel(
    val isSelected: Boolean,
    val linkCta: () -> Unit,
) : SettingsModel()
