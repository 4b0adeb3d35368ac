/*
 * Per-update-id record of whether onboarding was shown and when a reminder was last shown.
 */
package app.update3

import java.util.Date

interface UpdateStore {

    fun isOnboardingShown(updateId: String): Boolean

    fun setOnboardingShown(updateId: String)

    fun setLastReminderShownDate(updateId: String, date: Date)

    fun getLastReminderShownDate(updateId: String): Date?
}
