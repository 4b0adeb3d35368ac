/*
 * Shows a TV screen built with Compose inside a fragment, whose own NavHost switches between a
 * main swimlane screen and a filter screen that share one view model. onCreate seeds the view
 * model's selection from the navigation arguments. onViewCreated starts mirroring header state
 * into the loading indicator. onResume applies the grid columns, fires page tracking and refetches
 * only when the view model asks for it. Before each navigation away from the main screen, the view
 * model records which item key led there.
 */
package ott.android.feature.solsaro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.navArgs
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import app.colors.ColorIds
import messages.DisplayMessageService
import app.navigation2.popToRoot
import app.resources3.ResInteger
import app.resources3.StringIds
import event.CatchUpEvent
import app.ui.theme.MainTheme
import app.ui.util.collectLatestWhileStarted
import filterscreen.SolsaRoFilterScreen
import filterscreen.SolsaRoFilterTextValues
import base.BaseViewModelFragment
import solsaro.swimlanes.SolsaRoFragmentTVArgs
import solsaro.swimlanes.SolsaRoMainScreen

class SolsaRoFragmentTV : BaseViewModelFragment() {
    /**
     * The key may be null, and both onCreate and onResume turn it into an empty string before
     * passing it on.
     */
    private val args by navArgs<SolsaRoFragmentTVArgs>()
    override val viewModel: SolsaRoViewModel by viewModels()

    /**
     * Must be assigned before the filters are reset, or the onResetFiltersClicked callback throws
     * on first access.
     */
    lateinit var displayMessageService: DisplayMessageService

    /**
     * Per-instance flag, so the injector runs at most once even if onAttach is called again on the
     * same fragment.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as SolsaRoFragmentTVInjector).injectSolsaRoFragmentTV(this)
        }
    }

    /**
     * Extends the base refresh with a refetch of events, which also switches the loading indicator
     * on.
     */
    override fun refresh() {
        super.refresh()
        refreshEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The controller is remembered across recompositions, so the inner back stack
                // survives redraws of the content.
                val navController: NavHostController = rememberNavController()
                MainTheme {
                    // A surface container using the background color resource
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        colors = SurfaceDefaults.colors(
                            containerColor = colorResource(ColorIds.surface),
                            contentColor = colorResource(ColorIds.surface)
                        )
                    ) {
                        NavHost(
                            navController,
                            startDestination = "EVENT_GUIDE_MAIN_SCREEN"
                        ) {
                            // Details navigation bypasses the inner NavHost: it stores the item's
                            // key, then hands the item's URL to the view model.
                            composable("EVENT_GUIDE_MAIN_SCREEN") {
                                SolsaRoMainScreen(
                                    viewModel,
                                    onNavigateToDetailsScreen = {
                                        viewModel.setSelectedItemKey(it.key)
                                        viewModel.navigateToUrl(it.url)
                                    },
                                    onNavigateToFilterScreen = {
                                        viewModel.setSelectedItemKey("filterButtonKey")
                                        navController.navigate("EVENT_GUIDE_FILTER_SCREEN")
                                    },
                                    onBackPressed = {
                                        viewModel.setSelectedItemKey(null)
                                        this@SolsaRoFragmentTV.popToRoot()
                                    })
                            }
                            // The filter screen's strings are resolved during composition, so they
                            // follow the current configuration.
                            composable("EVENT_GUIDE_FILTER_SCREEN") {
                                SolsaRoFilterScreen(
                                    viewModel,
                                    SolsaRoFilterTextValues(
                                        filterButtonLabel = stringResource(StringIds.filterButtonLabel),
                                        errorTrySelectedFilter = stringResource(StringIds.errorTrySelectedFilter),
                                        noResultsMessage = stringResource(StringIds.noResultsMessage)
                                    ),
                                    onResetFiltersClicked = {
                                        displayMessageService.showMessageRes(StringIds.filterAppliedMessage)
                                    },
                                    onBackPressed = {
                                        navController.popBackStack()
                                    })
                            }
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null filters become an empty list, so the view model always receives a list.
        viewModel.updateSelection(
            args.key.orEmpty(),
            args.date,
            args.filters?.toList().orEmpty()
        )
    }

    override fun onResume() {
        super.onResume()
        // The screen's view is a ComposeView and holds no leanback rows, so the columns are applied
        // directly.
        applyGridColumns()
        viewModel.pageTracking.fireEvent(args.key.orEmpty())
        // Refetching on every resume is skipped unless the view model reports that its data needs
        // refreshing.
        if (viewModel.shouldRefresh()) {
            refreshEvents()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectSolsaRoState()
    }

    /**
     * Runs the base back handling first, then pops the fragment stack to its root.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.popToRoot()
    }

    private fun refreshEvents() {
        setLoading(true)
        viewModel.fetchSolsaRo()
    }

    private fun collectSolsaRoState() {
        // Collection is tied to the view lifecycle and runs only while it is started. Loading
        // shows only for a Loading state whose isLoading is true. For example, Loading with
        // isLoading false, or any other state, hides the indicator.
        viewModel.headerStateFlow.collectLatestWhileStarted(viewLifecycleOwner) { state ->
            setLoading(state is CatchUpEvent.Loading && state.isLoading)
        }
    }

    /**
     * The column count comes from an integer resource, so resource qualifiers can give it
     * different values.
     */
    private fun getGridColumnCount(): Int = resources.getInteger(ResInteger.gridColumnCount)

    private fun applyGridColumns() {
        setGridColumns(getGridColumnCount())
    }

    companion object {
        private val simpleClassName = SolsaRoFragmentTV::class.java.simpleName
    }
}
