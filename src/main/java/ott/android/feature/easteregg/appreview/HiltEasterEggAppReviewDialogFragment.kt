package ott.android.feature.easteregg.appreview

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ott.android.feature.easteregg.BaseBindingDialogFragment

/**
 * Hilt base of EasterEggAppReviewDialogFragment: holds the fragment component and, on the first
 * attach, casts it to [EasterEggAppReviewDialogInjector] to inject the fragment (its view model).
 */
internal abstract class HiltEasterEggAppReviewDialogFragment :
    BaseBindingDialogFragment<EasterEggAppReviewViewModel>(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as EasterEggAppReviewDialogInjector)
                .injectAppReviewDialog(this as EasterEggAppReviewDialogFragment)
        }
    }
}
