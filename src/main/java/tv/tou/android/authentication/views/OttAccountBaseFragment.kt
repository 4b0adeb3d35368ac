package tv.tou.android.authentication.views

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModelFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the phone account page. As Hilt's base of an entry point does, it fills
 * OttAccountFragment's fields from the fragment component when it attaches and gives it Hilt's
 * view model factory.
 */
abstract class OttAccountBaseFragment : BaseViewModelFragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as OttAccountFragmentInjector).injectOttAccountFragment(this as OttAccountFragment)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
