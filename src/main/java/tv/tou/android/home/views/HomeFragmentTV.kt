/*
 * Shows the TV home screen as a Leanback row list built from the view model's lineup flow, and
 * keeps the carousel's alignment in step with which row has focus. rowsAdapter is made in
 * onCreate, given to the base class in onCreateView and refilled by buildCarouselRows on each
 * lineup emission, so onCreate must run first. loginPending and pendingScroll link the carousel's
 * accept action, the auth-state observer and the next lineup emission: a login reported while
 * loginPending is set makes the next rows scroll to the episode item. onResume and refresh both
 * request home, IxmeTro and favorite data again.
 */
package tv.tou.android.home.views

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRowPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ClassPresenterSelector
import app.animation.animateTopPaddingTo
import app.home.carousel.CarouselFragment
import app.ids.stringify
import app.resources3.ResInteger
import app.ui.util.collectLatestWhileStarted
import app.ui3.bindRowFocus
import app.ui3.updateRowExpansion
import app.account.AccountTracker
import cards.LineupCardChecks
import contentutils.indexOfEpisodeItem
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceUtils.currentDeviceConfig
import javax.inject.Inject
import kotlinx.coroutines.delay
import lineup.rows.buildCarouselRows
import listener.ActionListener
import navigation.UriNavigationUseCase
import tv.tou.android.home.viewmodels.OttHomeViewModel
import ui.lineup.DragRowPresenter
import ui.lineup.LineupContentRow
import ui.lineup.LineupRow2
import ui.lineup.IxmeTroCtaPresenter
import ui.lineup.IxmeTroRow
import ui.lineup.PaddedRowPresenter
import ui.lineup.RowExpandState

@AndroidEntryPoint
class HomeFragmentTV : CarouselFragment() {
    companion object {}

    /**
     * The owner is the parent fragment when there is one, so fragments under the same parent share
     * this view model instance.
     */
    override val viewModel: OttHomeViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase

    @Inject
    lateinit var authenticationRegistrationService: AccountTracker

    /**
     * Requests the same three data sets as onResume, after the base class refresh.
     */
    override fun refresh() {
        super.refresh()
        viewModel.getHome()
        viewModel.getIxmeTro()
        viewModel.getFavorite()
    }

    private lateinit var rowsAdapter: ArrayObjectAdapter

    /**
     * Alignment offset used when the selected row is 0 or below.
     */
    private var savedOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chooses a presenter by the row object's class, so each row type built into rowsAdapter
        // gets its own layout.
        val presenter = ClassPresenterSelector()
        presenter
            .addClassPresenter(LineupRow2::class.java, PaddedRowPresenter(headerParams))
        presenter
            .addClassPresenter(IxmeTroRow::class.java, IxmeTroCtaPresenter())
        presenter
            .addClassPresenter(LineupContentRow::class.java,
                DragRowPresenter(
                    requireContext()
                ))
        rowsAdapter = ArrayObjectAdapter(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The adapter is set before super.onCreateView so the base view is created with these
        // rows.
        adapter = rowsAdapter
        // The carousel's pages left from a previous view go before it is made again (not restored):
        // the new pager has the same id, and would find them still attached to the old one.
        if (savedInstanceState == null) requireActivity().supportFragmentManager.run {
            fragments.filterIsInstance<app.carousel.ui.CarouselFragment>().forEach { beginTransaction().remove(it).commitNow() }
        }
        // The sign-in setup runs only when a container is given.
        container?.let(::setupCarousel)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same stringify() key used by observeAuthState in onViewCreated.
        authenticationRegistrationService.unobserveAuthState(this.stringify())
    }

    override fun onResume() {
        super.onResume()
        // Resuming clears loginPending, so a later logged-in state only arms pendingScroll after
        // another accept.
        loginPending = false
        pageTracking.fireLoadedHome()
        // Each row focus change recomputes the alignment. The direct call below applies it for the
        // current selection.
        bindRowFocus({ updateCarouselHeight() })
        viewModel.getHome()
        viewModel.getIxmeTro()
        viewModel.getFavorite()
        updateCarouselHeight()
    }

    /**
     * Set by the auth observer and cleared by the next lineup emission, so the scroll is tried
     * once.
     */
    private var pendingScroll = false

