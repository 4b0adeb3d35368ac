/*
 * Shows a leanback grid with one row built from the header state in the navigation arguments, and
 * forwards URL clicks from that row to the view model. Injection runs once in onAttach, onCreate
 * installs the adapter and its presenter, and onViewCreated fills it. The adapter must therefore
 * exist before the view is created.
 */
package tv.tou.android.show

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import app.sponsor.UrlCallback
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState
import ui.lineup.ShowMoreRow
import ui.lineup.TabbedContentPresenter
import tv.tou.android.show.viewmodels.OttShowMoreViewModel
import navigation.UriNavigationUseCase
import tv.fragments.BaseFragmentTv

class ShowMoreFragmentTv : BaseFragmentTv(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the base factory with Hilt's fragment factory so that the viewModels delegate below
     * can build injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as ShowFragmentTvInjector).injectShowMoreFragmentTv(this)
        }
    }

    @Inject
    lateinit var viewModelFactory: UriNavigationUseCase

    private val args: ShowMoreFragmentTvArgs by navArgs()

    /**
     * The owner is this fragment, so the view model is scoped to this screen and not to a parent
     * or the activity.
     */
    override val viewModel: OttShowMoreViewModel by viewModels(ownerProducer = { this })

    /**
     * Gives the header its own single-item adapter, which holds only the header state and is drawn
     * by a TabbedContentPresenter that reports URL clicks to urlClickListener.
     */
    private fun createHeaderPresenter(headerUiState: OttShowMoreHeaderUiState): ArrayObjectAdapter {
        val headerAdapter = ArrayObjectAdapter(
            TabbedContentPresenter(
                urlClickListener,
            ),
        )
        headerAdapter.add(headerUiState)
        return headerAdapter
    }

    override fun setAlignment(windowAlignOffsetFromTop: Int) {
        super.setAlignment(windowAlignOffsetFromTop)
        // This runs after the base alignment, so it replaces the base window alignment with
        // alignment against both edges.
        verticalGridView?.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(
            ShowMoreRow::class.java,
            TabbedContentPresenter(
                urlClickListener,
            ),
        )

        adapter = ArrayObjectAdapter(presenterSelector)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerUiState: OttShowMoreHeaderUiState = args.headerUiState
        val mainList: MutableList<Any> = mutableListOf()
        val header = createHeaderPresenter(headerUiState = headerUiState)
        val headerRow = ShowMoreRow(null, header, headerUiState)
        mainList.add(headerRow)
        (adapter as ArrayObjectAdapter).setItems(mainList, null)
    }

    /**
     * Property initializers run at construction, so this listener already exists when onCreate and
     * createHeaderPresenter pass it to presenters.
     */
    private val urlClickListener = object : UrlCallback {
        override fun openUrl(url: String) {
            url?.let {
                viewModel.openUrl(it)
            }
        }
    }
}
