/*
 * Backs a debug screen that shows build, environment, push-channel and account values, most of
 * them read once when the view model is constructed. It handles user actions: copying those values
 * to the clipboard, switching API environment or cast receiver, saving the inactivity timeout,
 * upload interval and debug-console settings, opening internal pages, and scheduling a deliberate
 * crash. An environment switch between easter-egg and regular environments also triggers a logout
 * inside viewModelScope, while the new selection is saved synchronously. Clipboard copies go
 * through whichever activity is currently on top, and each copy ends with a toast.
 */
package ott.android.feature.easteregg

import app.account.AccountProvider
import app.account.StateSource
import app.airship.AirshipChannelListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import appconfiguration2.AppConfigurationRepository
import auth2.AuthenticationLogoutReason
import cast.CastReceiver
import cast.CastReceiverRepository
import environment.ApiEnvironmentService
import config.BuildConfigService
import dispatchers.DispatcherWrapper
import time.TimeUnits.secondsToMillis
import lifecycle2.SingleLiveEvent
import app.instance.AppInstanceProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lifecycle2.ActivityProvider
import app.listener.CheckedChangeListener
import logstash.service.LogstashIntervalService
import app.navigation4.NavigationEmitter
import ott.android.component.shared.exceptions.TestCrashException
import app.resources2.ResourceProvider
import settings2.AppSettings
import strings.Strings
import app.common2.millisToMinutes
import app.common2.minutesToMillis
import ui.toast.Toaster
import tv.tou.android.interactors.environment.models.Environment
import tv.tou.android.interactors.navigation.models.InternalNavigationModel
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

