/*
 * Presents the show header row in a leanback list, with a ShowHeaderView for each row that is
 * bound to the row item and the shared view model. Auto-play is set once: the first bind copies
 * isShowAutoPlay into autoPlayEnabled. After any bind whose row is not EMPTY and whose selected
 * content is premium and playable, the flag turns false, so later binds pass false.
 */
package show.presenter

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import app.show.bindings.ShowHeaderView
import ott.show.state.ShowUiState
import tv.tou.android.show.viewmodels.OttShowViewModel
import ui.lineup.ShowHeaderRow

class ShowHeaderPresenter(
    private val ottShowViewModel: OttShowViewModel,
    private val showMoreClickListener: View.OnClickListener,
    private val mandatoryAdClickListener: View.OnClickListener,
    private val contentPaidClickListener: View.OnClickListener,
    private val isShowAutoPlay: Boolean
) : RowPresenter() {

    private var headerLifecycle: LifecycleOwner? = null
    private var autoPlayEnabled: Boolean? = null

    init {
        // Turns off this row's header presenter and its select effect.
        headerPresenter = null
        selectEffectEnabled = false
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        // The row spans the page: leanback's rows give a view created in code wrap_content.
        val showView = ShowHeaderView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        headerLifecycle = showView.findViewTreeLifecycleOwner()
        return RowPresenter.ViewHolder(showView)
    }

    override fun onBindRowViewHolder(viewHolder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(viewHolder, item)
        // Any item that is not a ShowHeaderRow throws here.
        val headerRow = item as ShowHeaderRow

        with(viewHolder.view as ShowHeaderView) {
            if (autoPlayEnabled == null) {
                 autoPlayEnabled = isShowAutoPlay;
            }
            bind(
                headerRow,
                ottShowViewModel,
                autoPlayEnabled == true
            )

            // This runs after bind, so the current bind still uses the earlier flag, and only
            // later binds see false.
            if (headerRow.uiState != ShowUiState.HeaderState.EMPTY
                && ottShowViewModel.isSelectedContentPremium()
                && ottShowViewModel.canPlaySelectedContent()
            ) { autoPlayEnabled = false }

            with(binding) {
                // The view model and all three click listeners are set again on every bind.
                setShowViewModel(ottShowViewModel)
                this.shareButton.setOnClickListener(showMoreClickListener)
                this.watchButton.setOnClickListener(mandatoryAdClickListener)
                this.actionButton.setOnClickListener(contentPaidClickListener)
            }
        }
    }
}
