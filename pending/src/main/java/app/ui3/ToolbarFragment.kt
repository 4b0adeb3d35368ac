package app.ui3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.EntryPointLookup
import app.resources3.StringIds
import input.hideKeyboard
import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel
import ott.android.component.shared.viewmodels.ComponentViewModel

abstract class ToolbarFragment<T : ComponentViewModel> : ViewModelFragment<T>() {

    /**
     * [ToolbarViewModel] shared by this module
     */
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * Applies the title of the parent component, used by toolbar
     */
    private fun applyParentTitle(savedInstanceState: Bundle?) {
        // A title in the saved state takes precedence. If it lacks the key, arguments are
        // read, and the default title is used when neither has it.
        val parentTitle =
            savedInstanceState?.getString(PARENT_COMPONENT_TITLE_KEY)
        val title = parentTitle ?: arguments?.getString(PARENT_COMPONENT_TITLE_KEY)
            ?: resourceService.getString(StringIds.defaultParentTitle)
        toolbarViewModel.parentTitle.set(title)
    }

    /**
     * This method is used by subclasses to initilize [toolbarViewModel]
     */
    protected open fun onToolbarReady() {
        // Do nothing by default
    }

    /**
     * Obtain [toolbarViewModel] as base class registered in this component
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The shared toolbar view model is resolved here, before onCreate reads it in
        // applyParentTitle.
        val currActivityContext = context.applicationContext
        toolbarViewModel = EntryPointLookup.fromApplication(
            currActivityContext,
            ToolbarViewModelProvider::class.java
        ).provideToolbarViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyParentTitle(savedInstanceState)
    }

    /**
     * Run [onToolbarReady] to make toolbar buttons visible and active
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after the base view is created and the view model is bound.
        onToolbarReady()

        return view
    }

    /**
     * Hides the keyboard from the fragment view before stopping
     */
    override fun onStop() {
        // Done before super.onStop while the view is still attached.
        view?.hideKeyboard()
        super.onStop()
    }

    companion object {
        const val PARENT_COMPONENT_TITLE_KEY = "parentTitleKey"
    }
}
