package appupdate

import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdate
import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdateConfig
import com.syvetro.fx.mandatoryupdate.models.Onboarding
import com.syvetro.fx.mandatoryupdate.models.Reminder
import com.syvetro.fx.mandatoryupdate.models.UpdateRequired
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig

/**
 * Maps each entry one-to-one, keeping list order. Only the text of each title and content is
 * carried over. Onboarding enabled is always null, while the reminder's flag is forwarded, and
 * UpdateRequired gets no title. osUpdateRequired is flattened to its osVersion. The checker
 * receives this config together with the app's versionCode and SDK_INT.
 */
internal fun AppMandatoryUpdateConfig.toMandatoryUpdateConfig() = MandatoryUpdateConfig(
    appMandatoryUpdates = appMandatoryUpdates.map { mandatoryUpdate ->
        MandatoryUpdate(
            id = mandatoryUpdate.id,
            onboarding = Onboarding(
                enabled = null,
                howoftenDays = mandatoryUpdate.onboarding.howOftenDays,
                displayPreviewImageUrl = mandatoryUpdate.onboarding.displayPreviewImageUrl,
                title = mandatoryUpdate.onboarding.title.text,
                content = mandatoryUpdate.onboarding.content.text,
            ),
            reminder = Reminder(
                enabled = mandatoryUpdate.reminder.enabled,
                versionsDelay = mandatoryUpdate.reminder.versionsDelay,
                displayPreviewImageUrl = mandatoryUpdate.reminder.displayPreviewImageUrl,
                title = mandatoryUpdate.reminder.title.text,
                content = mandatoryUpdate.reminder.content.text
            ),
            updateRequired = UpdateRequired(
                displayPreviewImageUrl = mandatoryUpdate.updateRequired.displayPreviewImageUrl,
                versionsDelay = mandatoryUpdate.updateRequired.versionsDelay,
                content = mandatoryUpdate.updateRequired.content.text
            ),
            osVersionRequired = mandatoryUpdate.osUpdateRequired.osVersion,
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
