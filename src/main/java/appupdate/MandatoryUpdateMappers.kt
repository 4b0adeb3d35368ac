package appupdate

import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdate
import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdateConfig
import com.syvetro.fx.mandatoryupdate.models.Onboarding
import com.syvetro.fx.mandatoryupdate.models.Reminder
import com.syvetro.fx.mandatoryupdate.models.UpdateRequired
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig

/**
 * Maps each entry one-to-one, keeping list order. Only the texts of each screen are carried over:
 * title, message and the primary and secondary button titles; images stay with the app model,
 * which the screens read. osUpdateRequired is flattened to its message. The checker receives this
 * config together with the app's versionCode and SDK_INT.
 */
internal fun AppMandatoryUpdateConfig.toMandatoryUpdateConfig() = MandatoryUpdateConfig(
    mandatoryUpdates = appMandatoryUpdates.map { mandatoryUpdate ->
        MandatoryUpdate(
            id = mandatoryUpdate.id,
            onboarding = Onboarding(
                title = mandatoryUpdate.onboarding.title,
                message = mandatoryUpdate.onboarding.message,
                positiveButtonText = mandatoryUpdate.onboarding.primaryButton.title,
                negativeButtonText = mandatoryUpdate.onboarding.secondaryButton.title,
            ),
            reminder = Reminder(
                frequencyInDays = mandatoryUpdate.reminder.frequencyInDays,
                title = mandatoryUpdate.reminder.title,
                message = mandatoryUpdate.reminder.message,
                positiveButtonText = mandatoryUpdate.reminder.primaryButton.title,
                negativeButtonText = mandatoryUpdate.reminder.secondaryButton.title
            ),
            updateRequired = UpdateRequired(
                title = mandatoryUpdate.updateRequired.title,
                message = mandatoryUpdate.updateRequired.message,
                positiveButtonText = mandatoryUpdate.updateRequired.primaryButton.title
            ),
            osUpdateRequiredMessage = mandatoryUpdate.osUpdateRequired.message,
            minimumTargetVersion = mandatoryUpdate.minimumTargetVersion,
            minimumTargetVersionName = mandatoryUpdate.minimumTargetVersionName,
            targetVersion = mandatoryUpdate.targetVersion,
            targetVersionName = mandatoryUpdate.targetVersionName,
            targetOsVersion = mandatoryUpdate.targetOsVersion,
            startDate = mandatoryUpdate.startDate,
            targetDate = mandatoryUpdate.targetDate,
            storeUrl = mandatoryUpdate.storeUrl
        )
    }
)
