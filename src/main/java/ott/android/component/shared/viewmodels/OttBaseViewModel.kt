/*
 * A base view model for screens that navigate by URL or through a sign-in controller, show
 * playback errors and request banner ads. The owner must fill in the lateinit services before they
 * are used. It must set pageTracking before assigning navigator, because the setter hands it on.
 * observeUiState turns loading and failure states into isBlocking. collectErrorState maps failures
 * through handleError into errorState and clears that state on any other value. getAdParams builds
 * ad parameters from the build config, ad unit builders and the advertising id. Lifecycle calls
 * are forwarded to the navigator, and the navigator is dropped when the view model is cleared.
 */
package ott.android.component.shared.viewmodels

import accessibility.AccessibilityAnnouncer
import ads.AdParameters
import ads4.buildAdUnitId
import ads4.buildSubSectionAdUnitId
import app.advertising.GetOttAdvertisingId
import analytics4.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountProvider
import com.syvetro.fx.core.network.extensions.models.NetworkingException
import config.BuildConfigService
import config.DeviceConfigurationService
import app.content.base.Navigation
import app.result.OttError
import app.result.PlaybackValidation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources2.ResourceProvider
import signin.SignInFragmentController
import state.ActionState
import app.content.model.Tier
import tv.tou.android.interactors.ads.models.BannerAdsType
import tv.tou.android.interactors.ads.models.Correlator
import tv.tou.android.video.core.exception.LiveBroadcastException
import tv.tou.android.video.core.exception.ShowException
import navigation.UriNavigationUseCase

/**
 * Base view model handling navigation, error state and ad parameters.
 */
abstract class OttBaseViewModel : ViewModel() {

    /**
     * Reading any of these lateinit services before the owner assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authProvider: AccountProvider
    lateinit var accessibilityAnnouncer: AccessibilityAnnouncer
    /**
     * Null means there is no error to show. handleError writes the mapped validation, and
     * collectErrorState resets it to null.
     */
    val errorState = MutableStateFlow<PlaybackValidation?>(null)
    open lateinit var pageTracking: AnalyticsTracker
    /**
     * Only observeUiState sets this from outside subclasses: true on Loading, false on Failure.
     */
    var isBlocking = false
        protected set
    lateinit var applicationScope: CoroutineScope
    lateinit var resourceService: ResourceProvider
    lateinit var buildConfigurationService: BuildConfigService
    lateinit var uriNavigationUseCase: UriNavigationUseCase
    protected lateinit var ppid: GetOttAdvertisingId
    protected lateinit var deviceConfigurationService: DeviceConfigurationService

    /**
     * A non-null navigator takes this pageTracking on assignment, so pageTracking must already
     * be set; assigning null only clears the reference.
     */
    var navigator: SignInFragmentController? = null
        set(value) {
            field = value
            value?.pageTracking = pageTracking
        }

    private fun clearUiState() {
        errorState.update { null }
    }

    fun navigateToUrl(url: String?) {
        url?.let { uriNavigationUseCase.navigate(it) }
    }

    fun navigateToDeepLink(url: String?) {
        url?.let { uriNavigationUseCase.navigate(it) }
    }

    fun navigateToLogin(isTryPremiumGuest: Boolean = false, isFromSubscription: Boolean = false) {
        navigator?.handleLoginClick(isTryPremiumGuest, isFromSubscription)
    }

    fun navigateToRegistration(isFromSubscription: Boolean = false) {
        navigator?.handleRegistrationClick(isFromSubscription)
    }

    /**
     * External navigations use navigateToDeepLink and others use navigateToUrl. A null url does
     * nothing in either case.
     */
    fun navigate(navigation: Navigation) {
        if (navigation.isNavigateToExternal) {
            navigateToDeepLink(navigation.url)
        } else {
            navigateToUrl(navigation.url)
        }
    }

    /**
     * Blocks the screen while the given state is loading and releases it on failure.
     */
    fun observeUiState(state: StateFlow<ActionState<*>>) {
        viewModelScope.launch {
            state.collect {
                // Success and any other states leave isBlocking as it was, so only a Failure
                // unblocks after a Loading.
                if (it is ActionState.Loading) {
                    isBlocking = true
                } else if (it is ActionState.Failure) {
                    isBlocking = false
                }
            }
        }
    }

    /**
     * With no navigator these return Unit and do nothing. This is the case before one is assigned
     * and after onCleared.
     */
    open fun onShowPremium() = navigator?.onRegistrationSuccess(applicationScope) ?: Unit

    open fun onHidePremium() = navigator?.onLoginSuccess(applicationScope) ?: Unit

    fun handleError(error: OttError) {
        // Example: a NetworkingException with code 404 gives Pending and code 500 gives Valid.
        // Live broadcast and show exceptions keep their throwable for display, and any other error
        // is Valid.
        val state = when (val ex = error.errorThrowable) {
            is NetworkingException -> {
                when (ex.errorCode) {
                    404 -> PlaybackValidation.Pending
                    else -> PlaybackValidation.Valid
                }
            }

            is LiveBroadcastException,
            is ShowException
            -> PlaybackValidation.PlaybackValidationError(error.errorThrowable)

            else -> PlaybackValidation.Valid
        }
        errorState.update { state }
    }

    protected open fun collectErrorState(state: StateFlow<ActionState<*>>) {
        // Eagerly starts collecting at once in viewModelScope until the view model is cleared;
        // every non-failure value resets errorState to null.
        state.onEach {
            if (it is ActionState.Failure) {
                handleError(
                    OttError(errorThrowable = it.exception, errorCode = it.errorCode)
                )
            } else {
                clearUiState()
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
    }

    protected suspend fun getAdParams(
        bannerAdsType: BannerAdsType,
        subSection: String? = null,
        correlator: Correlator
    ): AdParameters {
        // Ads disabled: fall back to the sample banner ad unit
        val url = if (buildConfigurationService.isAdsEnabled()) {
            subSection?.let {
                // Example: with subsection "news", the subsection unit id is used unless its
                // builder returns null, and then the plain banner id is used. Without a
                // subsection, the plain id is used directly.
                buildSubSectionAdUnitId(bannerAdsType, it) ?: buildAdUnitId(bannerAdsType)
            } ?: buildAdUnitId(bannerAdsType)
        } else {
            "/6499/example/banner"
        }
        // A missing advertising id becomes an empty ppid rather than null.
        val ppid = this.ppid.getOttAdvertisingId().orEmpty()
        return AdParameters(
            ppid = ppid,
            correlator = correlator.toString(),
            adUnitId = url
        )
    }

    /**
     * Resume refreshes the sign-in view and pause closes it, if a navigator is set.
     */
    open fun onResume() = navigator?.updateView() ?: Unit

    open fun onPause() = navigator?.closeSignIn() ?: Unit

    override fun onCleared() {
        super.onCleared()
        // Clearing it through the setter releases the sign-in controller so this view model no
        // longer holds it.
        navigator = null
    }
}
