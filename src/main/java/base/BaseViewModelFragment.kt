package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Fragment base for the screens that bind one view model: subclasses declare
 * `override val viewModel` and build their view in the two-argument onCreateView.
 */
abstract class BaseViewModelFragment : Fragment() {

    abstract val viewModel: ViewModel

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    /** Back handling of the screen; subclasses extend it and then pass the press on to the activity. */
    protected open fun onBackPressed() {}

    /** The screen's list, while its view exists. */
    open fun getRecyclerView(): RecyclerView? = null

    /** Loads the screen's content. */
    open fun onLoad() {}

    /** New content is shown: the pull indicator around the list stops. */
    protected open fun onContentUpdated() {
        (getRecyclerView()?.parent as? SwipeRefreshLayout)?.isRefreshing = false
    }

    /** Applies the style that the theme attribute names to the activity's theme, if the theme sets one. */
    protected fun applyAttr(attr: Int) {
        val value = android.util.TypedValue()
        if (requireActivity().theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            requireActivity().theme.applyStyle(value.resourceId, true)
        }
    }
}
