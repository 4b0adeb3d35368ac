package account.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tv.tou.android.authentication.views.SignUpMandatoryFieldsFragmentTv
import uihelpers.BackHandler

/**
 * Base of the TV mandatory profile fields screen. As Hilt's base of an entry point does, it fills
 * SignUpMandatoryFieldsFragmentTv's fields from the fragment component when it attaches and gives it
 * Hilt's view model factory; the screen builds its view in onInflateView and handles back itself.
 */
abstract class SignUpMandatoryFieldsFragment : Fragment(), GeneratedComponentManagerHolder, BackHandler {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    abstract val viewModel: ViewModel

    abstract fun onInflateView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as SignUpMandatoryFieldsFragmentTvInjector)
                .injectFragment(this as SignUpMandatoryFieldsFragmentTv)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onInflateView(inflater, container)
}
