/*
 * Backs the settings screen: it builds the list of setting rows, keeps the configuration URLs in
 * observable state, and turns row taps into preference changes, link navigation, logout or OS
 * settings. At construction, a coroutine loads the app configuration once and fills the URL flows.
 * A caller must invoke getListOfSettings before settingsList leaves null. Each row carries a
 * reference to a private handler here, so taps return into this class. Link taps fetch the
 * configuration again through navigateToType rather than reading the stored URL flows. A
 * successful logout is reported through logoutEventsFlow.
 */
package tv.tou.android.settings.viewmodels

import app.account.AccountProvider
import androidx.lifecycle.viewModelScope
import appconfiguration.AppConfigurationRepository
import auth2.AuthenticationLogoutReason
import autoplay.ActivateAutomaticChainingAutoplay
import autoplay.DeactivateAutomaticChainingAutoplay
import autoplay.IsAutomaticChainingAutoplay
import config.BuildConfigService
import design.DrawableIds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import notifications.AndroidNotificationService
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.resources2.ResourceProvider
import settings.model.AccessibilitySettingsModel
import settings.model.LinkSettingsModel
import settings.model.NotificationSettingsModel
import settings.model.SettingsModel
import settings.model.SwitchSettingsModel
import settings.model.VersionSettingsModel
import streaming.StreamOverWifiOnlyInteractor
import app.resources3.AdDrawables
import app.resources3.StringIds

