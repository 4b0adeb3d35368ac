package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Fragment base for the screens that bind one view model: subclasses declare
 * `override val viewModel` and build their view in the two-argument onCreateView.
 */
abstract class BaseViewModelFragment : Fragment() {

    abstract val viewModel: ViewModel

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    /** Loads the screen's content again. */
    open fun refresh() {}

    /** Back handling of the screen; subclasses extend it and then pass the press on to the activity. */
    protected open fun onBackPressed() {}
}
