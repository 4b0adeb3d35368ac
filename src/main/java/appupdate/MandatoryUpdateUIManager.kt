/*
 * Turns mandatory-update callbacks into dialog messages, shows those messages as modal or
 * fullscreen dialogs, and logs screen views and button taps. Each callback looks up the matching
 * configured update by id, or a fixture for the two special ids. It builds an AppUpdateMessage and
 * emits it on the messages flow for a UI subscriber, which then passes it back to showMessage with
 * a FragmentManager. A collector started at construction forwards the update provider's display
 * modes to the displayMode flow, which showDisplayModeDialog can render. The mutable targetUrl is
 * set by an UPDATE button tap and later read by navigateToUpdateUrl.
 */
package appupdate

import android.content.Context
import androidx.fragment.app.FragmentManager
import appconfiguration.ApiConfigurationProvider
import appupdateapi.AppUpdateProvider
import com.syvetro.fx.core.services.logging.models.ActionEvent
import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdate
import device.DeviceInfo
import config.DeviceConfigurationService
import dialog2.DialogButton
import app.dialog.DialogHelper
import logging.EventLogger
import app.mandatoryupdate.fixtures.FakeAppMandatoryUpdateConfig
import app.mandatoryupdate.fixtures.FakeAppMandatoryUpdateReminderConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import mandatoryupdate.MandatoryUpdateCallbacks
import app.navigation5.NavigationService
import app.resources2.ResourceProvider
import uiresources.DrawableIds
import uiresources.StringIds
import app.update2.AppUpdateMessage
import app.update2.UpdateScreenType
import updates.DisplayMode
import updates.UpdateAction
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdate
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig

