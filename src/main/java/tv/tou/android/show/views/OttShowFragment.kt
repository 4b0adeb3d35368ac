/*
 * Shows one program's page: the fragment binds its view model and the auto-play header model into
 * a data-binding layout, fetches the show, and collects view-model flows for favorites, sign-in,
 * season selection and tier changes while its view is started. Playback start events reach it
 * through the event hub only between onResume and onPause, and routeCastPlayback then sends them
 * to a connected cast device, waits for a connecting one, or opens the video player. Three flags
 * share state across callbacks: autoPlayConsumed survives recreation through the saved bundle,
 * autoPlayEnabled allows a single auto-play request, and playerOpened tells onDestroy whether the
 * player was opened. Injection in onAttach has to finish before onCreate and onCreateView read any
 * injected field.
 */
package tv.tou.android.show.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.attrs.AttrIds
import app.authentication.ResendConfirmationEmail
import app.cast.state.CastPlaybackGate
import app.cast2.CastStateObserver
import app.databinding2.ShowFragmentBinding
import messages.DisplayMessageService
import app.errors.isFatal
import app.errors.toProgramKey
import app.ids.stringify
import navigation.UriNavigationUseCase
import app.resources3.StringIds
import base.BaseViewModelFragment
import app.show.bindings.OttShowFragmentArgs
import app.ui.util.collectLatestWhileStarted
import analytics.ShowAnalyticsTracker
import app.signin.SheetFactory
import app.signin.sheet.SignInSheetType
import com.syvetro.fx.cast.models.CastState
import device.DeviceUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import ott.show.state.ShowPageState
import ott.show.state.ShowUiState
import state.ActionState
import tv.tou.android.shared.views.widgets.TouTvDialogs
import tv.tou.android.show.viewmodels.OttShowViewModel
import tv.tou.android.video.core.exception.CastException
import tv.tou.android.video.core.exception.ShowException
import ui.extensions.popBackStackAll
import video.player.ChromecastController
import video.player.EventDispatcher
import app.model.FeedbackHandler
import video.player.PlaybackContext2
import video.player.PlaybackResolution
import video.player.PlaybackSurface
import video.player.PlayerEvent2

class OttShowFragment : BaseViewModelFragment() {
    /**
     * Bound to the layout as headerModel; onCreateView decides whether it displays, using the
     * auto-play argument only the first time.
     */
    @Inject
    lateinit var autoPlayOverlayViewModel: CastPlaybackGate

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase

    @Inject
    lateinit var resendConfirmationEmail: ResendConfirmationEmail

    @Inject
    lateinit var castDeviceStateService: CastStateObserver

    /**
     * castVod returns a Result; startCasting rethrows its failure with getOrThrow so the failure
     * reaches the catch blocks there.
     */
    @Inject
    lateinit var ottGoogleCastService: ChromecastController

    /**
     * Listens for playback start events and also receives the exceptions that startCasting
     * dispatches.
     */
    @Inject
    lateinit var videoEventHub: EventDispatcher

    @Inject
    lateinit var analytics: ShowAnalyticsTracker

    @Inject
    lateinit var sheetFactory: SheetFactory

    /** The sign-in prompt of the page, shown over it when the view model asks for a sign-in. */
    private val signInSheet by lazy { sheetFactory.invoke(SignInSheetType.SIGN_IN, childFragmentManager) }

    /** The scroll positions of the page's sections, kept across recreation. */
    private lateinit var sectionHandler: FeedbackHandler

    override val viewModel: OttShowViewModel by viewModels()

    private val args: OttShowFragmentArgs by navArgs()

    private var binding: ShowFragmentBinding? = null

    /**
     * Only vetoed starts (which show a dialog) and show starts (which are routed to cast or the
     * player) are handled; every other event is ignored.
     */
    private val castEventListener = PlaybackSurface { event ->
        when (event) {
            is PlayerEvent2.StartEvent.StartVetoed -> showCastDialog(event.reason)
            is PlayerEvent2.StartEvent.ShowStart -> routeCastPlayback(event.playbackContext, event.itemUrl, event.pageTrackingName)
            else -> Unit
        }
    }

