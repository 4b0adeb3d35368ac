/*
 * Leanback row presenter that renders each ShowTabbedContentRow as a full-width
 * ShowTabbedContentView. Each view is created with the fragment manager and the shared rowStates
 * map, and binding hands the row plus the show view model to that view.
 */
package app.show.presenter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.RowPresenter
import app.model.BaseModel
import tv.tou.android.show.viewmodels.OttShowViewModel
import ui.lineup.ShowTabbedContentRow
import java.util.HashMap

class ShowRowPresenter(
    private val ottShowViewModel: OttShowViewModel,
    private val fragmentManager: FragmentManager,
    private val rowStates: HashMap<String, BaseModel>
) : RowPresenter() {

    companion object {}

    init {
        // Passing null removes the header presenter, so rows have no header.
        setHeaderPresenter(null)
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder = RowPresenter.ViewHolder(
        ShowTabbedContentView(parent.context, fragmentManager, rowStates).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    )

    /**
     * Returning false turns off RowPresenter's default select effect for these rows.
     */
    override fun isUsingDefaultSelectEffect(): Boolean = false

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)

        // Any other item or view type makes these casts throw ClassCastException.
        val tabbedRow = item as ShowTabbedContentRow
        val showTabbedContentView = vh.view as ShowTabbedContentView
        showTabbedContentView.bindRow(tabbedRow, ottShowViewModel)
    }
}