class MandatoryUpdateUIManager(
    private val resourcesService: ResourceProvider,
    private val navigationService: NavigationService,
    private val appMandatoryUpdateConfigProvider: ApiConfigurationProvider<AppMandatoryUpdateConfig?>,
    private val touTvAppUpdateService: AppUpdateProvider,
    private val eventLoggerService: EventLogger,
    deviceConfigurationService: DeviceConfigurationService,
    private val applicationScope: CoroutineScope,
    private val context: Context
) : MandatoryUpdateCallbacks {

    /**
     * Read once at construction, so the choice between medium and small image URLs stays fixed for
     * this instance.
     */
    private val isTablet = deviceConfigurationService.isTablet()
    /**
     * Neither flow has replay or a buffer, so a value emitted while no subscriber is collecting is
     * dropped rather than held for later.
     */
    private val mutableMessages = MutableSharedFlow<AppUpdateMessage>()
    private val mutableDisplayMode = MutableSharedFlow<DisplayMode>()
    /**
     * Holds the store URL of the last UPDATE button tapped; navigateToUpdateUrl opens whatever
     * this holds, including from showDisplayModeDialog, whose own button never sets it.
     */
    private var targetUrl: String = ""

    val messages: SharedFlow<AppUpdateMessage> =
        mutableMessages.asSharedFlow()

    val displayMode: SharedFlow<DisplayMode> =
        mutableDisplayMode.asSharedFlow()

    init {
        // The collection runs for the lifetime of applicationScope and is not cancelled by this
        // class.
        applicationScope.launch {
            touTvAppUpdateService.getUpdateEvents().collect(DisplayModeCollector())
        }
    }

    // region Message-Based Methods (used by all modes)

    fun showMessage(message: AppUpdateMessage, fm: FragmentManager) {
        // Button lambdas are built before the dialog is shown, so each tap captures this message's
        // screen type, display mode and update.
        val primaryBtn = DialogButton(
            text = message.primaryButton.title,
            action = createButtonAction(message.primaryButton, message.screenType.value, message, "primary")
        )
        val secondaryBtn = message.secondaryButton?.let { button ->
            DialogButton(
                text = button.title,
                action = createButtonAction(button, message.screenType.value, message, "secondary")
            )
        }

        // The title and message are formatted at show time, so the day count reflects the current
        // clock rather than when the message was emitted.
        when (message.displayMode) {
            DisplayMode.MODAL -> {
                DialogHelper.showDialog(
                    iconResId = message.iconDrawableRes,
                    title = formatMessage(message.title, message.appMandatoryUpdate),
                    message = formatMessage(message.message, message.appMandatoryUpdate),
                    fm = fm,
                    primaryButton = primaryBtn,
                    secondaryButton = secondaryBtn
                )
            }
            DisplayMode.FULLSCREEN -> {
                DialogHelper.showFullscreenDialog(
                    isDismissible = message.isDismissible,
                    imageUrl = message.imageUrl,
                    title = formatMessage(message.title, message.appMandatoryUpdate),
                    message = formatMessage(message.message, message.appMandatoryUpdate),
                    fm = fm,
                    primaryButton = primaryBtn,
                    secondaryButton = secondaryBtn
                )
            }
        }

        // Logged right after the show call returns, whichever of the two dialogs was requested.
        logScreenViewed(message.screenType.value, message.displayMode)
    }

    /**
     * Returns null when the button or its action is missing, so the dialog button gets no action;
     * otherwise it returns a lambda that performs the action and then logs a tap event with the
     * given button type.
     */
    private fun createButtonAction(
        appButton: AppButton?,
        screenType: String,
        message: AppUpdateMessage,
        buttonType: String
    ): (() -> Unit)? {
        return when (appButton?.action) {
            UpdateAction.UPDATE -> {
                {
                    targetUrl = message.appMandatoryUpdate.storeUrl
                    // Fire TV devices open the store URL directly; other devices hand the request
                    // to the update provider with this message's display mode.
                    if (DeviceInfo.isFireTv(context)) {
                        navigateToUpdateUrl()
                    } else {
                        touTvAppUpdateService.requestUpdate(message.displayMode)
                    }
                    logButtonEvent(screenType, message.displayMode, buttonType, "update")
                }
            }
            UpdateAction.DISMISS -> {
                {
                    logButtonEvent(screenType, message.displayMode, buttonType, "dismiss")
                }
            }
            UpdateAction.OPEN_URL -> {
                {
                    val url = appButton.url ?: ""
                    // URLs starting with "deeplink" go through openUrl; every other value,
                    // including a missing url turned into an empty string, goes to openPage.
                    if (url.startsWith("deeplink")) {
                        navigationService.openUrl(url)
                    } else {
                        navigationService.openPage(url)
                    }
                    logButtonEvent(screenType, message.displayMode, buttonType, "openUrl")
                }
            }
            null -> null
        }
    }

    // endregion

    // region MandatoryUpdateCallbacks

    override fun onOnboarding(mandatoryUpdate: MandatoryUpdate) {
        // An unknown id or missing configuration ends the callback silently with no message
        // emitted.
        val appUpdate = findUpdate(mandatoryUpdate.id) ?: return

        // The OS-update screen replaces the onboarding screen whenever the device must update its
        // OS first.
        if (mandatoryUpdate.mustUpdateOs) {
            emitOsUpdateRequired(appUpdate)
            return
        }

        val onboarding = appUpdate.onboarding
        emitAppUpdateMessage(
            AppUpdateMessage(
                title = onboarding.title,
                message = onboarding.message,
                iconDrawableRes = DrawableIds.onboardingIcon,
                imageUrl = selectImageUrl(onboarding.image),
                imageContentDescription = onboarding.image?.accessibilityLabel,
                primaryButton = onboarding.primaryButton,
                secondaryButton = onboarding.secondaryButton,
                displayMode = onboarding.displayMode,
                screenType = UpdateScreenType.ONBOARDING,
                appMandatoryUpdate = appUpdate
            )
        )
    }

    override fun onForceUpdate(mandatoryUpdate: MandatoryUpdate) {
        // The special id swaps in a fixture configuration instead of the remote one and also skips
        // the OS-update check below.
        val isTestingUpdate = mandatoryUpdate.id == EASTER_EGG_FULLSCREEN_IN_APP_UPDATE_ID
        val appUpdate: AppMandatoryUpdate = if (isTestingUpdate) {
            FakeAppMandatoryUpdateConfig().appMandatoryUpdates
        } else {
            findUpdate(mandatoryUpdate.id) ?: return
        }

        if (!isTestingUpdate && mandatoryUpdate.mustUpdateOs) {
            emitOsUpdateRequired(appUpdate)
            return
        }

        val update = appUpdate.updateRequired
        emitAppUpdateMessage(
            AppUpdateMessage(
                isDismissible = false,
                title = update.title,
                message = update.message,
                iconDrawableRes = MandatoryUpdateDrawables.updateIcon,
                imageUrl = selectImageUrl(update.image),
                imageContentDescription = update.image?.accessibilityLabel,
                primaryButton = update.primaryButton,
                secondaryButton = update.secondaryButton,
                displayMode = update.displayMode,
                screenType = UpdateScreenType.UPDATE_REQUIRED,
                appMandatoryUpdate = appUpdate
            )
        )
    }

    override fun onReminder(mandatoryUpdate: MandatoryUpdate) {
        // Same fixture switch as onForceUpdate, but using the reminder fixture for the modal
        // special id.
        val isTestingUpdate = mandatoryUpdate.id == EASTER_EGG_MODAL_IN_APP_UPDATE_ID
        val appUpdate: AppMandatoryUpdate = if (isTestingUpdate) {
            FakeAppMandatoryUpdateReminderConfig().appMandatoryUpdates
        } else {
            findUpdate(mandatoryUpdate.id) ?: return
        }

        if (!isTestingUpdate && mandatoryUpdate.mustUpdateOs) {
            emitOsUpdateRequired(appUpdate)
            return
        }

        val remindToUpdate = appUpdate.reminder
        emitAppUpdateMessage(
            AppUpdateMessage(
                title = remindToUpdate.title,
                message = remindToUpdate.message,
                iconDrawableRes = MandatoryUpdateDrawables.updateIcon,
                imageUrl = selectImageUrl(remindToUpdate.image),
                imageContentDescription = remindToUpdate.image?.accessibilityLabel,
                primaryButton = remindToUpdate.primaryButton,
                secondaryButton = remindToUpdate.secondaryButton,
                displayMode = remindToUpdate.displayMode,
                screenType = UpdateScreenType.REMINDER,
                appMandatoryUpdate = appUpdate
            )
        )
    }

    // endregion

    // region Helpers

    fun showDisplayModeDialog(displayMode: DisplayMode, fm: FragmentManager) {
        // Builds a dialog only from local string and drawable resources, independent of any
        // configured update; only the modal form gets a dismiss button.
        val isModal = displayMode == DisplayMode.MODAL

        val primaryBtn = DialogButton(
            text = resourcesService.getString(MandatoryUpdateStrings.updateButtonLabel),
            action = { navigateToUpdateUrl() }
        )
        val secondaryBtn = if (isModal) {
            DialogButton(text = resourcesService.getString(StringIds.dismissButtonLabel))
        } else null

        when (displayMode) {
            DisplayMode.MODAL -> {
                DialogHelper.showDialog(
                    iconResId = MandatoryUpdateDrawables.updateIcon,
                    title = resourcesService.getString(MandatoryUpdateStrings.updateTitle),
                    message = resourcesService.getString(MandatoryUpdateStrings.updateMessage),
                    fm = fm,
                    primaryButton = primaryBtn,
                    secondaryButton = secondaryBtn
                )
            }
            DisplayMode.FULLSCREEN -> {
                DialogHelper.showFullscreenDialog(
                    isDismissible = isModal,
                    iconResId = MandatoryUpdateDrawables.updateIcon,
                    title = resourcesService.getString(MandatoryUpdateStrings.updateTitle),
                    message = resourcesService.getString(MandatoryUpdateStrings.updateMessage),
                    fm = fm,
                    primaryButton = primaryBtn,
                    secondaryButton = secondaryBtn
                )
            }
        }
    }

    private fun modeName(displayMode: DisplayMode): String {
        return when (displayMode) {
            DisplayMode.MODAL -> "modal"
            DisplayMode.FULLSCREEN -> "fullscreen"
        }
    }

    private fun formatMessage(text: String, appMandatoryUpdate: AppMandatoryUpdate): String {
        // Example: a target date 3.5 days ahead gives 3 days because toDays truncates; a target 12
        // hours ahead gives 0 and a past date gives a negative value, and both are shown as 1 by
        // the max below.
        val diffInMillis = appMandatoryUpdate.targetDate.time - Date().time
        val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
        val nbs = "\u00A0"  // "non breaking space" with Unicode value \u00A0

        // Placeholders are replaced literally; text without them is returned unchanged.
        return text
            .replace("%DAYS%", max(days, 1L).toString())
            .replace("%TARGETVERSION%", appMandatoryUpdate.targetVersion.toString())
            .replace("%NBS%", nbs)
    }

    private fun emitOsUpdateRequired(appMandatoryUpdate: AppMandatoryUpdate) {
        // Uses the OS-update screen of the configuration, always with no secondary button and not
        // dismissible.
        val osUpdate = appMandatoryUpdate.osUpdateRequired
        emitAppUpdateMessage(
            AppUpdateMessage(
                title = osUpdate.title,
                message = osUpdate.message,
                iconDrawableRes = MandatoryUpdateDrawables.updateIcon,
                imageUrl = selectImageUrl(osUpdate.image),
                imageContentDescription = osUpdate.image?.accessibilityLabel,
                primaryButton = osUpdate.primaryButton,
                secondaryButton = null,
                displayMode = osUpdate.displayMode,
                screenType = UpdateScreenType.OS_UPDATE_REQUIRED,
                isDismissible = false,
                appMandatoryUpdate = appMandatoryUpdate
            )
        )
    }

    private fun selectImageUrl(image: AppImage?): String? {
        // A null image yields a null URL, and an image missing the chosen size also yields null.
        return if (isTablet) image?.mediumUrl else image?.smallUrl
    }

    private fun findUpdate(mandatoryUpdateId: String): AppMandatoryUpdate? {
        // getBlocking runs on the calling thread; a null configuration, null list or no matching
        // id all return null, and the first match wins if ids repeat.
        return appMandatoryUpdateConfigProvider.getBlocking()
            ?.appMandatoryUpdates?.find { it.id == mandatoryUpdateId }
    }

    private fun emitAppUpdateMessage(message: AppUpdateMessage) {
        // Emitting in a coroutine keeps callbacks non-suspending; the emit suspends until current
        // subscribers accept the message, or returns at once and drops it when there are none.
        applicationScope.launch {
            mutableMessages.emit(message)
        }
    }

    /**
     * screen_type carries the raw screen type value, and display_mode carries the lowercase name
     * produced by modeName.
     */
    private fun logButtonEvent(screenType: String, displayMode: DisplayMode, buttonType: String, actionType: String) {
        eventLoggerService.logEvent(
            ActionEvent("mandatory_update_button_tapped").apply {
                addStringParameter("screen_type", screenType)
                addStringParameter("display_mode", modeName(displayMode))
                addStringParameter("button_type", buttonType)
                addStringParameter("action_type", actionType)
            }
        )
    }

    private fun logScreenViewed(screenType: String, displayMode: DisplayMode) {
        eventLoggerService.logEvent(
            ActionEvent("mandatory_update_screen_viewed").apply {
                addStringParameter("screen_type", screenType)
                addStringParameter("display_mode", modeName(displayMode))
            }
        )
    }

    // Forwards display modes emitted by the update service to this manager's flow.
    private inner class DisplayModeCollector : FlowCollector<DisplayMode> {
        /**
         * Suspends the provider's collection until displayMode subscribers receive the value, so a
         * slow subscriber slows the upstream flow.
         */
        override suspend fun emit(value: DisplayMode) {
            mutableDisplayMode.emit(value)
        }
    }

    private fun navigateToUpdateUrl() {
        navigationService.openExternalUrl(targetUrl)
    }

    // endregion

    companion object {
        /**
         * Ids compared against MandatoryUpdate.id; a match makes onReminder or onForceUpdate use a
         * fixture configuration instead of the remote one.
         */
        private const val EASTER_EGG_MODAL_IN_APP_UPDATE_ID: String =
            "EASTER_EGG_MODAL_IN_APP_UPDATE_ID"
        private const val EASTER_EGG_FULLSCREEN_IN_APP_UPDATE_ID: String =
            "EASTER_EGG_FULLSCREEN_IN_APP_UPDATE_ID"
    }
}
