/*
 * Settings row carrying header text, an Int icon value, and a click action.
 */
package settings.model

data class LinkSettingsModel(
    val headerText: String,
    val linkIcon: Int,
    val linkCta: () -> Unit
) : SettingsModel()
