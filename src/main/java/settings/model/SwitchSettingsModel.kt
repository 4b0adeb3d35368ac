/*
 * Toggle settings row, whose handler receives a Boolean argument when invoked.
 */
package settings.model

data class SwitchSettingsModel(
    val headerText: String,
    val isSelected: Boolean,
    val cta: (Boolean) -> Unit,
) : SettingsModel()
