/*
 * Sealed parent of the settings rows, so a when over them can be exhaustive.
 */
package settings.model

sealed class SettingsModel
