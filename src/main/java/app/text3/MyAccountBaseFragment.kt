package app.text3

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModelFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the phone My Account tab. As Hilt's base of an entry point does, it fills
 * MyAccountFragment's fields from the fragment component when it attaches and gives it Hilt's
 * view model factory.
 */
abstract class MyAccountBaseFragment : BaseViewModelFragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as TextInjector).injectMyAccountFragment(this as MyAccountFragment)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
