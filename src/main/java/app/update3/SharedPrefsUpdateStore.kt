/*
 * Persists per-update flags in the default SharedPreferences, formatting the update id into fixed
 * key templates so each update gets separate entries.
 */
package app.update3

import android.content.Context
import android.preference.PreferenceManager
import java.util.Date

class SharedPrefsUpdateStore(context: Context) : UpdateStore {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    override fun isOnboardingShown(updateId: String): Boolean {
        val key = String.format(ONBOARDING_SHOWN_KEY, updateId)
        return prefs.getBoolean(key, false!!)
    }

    override fun setOnboardingShown(updateId: String) {
        val key = String.format(ONBOARDING_SHOWN_KEY, updateId)
        // apply() writes asynchronously, so the value is visible in memory at once but may not be
        // on disk yet.
        prefs.edit().putBoolean(key, true).apply()
    }

    override fun setLastReminderShownDate(updateId: String, date: Date) {
        val key = String.format(REMINDER_SHOWN_DATE_KEY, updateId)
        prefs.edit().putLong(key, date.time).apply()
    }

    override fun getLastReminderShownDate(updateId: String): Date? {
        val key = String.format(REMINDER_SHOWN_DATE_KEY, updateId)
        val millis = prefs.getLong(key, 0)
        // Zero doubles as "never stored", so a date exactly at the epoch reads back as null.
        return if (millis == 0L) null else Date(millis)
    }

    companion object {
        private const val ONBOARDING_SHOWN_KEY = "mandatoryUpdate_%s_onboardingShown"
        private const val REMINDER_SHOWN_DATE_KEY = "mandatoryUpdate_%s_lastReminderShownDate"
    }
}
