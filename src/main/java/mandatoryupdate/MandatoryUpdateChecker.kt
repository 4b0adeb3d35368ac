/*
 * Decides which single mandatory-update prompt, if any, to show for the running app and OS
 * version, and reports whether one was shown. check picks one update from the config, marks it
 * when the OS is too old, and then chooses a force update, a reminder or onboarding by comparing
 * the injected clock with the update's dates. The UpdateStore keeps each update's progress:
 * whether onboarding was shown and when the last reminder appeared. Because check reads and writes
 * that store, repeated calls across launches move from onboarding to spaced-out reminders and
 * finally to a forced update.
 */
package mandatoryupdate

import logging.Logger
import app.update3.UpdateStore
import com.syvetro.fx.core.models.LogLevel.DEBUG
import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdate
import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdateConfig
import dateprovider.DateNowProvider
import java.util.Calendar
import java.util.Date

class MandatoryUpdateChecker(
    private val logger: Logger,
    private val mandatoryUpdateCallbacks: MandatoryUpdateCallbacks,
    private val mandatoryUpdateStatusManager: UpdateStore,
    private val dateNowProvider: DateNowProvider
) {
    companion object {
        private val TAG = MandatoryUpdateChecker::class.java.simpleName
    }

    /**
     * Returns true only when a callback fired, and false when no update matches or a reminder is
     * not yet due.
     */
    fun check(
        mandatoryUpdateConfig: MandatoryUpdateConfig,
        appVersionCode: Int,
        osVersion: Int
    ): Boolean {
        logger.log(DEBUG, TAG, "MandatoryUpdateConfig provided: $mandatoryUpdateConfig")

        val applicableUpdate: MandatoryUpdate? =
            findApplicableUpdate(mandatoryUpdateConfig.mandatoryUpdates, appVersionCode)

        return if (applicableUpdate == null) {
            logger.log(DEBUG, TAG, "No action required.")
            false
        } else {
            handleUpdate(applyOsRequirement(applicableUpdate, osVersion))
        }
    }

    /**
     * An OS exactly at targetOsVersion passes; only a lower one sets mustUpdateOs.
     */
    private fun applyOsRequirement(mandatoryUpdate: MandatoryUpdate, osVersion: Int): MandatoryUpdate {
        return if (osVersion >= mandatoryUpdate.targetOsVersion) {
            mandatoryUpdate
        } else {
            mandatoryUpdate.copy(
                mustUpdateOs = true
            )
        }
    }

    /**
     * The order of the branches matters: a passed targetDate forces the update even if onboarding
     * was never shown, and reminders come only after onboarding has been recorded.
     */
    private fun handleUpdate(applicableUpdate: MandatoryUpdate): Boolean {
        return when {
            dateNowProvider.now().after(applicableUpdate.targetDate) -> {
                logger.log(DEBUG, TAG, "Showing force update.")
                mandatoryUpdateCallbacks.onForceUpdate(applicableUpdate)
                true
            }
            mandatoryUpdateStatusManager.isOnboardingShown(applicableUpdate.id) -> {
                showReminderIfDue(applicableUpdate)
            }
            else -> {
                logger.log(DEBUG, TAG, "Showing onboarding.")
                mandatoryUpdateCallbacks.onOnboarding(applicableUpdate)
                mandatoryUpdateStatusManager.setOnboardingShown(applicableUpdate.id)
                // Storing now as the last reminder date makes the first reminder wait a full
                // frequencyInDays after onboarding instead of appearing on the next check.
                mandatoryUpdateStatusManager.setLastReminderShownDate(applicableUpdate.id, dateNowProvider.now())
                true
            }
        }
    }

    /**
     * Keeps the update with the highest minimumTargetVersion among those whose version range
     * contains the app version and whose startDate has passed. On a tie the earlier list entry
     * wins, because the comparison is strict. Example: app 17 with A (min 10, target 20) and B
     * (min 15, target 25), both started, gives B. An empty list returns null.
     */
    private fun findApplicableUpdate(
        mandatoryUpdates: List<MandatoryUpdate>,
        appVersionCode: Int
    ): MandatoryUpdate? {
        var result: MandatoryUpdate? = null
        logger.log(DEBUG, TAG, "appVersionCode = $appVersionCode")
        var highestMinVersion: Int? = null

        for (current in mandatoryUpdates) {
            if (isVersionApplicable(appVersionCode, current)
                && isExpired(current)
                && (highestMinVersion == null || current.minimumTargetVersion > highestMinVersion)
            ) {
                result = current
                highestMinVersion = current.minimumTargetVersion
            }
        }

        return result
    }

    /**
     * An update counts only once now is strictly after its startDate, so at exactly startDate it
     * is not yet eligible.
     */
    private fun isExpired(current: MandatoryUpdate) =
        dateNowProvider.now().after(current.startDate)

    private fun isVersionApplicable(appVersionCode: Int, current: MandatoryUpdate): Boolean {
        val minVersion = current.minimumTargetVersion
        // The range is half-open: min 10 and target 20 match versions 10 through 19, while version
        // 20 no longer matches.
        return appVersionCode < current.targetVersion && minVersion <= appVersionCode
    }

    private fun showReminderIfDue(applicableUpdate: MandatoryUpdate): Boolean {
        val lastReminderShownDate =
            mandatoryUpdateStatusManager.getLastReminderShownDate(applicableUpdate.id)
        // With no stored date the reminder is shown at once.
        return if (lastReminderShownDate == null || isReminderDue(
                lastReminderShownDate,
                applicableUpdate.reminder.frequencyInDays
            )
        ) {
            logger.log(DEBUG, TAG, "Showing reminder.")
            mandatoryUpdateCallbacks.onReminder(applicableUpdate)
            mandatoryUpdateStatusManager.setLastReminderShownDate(
                applicableUpdate.id,
                dateNowProvider.now()
            )
            true
        } else {
            logger.log(
                DEBUG,
                TAG,
                "Not showing anything. Last reminder shown less than ${applicableUpdate.reminder.frequencyInDays} days ago."
            )
            false
        }
    }

    /**
     * Adds frequencyInDays calendar days to the last shown date in the default time zone; the
     * reminder is due only when now is strictly later. Example: last shown on day 1 at 12:00 with
     * a frequency of 7 becomes due just after day 8 at 12:00.
     */
    private fun isReminderDue(lastReminderShownDate: Date, frequencyInDays: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = lastReminderShownDate
        calendar.add(Calendar.DAY_OF_YEAR, frequencyInDays)
        return dateNowProvider.now().after(calendar.time)
    }
}