class OttSettingsViewModel(
    private val resourcesService: ResourceProvider,
    private val appConfigurationRepository: AppConfigurationRepository,
    private val authenticationService: AccountProvider,
    private val activateAutomaticChaining: ActivateAutomaticChainingAutoplay,
    private val deactivateAutomaticChaining: DeactivateAutomaticChainingAutoplay,
    private val isAutomaticChainingEnabled: IsAutomaticChainingAutoplay,
    private val streamOverWifiOnlyInteractor: StreamOverWifiOnlyInteractor,
    private val configurationService: BuildConfigService,
    private val androidNotificationService: AndroidNotificationService,
) : OttBaseViewModel() {
    companion object

    /**
     * Created with the default capacity, so send in logout suspends until a collector takes the
     * value; receiveAsFlow hands each value to one collector only.
     */
    private val logoutEvents = Channel<Boolean>()
    val logoutEventsFlow: Flow<Boolean> = logoutEvents.receiveAsFlow()

    /**
     * Null means the list has not been built yet, which lets the UI tell "loading" apart from an
     * empty list.
     */
    private val settingsListState = MutableStateFlow<List<SettingsModel>?>(null)
    private val settingsListFlow = settingsListState.asStateFlow()
    /**
     * Read once at construction, so changing the build flag later has no effect on an existing
     * instance.
     */
    private val easterEggEnabled = configurationService.isEasterEggEnabled()

    val settingsList: StateFlow<List<SettingsModel>?>
        get() = settingsListFlow

    /**
     * Starts as an empty string and keeps it if the configuration load fails, since only the
     * success branch writes to it.
     */
    private val privacyPolicyUrlState = MutableStateFlow("")
    private val privacyPolicyUrlFlow = privacyPolicyUrlState.asStateFlow()

    val privacyPolicyUrl: StateFlow<String>
        get() = privacyPolicyUrlFlow

    private val termsAndConditionsUrlState = MutableStateFlow("")
    private val termsAndConditionsUrlFlow = termsAndConditionsUrlState.asStateFlow()

    val termsAndConditionsUrl: StateFlow<String>
        get() = termsAndConditionsUrlFlow

    private val helpUrlState = MutableStateFlow("")
    private val helpUrlFlow = helpUrlState.asStateFlow()

    val helpUrl: StateFlow<String>
        get() = helpUrlFlow

    private val ombudsmanUrlState = MutableStateFlow("")
    private val ombudsmanUrlFlow = ombudsmanUrlState.asStateFlow()

    val ombudsmanUrl: StateFlow<String>
        get() = ombudsmanUrlFlow

    private val accessibilityUrlState = MutableStateFlow("")
    private val accessibilityUrlFlow = accessibilityUrlState.asStateFlow()

    val accessibilityUrl: StateFlow<String>
        get() = accessibilityUrlFlow

    private val accessibilityCommentsUrlState = MutableStateFlow("")
    private val accessibilityCommentsUrlFlow = accessibilityCommentsUrlState.asStateFlow()

    val accessibilityCommentsUrl: StateFlow<String>
        get() = accessibilityCommentsUrlFlow

    /**
     * Computed on first access and then cached; getListOfSettings is the first reader in this
     * class.
     */
    val versionText: String by lazy { configurationService.getVersionName() }

    init {
        viewModelScope.launch {
            // Null URL fields become empty strings, except the ombudsman URL, which falls back to
            // a localized default. Because these are StateFlows, emitting a value equal to the
            // current one does not notify collectors.
            appConfigurationRepository.getConfiguration().onSuccess { apiConfiguration ->
                termsAndConditionsUrlState.emit(apiConfiguration.termsAndConditionsUrl)
                privacyPolicyUrlState.emit(apiConfiguration.privacyUrl ?: "")
                helpUrlState.emit(apiConfiguration.helpUrl ?: "")
                ombudsmanUrlState.emit(
                    apiConfiguration.ombudsmanUrl
                        ?: resourcesService.getString(StringIds.settings_ombudsman_default_url)
                )
                accessibilityUrlState.emit(apiConfiguration.accessibilityUrl ?: "")
                accessibilityCommentsUrlState.emit(apiConfiguration.accessibilityCommentsUrl ?: "")
            }
        }
    }

    private fun isAndroidNotificationEnabled(): Boolean {
        return androidNotificationService.areNotificationsEnabled()
    }

    /**
     * Called by the first switch row with the switch's new state.
     */
    private fun streamOverWifiChanged(enabled: Boolean) {
        streamOverWifiOnlyInteractor.setStreamOverWifiOnly(enabled)
    }

    /**
     * Maps the switch's new state onto the separate activate and deactivate use cases; for
     * example, false calls deactivate only.
     */
    private fun autoplayNextEpisode(isEnabled: Boolean) {
        if (isEnabled) {
            activateAutomaticChaining.activate()
        } else {
            deactivateAutomaticChaining.deactivate()
        }
    }

    /**
     * Switch and notification states are read now, so the rows show a snapshot; calling this again
     * rebuilds the whole list with fresh values.
     */
    fun getListOfSettings() {
        val settingIconDrawable = DrawableIds.ic_arrow_right
        // Fixed rows in display order; the mutable list lets the coroutine below append the
        // conditional rows after them.
        val items = mutableListOf<SettingsModel>(
            SwitchSettingsModel(
                headerText = resourcesService.getString(StringIds.settings_stream_over_wifi_only),
                isSelected = streamOverWifiOnlyInteractor.isStreamOverWifiOnly(),
                cta = this::streamOverWifiChanged
            ),
            SwitchSettingsModel(
                headerText = resourcesService.getString(StringIds.settings_autoplay_next_episode),
                isSelected = isAutomaticChainingEnabled.isEnabled(),
                cta = this::autoplayNextEpisode
            ),
            NotificationSettingsModel(
                isSelected = isAndroidNotificationEnabled(),
                linkCta = this::navigateToOSNotification
            ),
            AccessibilitySettingsModel(
                accessibilityCta = { navigateToAccessibility() },
                accessibilityCommentsCta = { navigateToAccessibilityComments() }
            ),
            LinkSettingsModel(
                headerText = resourcesService.getString(StringIds.settings_help),
                linkIcon = settingIconDrawable,
                linkCta = this::navigateToHelp
            ),
            LinkSettingsModel(
                headerText = resourcesService.getString(StringIds.settings_terms_and_conditions),
                linkIcon = settingIconDrawable,
                linkCta = this::navigateToTermsAndConditions
            ),
            LinkSettingsModel(
                headerText = resourcesService.getString(StringIds.settings_privacy_policy),
                linkIcon = settingIconDrawable,
                linkCta = this::navigateToPrivacyPolicy
            ),
            LinkSettingsModel(
                headerText = resourcesService.getString(StringIds.settings_contact_us),
                linkIcon = settingIconDrawable,
                linkCta = this::navigateToContactUs
            ),
            LinkSettingsModel(
                headerText = resourcesService.getString(StringIds.settings_ombudsman),
                linkIcon = settingIconDrawable,
                linkCta = this::navigateToOmbudsman
            )
        )
        // Built eagerly but only added if the account check below passes.
        val logoutItem = LinkSettingsModel(
            headerText = resourcesService.getString(StringIds.settings_logout),
            linkIcon = AdDrawables.ic_logout,
            linkCta = this::logout
        )
        // Always the last row, whether or not the logout row is present.
        val versionItem = VersionSettingsModel(
            version = versionText,
            linkCta = this::onVersionClicked
        )

        // The account manager is awaited, so the list is published only after it is available;
        // until then settingsList stays null.
        viewModelScope.launch {
            // The logout entry is only offered to signed-in users
            if (authenticationService.awaitAccountManager().isAuthenticated) {
                items.add(logoutItem)
            }
            items.add(versionItem)
            // Assigning the whole list replaces any earlier list in one step, so collectors never
            // see a half-built list.
            settingsListState.value = items
        }
    }

    /**
     * Only a successful logout emits an event; on failure nothing is sent and the screen receives
     * no signal.
     */
    private fun logout() {
        viewModelScope.launch {
            authenticationService.awaitAccountManager()
                .logout(AuthenticationLogoutReason.USER_LOGOUT).onSuccess {
                    logoutEvents.send(true)
                }
        }
    }

    /**
     * Fetches the configuration on every tap instead of using the URL flows, so each tap reflects
     * the repository's current result. If the fetch fails, or the key matches no branch, nothing
     * happens. The ombudsman key is the only one with a localized fallback URL when the configured
     * value is null.
     */
    private fun navigateToType(urlType: String) {
        viewModelScope.launch {
            appConfigurationRepository.getConfiguration().onSuccess { config ->
                when (urlType) {
                    "ombudsman" -> navigateToDeepLink(
                        config.ombudsmanUrl
                            ?: resourcesService.getString(StringIds.settings_ombudsman_default_url)
                    )

                    "accessibility" -> navigateToDeepLink(config.accessibilityUrl)
                    "help" -> navigateToDeepLink(config.helpUrl)
                    "accessibilityComments" -> navigateToDeepLink(config.accessibilityCommentsUrl)
                    "termsAndConditions" -> navigateToDeepLink(config.termsAndConditionsUrl)
                    "privacyPolicy" -> navigateToDeepLink(config.privacyUrl)
                }
            }
        }
    }

    private fun navigateToHelp() {
        navigateToType("help")
    }

    private fun navigateToContactUs() {
        navigateToType("help")
    }

    /**
     * Does nothing unless the flag captured at construction is on.
     */
    private fun onVersionClicked() {
        if (easterEggEnabled) {
            navigateToUrl("easter-egg-url")
        }
    }

    private fun navigateToAccessibility() {
        navigateToType("accessibility")
    }

    private fun navigateToAccessibilityComments() {
        navigateToType("accessibilityComments")
    }

    private fun navigateToOmbudsman() {
        navigateToType("ombudsman")
    }

    private fun navigateToPrivacyPolicy() {
        navigateToType("privacyPolicy")
    }

    private fun navigateToTermsAndConditions() {
        navigateToType("termsAndConditions")
    }

    /**
     * Hands off to the system notification settings rather than toggling anything here, so the
     * row's state is only refreshed when getListOfSettings runs again.
     */
    private fun navigateToOSNotification() {
        androidNotificationService.openNotificationSettings()
    }
}
