/*
 * Shows the catch-up screen on TV as Leanback rows built from the view model's lineups. onCreate
 * makes the row adapter and maps each row class to its presenter, and onCreateView hands that
 * adapter to the base fragment. onViewCreated starts two collectors tied to the view lifecycle:
 * one turns successful lineup states into carousel rows, the other only logs failure and loading
 * events. A load is requested on every onResume and on refresh().
 */
package tv.tou.android.catchup.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import base.BaseFragment
import com.syvetro.fx.core.models.LogLevel
import app.content.model.ContentItem
import device.DeviceUtils
import drawables.DrawableIds
import event.CatchUpEvent
import app.ui.util.collectLatestWhileStarted
import app.header.Header
import javax.inject.Inject
import ui.lineup.LineupRow2
import ui.lineup.LineupRowPresenter
import ui.lineup.PageHeaderRow
import logging.Logger
import navigation.UriNavigationUseCase
import lineup.rows.buildCarouselRows
import state.ActionState
import app.resources3.StringIds
import tv.tou.android.catchup.viewmodels.OttCatchUpViewModel

class CatchupFragmentTV: BaseFragment() {
    /**
     * Created in onCreate and read in onCreateView, so onCreate must run first or this lateinit
     * access throws.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter

    override val viewModel by viewModels<OttCatchUpViewModel>()

    companion object {
        const val spanCount = 8
        private const val TAG = "CatchupFragmentTV"
    }

    /**
     * Runs only while the view is at least started. Failures are logged as errors and loading
     * events as info, and every other event is ignored.
     */
    private fun collectCatchUpEvents() = viewModel.lineups.collectLatestWhileStarted(viewLifecycleOwner) { event ->
        when (event) {
            is CatchUpEvent.Failure ->
                loggerService.log(LogLevel.ERROR, TAG, event.message.orEmpty())
            is CatchUpEvent.Loading ->
                loggerService.log(LogLevel.INFO, TAG, event.toString())
            else -> Unit
        }
    }

    private fun collectCatchUpFlow() = viewModel.lineupsFlow
        .collectLatestWhileStarted(viewLifecycleOwner) { state ->
            setLoading(!viewModel.isBlocking)

            if (state is ActionState.Success) {
                // Only ContentItem.ContentItemContent entries become rows; other item kinds are dropped. If
                // none remain, an empty list is still passed to buildRows.
                val lineups = mutableListOf<ContentItem>()
                state.data.lineups.forEach { result ->
                    if (result is ContentItem.ContentItemContent) {
                        lineups.add(result)
                    }
                }
                // Header text, device config and the user tier are read again on each success, so
                // a later state uses their current values.
                rowsAdapter.buildCarouselRows(
                    lineups,
                    Header(
                        title = requireContext().getString(StringIds.catchUpTitle),
                        iconRes = DrawableIds.headerIcon
                    ),
                    requireContext(),
                    uriNavigationUseCase,
                    currentDeviceConfig = DeviceUtils.currentDeviceConfig(requireActivity()),
                    userTier = viewModel.userTier.value
                )
            }
        }

    override fun refresh() {
        super.refresh()
        viewModel.loadCatchUpItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A PageHeaderRow is drawn by headerPresenter() and a LineupRow2 by LineupRowPresenter
        // wrapping rowPresenter(). A row of any other class has no presenter here.
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(
            PageHeaderRow::class.java,
            headerPresenter()
        )
        presenterSelector.addClassPresenter(
            LineupRow2::class.java,
            LineupRowPresenter(rowPresenter())
        )
        rowsAdapter = ArrayObjectAdapter(presenterSelector)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setRowsAdapter(rowsAdapter)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, including the first time it is shown, and then
        // resets focus.
        viewModel.loadCatchUpItems()
        focusManager.reset()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors use viewLifecycleOwner, so they stop when the view is destroyed and
        // start again with the next view.
        collectCatchUpFlow()
        collectCatchUpEvents()
    }

    /**
     * Read inside the collectors and the flow, so both fields must be set before onViewCreated
     * starts collecting.
     */
    @Inject
    lateinit var loggerService: Logger

    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase
}
