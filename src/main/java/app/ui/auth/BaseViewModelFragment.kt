package app.ui.auth

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ids.StyleIds
import app.ui.viewmodel.BaseViewModel
import input.hideKeyboard

/**
 *
 * Type: Abstract Kotlin Android DialogFragment
 *
 * Purpose:
 * - Base DialogFragment for ViewModel-based fragments.
 *
 */
abstract class BaseViewModelFragment<
        T : BaseViewModel> :
    DialogFragment() {
    /**
     * DialogFragment applies this style to the dialog of every subclass.
     */
    override fun getTheme(): Int = StyleIds.b

    protected lateinit var viewModel: T
    /**
     * Called when fragment attaches to its context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so viewModel is set before onCreateView and setupViews read it.
        viewModel = createViewModel()
        // Dismisses the dialog once the view model emits true.
        viewModel.loading.observe(
            this
        ) { value: Boolean ->
            if (value) dismiss()
        }
    }

    /**
     * Creates the view model for this fragment.
     */
    abstract fun createViewModel(): T

    /**
     * Creates and configures dialog.
     */
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog =
            super.onCreateDialog(
                savedInstanceState
            )
        // Pans the window so the focused field stays visible above the keyboard instead of
        // resizing the dialog.
        dialog.window?.setSoftInputMode(
            WindowManager
                .LayoutParams
                .SOFT_INPUT_ADJUST_PAN
        )
        return dialog
    }

    /**
     * Called immediately after view is created.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        // Runs after onCreateView has set the binding, so subclasses may call getBinding() here.
        setupViews()
    }

    /**
     * Provides the view model factory for this fragment.
     */
    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    /**
     * Sets up views.
     */
    abstract fun setupViews()

    protected fun hideKeyboardAndDismiss(view: View) {
        // The keyboard is hidden first, while the view is still attached to the dialog window.
        view.hideKeyboard()
        dismiss()
    }

}