internal class EasterEggViewModel(
    private val apiEnvironmentService: ApiEnvironmentService,
    private val authenticationServiceProvider: AccountProvider,
    private val userAccountServiceProvider: StateSource,
    private val topActivityService: ActivityProvider,
    private val preferences: AppSettings,
    private val resourcesService: ResourceProvider,
    private val toastService: Toaster,
    private val logstashIntervalUploader: LogstashIntervalService,
    private val appInstanceIdRepository: AppInstanceProvider,
    private val chromeCastReceiversService: CastReceiverRepository,
    private val availableCoroutineScopes: DispatcherWrapper,
    private val navigationEmitter: NavigationEmitter,
    private val appConfigurationCache: AppConfigurationRepository,
    buildConfigurationService: BuildConfigService,
    urbanAirshipService: AirshipChannelListener
) : ViewModel() {

    /**
     * These values are snapshots taken at construction; for example, selectedEnvironment keeps the
     * environment that was active then, even after onSelectedEnvironmentChanged changes the
     * service's current one.
     */
    val userAgent: String = buildConfigurationService.userAgent
    val environments: List<Environment> = apiEnvironmentService.environments
    val selectedEnvironment: Environment = apiEnvironmentService.currentEnvironment
    private val chromeCastReceivers: List<CastReceiver> = chromeCastReceiversService.availableCastReceivers
    private val selectedChromeCastReceiver: CastReceiver = chromeCastReceiversService.currentCastReceiver

    val urbanAirshipChannelId: String? = urbanAirshipService.channelId
    val debugModeEnabled: Boolean = preferences.playerDebugConsoleActivated.isConsoleActivated()
    val debugBuildEnabled: Boolean = buildConfigurationService.isDebug
    /**
     * Shown in minutes while stored in milliseconds; setTimeout applies the reverse conversion, so
     * the text field round-trips through the same units.
     */
    val formattedTimeout: String = preferences.veldatecInactivityTimeout.getAutomaticChainingInactivityTimeout().millisToMinutes().toString()
    val formattedInterval: String = preferences.logstashUploadInterval.value.toString()
    /**
     * Becomes an empty string when no session id is stored, so display and copy never deal with
     * null.
     */
    val accessToken: String = preferences.sessionId.value ?: ""
    val rcId: String = appInstanceIdRepository.getAppInstanceId() ?: ""
    /**
     * The liveData block runs once this LiveData gains an active observer; a missing token is
     * emitted as an empty string.
     */
    val accessTokenLiveData: LiveData<String> = liveData{
        emit(userAccountServiceProvider.get().getAccessToken().orEmpty())
    }
    /**
     * Suspends until the account manager is available, then emits null when no user is signed in.
     */
    val rcIdLiveData: LiveData<String?> = liveData{
        val authenticationService = authenticationServiceProvider.awaitAccountManager()
        val user = authenticationService.user
        emit(user?.rcid)
    }
    var isSelectionPending: Boolean = false
        private set

    val accessTokenToggleListener = object : CheckedChangeListener {
        override fun onCheckedChanged(checked: Boolean) {
            onAccessTokenToggled(checked)
        }
    }

    val debugToggleListener = object : CheckedChangeListener {
        override fun onCheckedChanged(checked: Boolean) {
            saveDebugMode(checked)
        }
    }

    /**
     * The mutable triggers stay private and are exposed only as LiveData, so observers can read
     * events but not post them.
     */
    private val crashTrigger = SingleLiveEvent<Unit>()
    val crashEvents: LiveData<Unit> = crashTrigger

    private val resetTrigger = SingleLiveEvent<Unit>()
    val resetEvents: LiveData<Unit> = resetTrigger

    /**
     * Each openPageN emits an internal navigation event for one EasterEggDestinations id through
     * navigateToInternal.
     */
    fun openPage1() {
        navigateToInternal(EasterEggDestinations.PAGE_1)
    }

    fun openPage2() {
        navigateToInternal(EasterEggDestinations.PAGE_2)
    }

    fun openPage3() {
        navigateToInternal(EasterEggDestinations.PAGE_3)
    }

    fun openPage4() {
        navigateToInternal(EasterEggDestinations.PAGE_4)
    }

    fun openPage5() {
        navigateToInternal(EasterEggDestinations.PAGE_5)
    }

    fun openPage6() {
        navigateToInternal(EasterEggDestinations.PAGE_6)
    }

    fun openPage7() {
        navigateToInternal(EasterEggDestinations.PAGE_7)
    }

    /**
     * Fetches a fresh token at click time, unlike copyAccessToken, which copies the snapshot taken
     * at construction.
     */
    fun onAccessTokenButtonClicked() {
        viewModelScope.launch {
            val token = userAccountServiceProvider.get().getAccessToken()
            copyToClipboard(Strings.accessTokenLabel, token)
        }
    }

    fun copyUrbanAirshipChannelId() {
        copyToClipboard(Strings.channelIdLabel, urbanAirshipChannelId)
    }

    fun copyAccessToken() {
        copyToClipboard(Strings.accessTokenLabel, accessToken)
    }

    fun copyRcId() {
        copyToClipboard(Strings.rcIdLabel, rcId)
    }

    fun copyRcIdValue() {
        // Copies whatever rcIdLiveData currently holds; if it has not emitted yet, its value is
        // null and an empty string is copied.
        copyToClipboard(Strings.rcIdValueLabel, rcIdLiveData.value)
    }

    fun onSelectedEnvironmentChanged(selectedItemPosition: Int) {
        val previouslySelectedEnvironment = selectedEnvironment
        // selectedItemPosition must be a valid index into environments, so the picker must list
        // them in the same order.
        val currentlySelectedEnvironment = environments[selectedItemPosition]

        // Log out when switching between easter-egg and regular environments
        viewModelScope.launch {
            // The previous environment is the construction-time snapshot, not the service's live
            // value. The two branches log out identically, and regular-to-regular or
            // easter-egg-to-easter-egg switches never log out.
            if(previouslySelectedEnvironment.isNotEasterEggEnvironment() && currentlySelectedEnvironment.isEasterEggEnvironment()){
                val authenticationService = authenticationServiceProvider.awaitAccountManager()
                authenticationService.logout(AuthenticationLogoutReason.USER_LOGOUT)
            }
            else if(previouslySelectedEnvironment.isEasterEggEnvironment() && currentlySelectedEnvironment.isNotEasterEggEnvironment()){
                val authenticationService = authenticationServiceProvider.awaitAccountManager()
                authenticationService.logout(AuthenticationLogoutReason.USER_LOGOUT)
            }
        }

        // Saving and the toast happen only on an actual change against the live value; the logout
        // coroutine launched above runs independently and may finish after this assignment.
        if (apiEnvironmentService.currentEnvironment != currentlySelectedEnvironment) {
            apiEnvironmentService.currentEnvironment = currentlySelectedEnvironment
            toastService.show(
                resourcesService.getString(Strings.selectionSavedMessage),
                Toast.LENGTH_LONG)
        }

    }

    private fun onAccessTokenToggled(checked: Boolean) {

    }

    fun onChromeCastReceiverSelected(selectedItemPosition: Int) {
        val previouslySelectedChromeCastReceiver = selectedChromeCastReceiver
        // The comparison uses the receiver captured at construction; for example, picking receiver
        // B and then the original A again saves nothing the second time, because A equals the
        // snapshot.
        val currentlySelectedChromeCastReceiver = chromeCastReceivers[selectedItemPosition]
        val isSelectionPending = previouslySelectedChromeCastReceiver != currentlySelectedChromeCastReceiver
        if (isSelectionPending) {
            chromeCastReceiversService.setPreferredCastReceiver(currentlySelectedChromeCastReceiver)
            toastService.show(
                resourcesService.getString(Strings.selectionSavedMessage),
                Toast.LENGTH_LONG)
        }

    }

    fun setTimeout(timeoutValue: String) {
        // Text that is not a number, such as an empty field, passes null to setValue; "45" becomes
        // 45 minutes converted to milliseconds.
        preferences.veldatecInactivityTimeout.setValue(timeoutValue
            .toLongOrNull()
            ?.minutesToMillis())
    }

    fun setUploadInterval(intervalValue: String) {
        val newValue = intervalValue.toLongOrNull()

        if (newValue != null) {
            preferences.logstashUploadInterval.setValue(newValue)
        }
        else {
            preferences.logstashUploadInterval.clearValue()
        }

        // The uploader gets the interval read back from preferences rather than newValue, so a
        // cleared setting also reaches it through whatever getLogstashUploadInterval returns.
        logstashIntervalUploader.setSendInterval(preferences.logstashUploadInterval.getLogstashUploadInterval())
    }

    private fun navigateToInternal(pageNavigationId: Int) {
        // A null second argument means the navigation carries no extra data.
        val internalNavigationModel = InternalNavigationModel(pageNavigationId, null)
        val navigationEvent = NavigationEvent.InternalNavigationEvent(internalNavigationModel)
        navigationEmitter.emit(navigationEvent)
    }

    private fun copyToClipboard(valueLabelId: Int, valueToCopy: String?) {
        val valueLabel = resourcesService.getString(valueLabelId)
        // When there is no current activity, nothing reaches the clipboard but the toast below is
        // still shown.
        val activity = topActivityService.currentActivity
        val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // A null value is copied as an empty string and shown the same way in the toast.
        val clipData = ClipData.newPlainText(valueLabel, valueToCopy.orEmpty())
        clipboardManager?.setPrimaryClip(clipData)
        toastService.show(
            message = resourcesService.getFormattedString(
                Strings.clipboardCopiedFormat,
                valueLabel,
                valueToCopy.orEmpty()),
            duration = 2)
    }

    private fun saveDebugMode(checked: Boolean) {
        preferences.playerDebugConsoleActivated.setValue(checked)
    }

    fun submitAppCrashDelay(delayInSeconds: Int){
        // The scope comes from DispatcherWrapper rather than viewModelScope, so the pending crash
        // is not tied to this view model's lifetime.
        val coroutineScope = availableCoroutineScopes.getCoroutineScope()
        coroutineScope.launch {
            // For example, 5 seconds is converted by secondsToMillis before the delay, after which
            // the exception is thrown inside that coroutine.
            delay(secondsToMillis(delayInSeconds))
            throw TestCrashException("Test Crash")
        }
    }
}
