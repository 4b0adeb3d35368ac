/*
 * Version settings row; linkCta is nullable, so the row may carry no action.
 */
package settings.model

data class VersionSettingsModel(
    val version: String,
    val linkCta: (() -> Unit)?
) : SettingsModel()
