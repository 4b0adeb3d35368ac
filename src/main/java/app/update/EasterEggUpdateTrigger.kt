/*
 * Feeds the mandatory-update checker hand-built configs so the fullscreen and modal update prompts
 * can be shown on demand. Each public method builds a single-entry config through buildConfig and
 * passes it along with a fixed version code of 1 and the device SDK level. The two configs differ
 * only in the id, in which of reminder or updateRequired carries real text, and in whether the
 * target date lies a month before or after now.
 */
package app.update

import android.os.Build
import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdate
import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdateConfig
import com.syvetro.fx.mandatoryupdate.models.Onboarding
import com.syvetro.fx.mandatoryupdate.models.Reminder
import com.syvetro.fx.mandatoryupdate.models.UpdateRequired
import easteregg.UpdateEasterEgg
import mandatoryupdate.MandatoryUpdateChecker
import java.util.Date

class EasterEggUpdateTrigger(private val mandatoryUpdateChecker: MandatoryUpdateChecker) : UpdateEasterEgg {
    companion object {
        /**
         * Kept far below targetVersion 999_999_999, so the target is always newer than this
         * code.
         */
        private const val APP_VERSION_CODE = 1
        /**
         * About one average month: 2_628_000_000 ms divided by 86_400_000 ms per day is 30.4166
         * days, which is 365 / 12.
         */
        private const val ONE_MONTH_MILLIS = 2_628_000_000L
    }

    /**
     * The target date is one month in the past, so the deadline has already passed when the
     * checker runs. The reminder is left blank.
     */
    override fun showFullscreenUpdate() {
        val config =
            buildConfig(
                appId = "EASTER_EGG_FULLSCREEN_IN_APP_UPDATE_ID",
                updateRequired =
                    UpdateRequired(
                        title = "Cette version de l'application Exemple\u00a0Vidéo n'est plus supportée",
                        message = "Veuillez installer la version la plus récente.",
                        positiveButtonText = "METTRE À JOUR",
                    ),
                targetDate = Date(System.currentTimeMillis() - ONE_MONTH_MILLIS),
            )
        // SDK_INT is at least 1 on any device, so it is never below targetOsVersion = 1.
        mandatoryUpdateChecker.check(config, APP_VERSION_CODE, Build.VERSION.SDK_INT)
    }

    /**
     * The target date is one month ahead and startDate is one month back, so the current time
     * falls inside the window. updateRequired is left blank.
     */
    override fun showModalUpdate() {
        val config =
            buildConfig(
                appId = "EASTER_EGG_MODAL_IN_APP_UPDATE_ID",
                reminder =
                    Reminder(
                        0,
                        title = "Cette version de l'application Exemple\u00a0Vidéo n'est plus supportée",
                        message = "Veuillez installer la version la plus récente.",
                        positiveButtonText = "METTRE À JOUR",
                        negativeButtonText = "Annuler",
                    ),
                targetDate = Date(System.currentTimeMillis() + ONE_MONTH_MILLIS),
            )
        mandatoryUpdateChecker.check(config, APP_VERSION_CODE, Build.VERSION.SDK_INT)
    }

    /**
     * The defaults let each caller fill in only the text it uses. Onboarding and the store URL are
     * always blank, and minimumTargetVersion equals APP_VERSION_CODE.
     */
    private fun buildConfig(appId: String, reminder: Reminder = Reminder(0, "", "", "", ""), updateRequired: UpdateRequired = UpdateRequired("", "", ""), targetDate: Date): MandatoryUpdateConfig {
        return MandatoryUpdateConfig(
            mandatoryUpdates =
                listOf(
                    MandatoryUpdate(
                        id = appId,
                        onboarding =
                            Onboarding(
                                title = "",
                                message = "",
                                positiveButtonText = "",
                                imageUrl = null,
                                negativeButtonText = "",
                            ),
                        reminder = reminder,
                        updateRequired = updateRequired,
                        osUpdateRequiredMessage = "",
                        minimumTargetVersion = APP_VERSION_CODE,
                        minimumTargetVersionName = "1.0.0",
                        targetOsVersion = 1,
                        targetVersionName = "9.9.9",
                        targetVersion = 999_999_999,
                        startDate = Date(System.currentTimeMillis() - ONE_MONTH_MILLIS),
                        targetDate = targetDate,
                        storeUrl = "",
                    ),
                ),
        )
    }
}