    /**
     * Passed to the rows as ixmeTroNavigator: accept marks a login as pending and sets blocking,
     * dismiss reloads IxmeTro data, and retry navigates to a fixed path.
     */
    private val carouselListener = object : ActionListener {
        override fun onAccept() {
            loginPending = true
            viewModel.setBlocking()
        }

        override fun onDismiss() {
            viewModel.getIxmeTro()
        }

        override fun onRetry() {
            viewModel.navigateToUrl("/parcourir")
        }
    }
    /**
     * Key of the selected carousel page. It is fed back into buildCarouselRows so a rebuild keeps
     * that page selected.
     */
    private var lastRoute: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectLatestWhileStarted(
            viewModel.getSections(),
            viewLifecycleOwner
        ) {
            // Each sections emission hides the nav bar while the view model is blocking.
            setNavBarVisible(!viewModel.isBlocking)
        }

        // A null state or a logged-out state leaves pendingScroll unchanged.
        authenticationRegistrationService.observeAuthState(this.stringify()) { state ->
            if (state?.isLoggedIn == true && loginPending) {
                pendingScroll = true
            }
        }

        collectLatestWhileStarted(
            viewModel.getLineupsFlow(),
            viewLifecycleOwner
        ) { rows ->
            rowsAdapter.buildCarouselRows(
                lineups = rows,
                context = requireContext(),
                uriNavigationUseCase = uriNavigationUseCase,
                ixmeTroNavigator = carouselListener,
                parentFragmentManager = requireActivity().supportFragmentManager,
                currentDeviceConfig = currentDeviceConfig(requireActivity()),
                userTier = viewModel.getUserTierService().getTier(),
                selectedCarouselItemKey = lastRoute,
                onCarouselPageSelected = { lastRoute = it },
                onCardClicked = { card ->
                    if (LineupCardChecks.isClickable(card)) {
                        // Cards that fail isClickable are ignored.
                        onLineupCardSelected(card)
                    }
                },
            )
            (parentFragment as? MainPageFragment)?.let { host ->
                if (host.isCurrentPage()) {
                    // Collapse happens only when the host page is the current one. Because this
                    // suspends, the scroll step below runs after it.
                    forceCarouselHeight()
                }
            }

            // --- Pending scroll logic ---
            if (pendingScroll) {
                // If no episode item is found, nothing scrolls, but pendingScroll is still
                // cleared.
                val targetIndex = rows.indexOfEpisodeItem()
                if (targetIndex != null) {
                    // Posted so the selection runs after the rebuilt rows are laid out. The task
                    // selects item 0 within the target row.
                    view.post {
                        setSelectedPosition(
                            targetIndex,
                            true,
                            ListRowPresenter.SelectItemViewHolderTask(0),
                        )
                    }
                }
                pendingScroll = false
            }
        }
    }

    // Collapses the host's rows after a short delay.
    private suspend fun forceCarouselHeight() {
        delay(10)
        (parentFragment as? MainPageFragment)
            ?.rowsSupportFragment
            ?.let {
                it.updateRowExpansion(
                    RowExpandState.Collapse,
                )
            }
    }

    private var loginPending = false
    /**
     * A selected position of 0 or below (for example -1 with nothing selected) resets the top
     * padding of row 1's parent and uses savedOffset. Position 1 uses the expanded height, and 2
     * or more uses the collapsed height.
     */
    private fun updateCarouselHeight() {
        val targetOffset =
            if (verticalGridView.selectedPosition <= 0) {
                (findRowViewHolderByPosition(1)?.view?.parent as ViewGroup?)?.animateTopPaddingTo(0)
                savedOffset
            } else if (verticalGridView.selectedPosition == 1) {
                getExpandedCarouselHeight()
            } else {
                getCollapsedCarouselHeight()
            }

        setAlignment(targetOffset)
    }

    private fun setupCarousel(container: ViewGroup) {
        // A registration success shows premium, and a login success hides it.
        signInFragmentManager.initView(
            supportFragmentManager = parentFragmentManager,
            layoutInflater = layoutInflater,
            container = container,
            registrationSuccessCallback = { viewModel.onShowPremium() },
            loginSuccessCallback = { viewModel.onHidePremium() },
        )
        // Assigned after initView so the view model navigates through the prepared sign-in
        // manager.
        viewModel.navigator = signInFragmentManager
    }

    /**
     * Both heights are integer resources.
     */
    private fun getExpandedCarouselHeight(): Int = resources.getInteger(ResInteger.carousel_expanded_height)

    private fun getCollapsedCarouselHeight(): Int = resources.getInteger(ResInteger.carousel_collapsed_height)
}
