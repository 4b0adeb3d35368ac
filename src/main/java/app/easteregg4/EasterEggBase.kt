package app.easteregg4

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of EasterEggCardView: a fragment that shows the layout it is given and holds the
 * fragment component.
 */
abstract class EasterEggBase(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
