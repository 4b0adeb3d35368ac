/*
 * Carries the shortcut source, which is sent as is and scanned for utm parameters.
 */
package analytics

class ShortcutOpenedAction(val source: String) : AnalyticsAction("shortcutOpened")