    /**
     * Set once the auto-play argument has been applied and stored in the saved bundle, so a
     * recreated fragment does not auto-play the same argument again.
     */
    private var autoPlayConsumed = false

    /**
     * Cleared after the single auto-play request, so later header updates do not start playback
     * again.
     */
    private var autoPlayEnabled = false

    /**
     * True once routeCastPlayback has opened the video player, and reset in onResume.
     */
    private var playerOpened = false

    /**
     * Throws outside the span from onCreateView to onDestroyView, because binding is null there.
     */
    private val binder get() = binding!!

    /**
     * Returns null instead of going through binder, so callers get no exception while the view is
     * gone.
     */
    override fun getRecyclerView(): RecyclerView? {
        return if (binding != null) binder.recyclerView else null
    }

    override fun onLoad() {
        super.onLoad()
        configureViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        applyAttr(AttrIds.s)

        binding = ShowFragmentBinding.inflate(layoutInflater, container, false)

        binder.apply {
            showViewModel = this@OttShowFragment.viewModel
            headerModel = this@OttShowFragment.autoPlayOverlayViewModel
        }

        // Example: on first creation with isAutoPlay true, the flag is false, so the overlay is
        // shown and auto-play is enabled. After recreation the restored flag is true, so the
        // overlay is hidden and autoPlayEnabled keeps its default of false.
        if (autoPlayConsumed) {
            autoPlayOverlayViewModel.setShouldDisplay(false)
        } else {
            autoPlayConsumed = true
            autoPlayOverlayViewModel.setShouldDisplay(args.isAutoPlay)
            autoPlayEnabled = args.isAutoPlay
        }

        // Each header state replaces itemModel. The EMPTY placeholder skips onContentUpdated, and
        // auto-play can fire at most once because the flag is cleared right after the request.
        collectLatestWhileStarted(viewModel.headerState, viewLifecycleOwner) {
            binder.itemModel = it
            if (shouldAutoPlay(it)) {
                viewModel.onItemClickedForPlayback(it.selectedUrl)
                autoPlayEnabled = false
            }
            if (it != ShowUiState.HeaderState.EMPTY) {
                onContentUpdated()
            }
        }

        // Without a lifecycle owner, the bindings would not react to later changes in the bound
        // models.
        binder.lifecycleOwner = viewLifecycleOwner
        binder.viewModel = DeviceUtils.currentDeviceConfig(requireActivity())

        return binder.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as OttShowFragmentInjector).injectOttShowFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation there is no bundle, so the flag starts as false.
        autoPlayConsumed = savedInstanceState?.getBoolean(AUTOPLAY_CONSUMED_KEY, false) ?: false
        sectionHandler = FeedbackHandler(savedInstanceState)
    }

    override fun onDestroy() {
        // onRetry is skipped when the page ended by opening the player. Any cast-state listener
        // left by routeCastPlayback under this fragment's key is removed here.
        if (!playerOpened) {
            viewModel.onRetry()
        }
        viewModel.onBackClicked()
        castDeviceStateService.removeStateListener(this.stringify())
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is set to null after unbind, so later binder access fails instead of touching a
        // dead view.
        binder.unbind()
        binding = null
    }

    override fun onPause() {
        // Pairs with addClient in onResume, so this page only handles start events while it is
        // resumed.
        videoEventHub.removeClient(castEventListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the player clears the flag, so a later destroy runs onRetry again.
        playerOpened = false
        videoEventHub.addClient(castEventListener)
        viewModel.refreshStatuses()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(AUTOPLAY_CONSUMED_KEY, autoPlayConsumed)
        sectionHandler.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The program URL is set before the fetch that configureViewModel starts.
        viewModel.setProgramUrl(args.program)
        configureViewModel()
        setupRefreshListener()
        binder.setClickListener(
            View.OnClickListener { v: View ->
                navigateUp(
                    v,
                )
            },
        )
        binder.sectionHandler = sectionHandler
        collectFavoriteEvents()
        collectModal()
        collectSelectedSeasonNumber()
        collectTierChange()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onChangeEmailAddressButtonClicked() {
        viewModel.navigateToHelp()
    }

    private fun onNavigateToWifiSettingsClicked() {
        uriNavigationUseCase.navigate(SETTINGS_URL)
    }

    private fun onResendEmailButtonClicked() {
        // Busy is turned on before the request and off once it returns, whatever the outcome; the
        // boolean result then picks the confirmation or the error message.
        viewModel.setBusy(true)

        viewModel.viewModelScope.launch {
            val result: Boolean = resendConfirmationEmail()
            viewModel.setBusy(false)
            if (result) {
                displayMessageService.showMessage(getString(StringIds.J1), duration = -1)
            } else {
                displayMessageService.showErrorRes(StringIds.I1, duration = -1)
            }
        }
    }

    /**
     * Does nothing when the back stack has no current entry; otherwise it passes that
     * destination's id and true to popBackStackAll.
     */
    private fun navigateUp(v: View) {
        val navController = v.findNavController()
        val started = navController.currentBackStackEntry?.destination?.id
        if (started != null) {
            navController.popBackStackAll(started, true)
        }
    }

    private fun showCastDialog(reason: PlaybackResolution) {
        // Only two veto reasons open a dialog. For the email case, resend and help are its two
        // actions. For the network case, the reason's own onResolved is the primary action and
        // Wi-Fi settings the secondary one.
        when (reason) {
            is PlaybackResolution.MemberAccountNeedsConfirmation -> {
                TouTvDialogs.showEmailVerificationDialog(
                    requireActivity(),
                    childFragmentManager,
                    resources,
                    { onResendEmailButtonClicked() },
                    { onChangeEmailAddressButtonClicked() },
                    reason.email,
                )
            }

            is PlaybackResolution.PreferredNetworkConfigurationUnmatched -> {
                TouTvDialogs.showPrimaryAndSecondaryActionDialog(
                    childFragmentManager,
                    resources,
                    reason.onResolved,
                    { onNavigateToWifiSettingsClicked() },
                )
            }

            else -> Unit
        }
    }

    private fun setupRefreshListener() {
        binder.refreshLayout.setOnRefreshListener { refreshContent(this) }
    }

    /**
     * A pull-to-refresh clears the saved section positions, fetches the show again and refreshes
     * statuses.
     */
    private fun refreshContent(fragment: OttShowFragment) {
        fragment.sectionHandler.reset()
        fragment.configureViewModel()
        fragment.viewModel.refreshStatuses()
    }

    /**
     * All four conditions must hold. For example, if auto-play is enabled and the content is
     * playable but selectedUrl is empty, this returns false until a header with a URL arrives.
     */
    private fun shouldAutoPlay(headerState: ShowUiState.HeaderState) =
        autoPlayEnabled && !viewModel.hasSelectedContentPlayback() && viewModel.canPlaySelectedContent() && headerState.selectedUrl.isNotEmpty()

    private fun startCasting(vodUrl: String) {
        viewModel.viewModelScope.launch {
            try {
                ottGoogleCastService.castVod(vodUrl).getOrThrow()
            } catch (e: CastException) {
                // Cast failures become fatal or non-fatal events according to isFatal; any other
                // exception is wrapped as an unexpected show exception and always reported as
                // fatal.
                videoEventHub.dispatch(
                    if (e.isFatal) PlayerEvent2.FatalException(e) else PlayerEvent2.NonFatalException(e),
                )
            } catch (e: Exception) {
                videoEventHub.dispatch(
                    PlayerEvent2.FatalException(
                        ShowException.UnexpectedShowException(
                            e.message,
                            e,
                        ),
                    ),
                )
            }
        }
    }

    private fun routeCastPlayback(playbackContext: PlaybackContext2, itemUrl: String, pageTrackingName: String) {
        // CONNECTED casts the program key. CONNECTING registers a listener that, on CONNECTED,
        // removes itself and calls this method again; on any other state except CONNECTING it
        // removes itself without playing. Every other state opens the local player.
        when (castDeviceStateService.getCastState()) {
            CastState.CONNECTED -> { startCasting(itemUrl.toProgramKey()) }
            CastState.CONNECTING -> {
                // Retry once the cast session has finished connecting
                castDeviceStateService.addStateListener(this.stringify()) { state ->
                    when (state) {
                        CastState.CONNECTED -> {
                            castDeviceStateService.removeStateListener(this.stringify())
                            routeCastPlayback(playbackContext, itemUrl, pageTrackingName)
                        }

                        CastState.CONNECTING -> Unit

                        else -> castDeviceStateService.removeStateListener(this.stringify())
                    }
                }
            }

            else -> {
                // Set before navigating, so onDestroy does not call onRetry for this page.
                playerOpened = true
                Bundle().apply {
                    putParcelable("vod_playback_context", playbackContext)
                    putString("vod_program_key", itemUrl.toProgramKey())
                    putString("analytics_page_tracking_name", pageTrackingName)
                }.also(uriNavigationUseCase::openVideo)
            }
        }
    }

    private fun configureViewModel() {
        viewModel.fetchShow(args.selectedEpisode)
    }

    private fun collectFavoriteEvents() {
        // Success and failure of adding or removing a favorite each show a message with the show
        // title; every other state is ignored.
        collectLatestWhileStarted(viewModel.addFavoriteState, viewLifecycleOwner) { result ->
            when (result) {
                is ActionState.Success -> displayMessageService.showMessage(
                    resources.getString(StringIds.k0, viewModel.showTitle),
                )

                is ActionState.Failure -> displayMessageService.showError(
                    resources.getString(StringIds.j0, viewModel.showTitle),
                )

                else -> Unit
            }
        }
        collectLatestWhileStarted(viewModel.removeFavoriteState, viewLifecycleOwner) { result ->
            when (result) {
                is ActionState.Success -> displayMessageService.showMessage(
                    resources.getString(StringIds.i0, viewModel.showTitle),
                )

                is ActionState.Failure -> displayMessageService.showError(
                    resources.getString(StringIds.h0, viewModel.showTitle),
                )

                else -> Unit
            }
        }
    }

    private fun collectModal() {
        // The sheet is created on the first sign-in event and shown on each one; collectTierChange
        // dismisses it.
        collectLatestWhileStarted(viewModel.signInEvents, viewLifecycleOwner) { _ ->
            signInSheet.show()
        }
    }

    private fun collectSelectedSeasonNumber() {
        collectLatestWhileStarted(viewModel.selectedSeasonNumber, viewLifecycleOwner) { seasonId ->
            seasonId?.let {
                val season = viewModel.getSeasonNumberText(it)
                val title = viewModel.showPageStateFlow.value?.formatSeasonTitle(season)
                analytics.trackSeasonSelected(args.program, season, title)
            }
        }
    }

    private fun collectTierChange() {
        collectLatestWhileStarted(viewModel.userTierChanges, viewLifecycleOwner) { _ ->
            signInSheet.dismiss()
        }
    }

    /**
     * Inserts the season text into the page state's season title format.
     */
    private fun ShowPageState.formatSeasonTitle(season: String) = seasonTitleFormat.format(season)

    private companion object {
        // Bundle key under which autoPlayConsumed is saved and restored.
        private const val AUTOPLAY_CONSUMED_KEY = "autoplayConsumedKey"
        private const val SETTINGS_URL = "settings-url"
    }
}
