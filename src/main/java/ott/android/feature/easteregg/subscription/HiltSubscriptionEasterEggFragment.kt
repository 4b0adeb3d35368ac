package ott.android.feature.easteregg.subscription

import android.content.Context
import androidx.preference.PreferenceFragmentCompat
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of SubscriptionEasterEggFragment: holds the fragment component and, on the first
 * attach, casts it to [SubscriptionEasterEggFragmentInjector] to inject the fragment's members.
 */
abstract class HiltSubscriptionEasterEggFragment : PreferenceFragmentCompat(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as SubscriptionEasterEggFragmentInjector)
                .injectSubscriptionEasterEggFragment(this as SubscriptionEasterEggFragment)
        }
    }
}
