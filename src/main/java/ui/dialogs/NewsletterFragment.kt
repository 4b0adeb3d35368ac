/*
 * Shows the newsletter sign-up dialog. It inflates a data-bound form, starts fetching mailing
 * lists, closes itself when the view model's loading value becomes true, and passes the view model
 * the listener given through setInteractor.
 */
package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.easteregg.EasterEggUpdateListener
import app.ui.binding.NewsletterFormBinding
import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel
import app.theme.Themes

class  NewsletterFragment: NewsletterBaseFragment() {
    /**
     * Must be set before onCreateView, the only place it is passed to the view model.
     */
    private lateinit var interactor: EasterEggUpdateListener
    /**
     * Scoped to this fragment by viewModels and created on first access.
     */
    val viewModel: NewsletterViewModel by viewModels()
    override fun getTheme(): Int {
        return Themes.NEWSLETTER
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            NewsletterFormBinding.inflate(layoutInflater, container, false)
                    .apply {
                        this.viewModel = this@NewsletterFragment.viewModel
                        // Lets the bound layout follow the view model's observable values while
                        // the view exists.
                        lifecycleOwner = viewLifecycleOwner
                    }
        viewModel.fetchMailingLists()
        // A true value closes the dialog, and a false one leaves it open.
        viewModel.loading.observe(this){
            shouldDismiss -> if(shouldDismiss){
                dismiss()
            }
        }
        // Without an interactor the dialog dismisses itself, yet the inflated view is still
        // returned because the return type is a non-null View.
        if (this::interactor.isInitialized) {
            viewModel.interactor = interactor
        } else {
            dismiss()
        }
        return binding.root
    }

    fun setInteractor(interactor: EasterEggUpdateListener) {
        this.interactor = interactor
    }

    companion object
}
