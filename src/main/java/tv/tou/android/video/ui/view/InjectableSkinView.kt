/*
 * Gives skin views a Hilt ViewComponentManager that is built lazily, and injects the view from an
 * init block while construction runs. The component is cast to SkinViewInjector, and the view's
 * concrete type picks the inject method.
 */
package tv.tou.android.video.ui.view

import android.content.Context
import android.util.AttributeSet
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tv.tou.android.video.ui.viewmodel.BaseSkinViewModel

/**
 * Base of the media and ad skins with injection support: the fields are injected in the
 * constructor, before the subclass's property initializers run.
 */
abstract class InjectableSkinView<T : BaseSkinViewModel>(
    context: Context,
    attrs: AttributeSet?
) : BaseSkinView<T>(context, attrs), GeneratedComponentManagerHolder {

    private var componentManager: ViewComponentManager? = null

    private var injected = false

    /**
     * This block must stay below both fields. Kotlin runs initializers in declaration order, so
     * placed earlier, injected and componentManager would be reset after inject.
     */
    init {
        inject()
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    final override fun componentManager(): ViewComponentManager =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }

    private fun inject() {
        if (injected) return
        injected = true
        val injector = generatedComponent() as SkinViewInjector
        // A subclass other than MediaSkinView or AdsSkinView passes through with nothing injected.
        when (this) {
            is MediaSkinView -> injector.injectMediaSkinView(this)
            is AdsSkinView -> injector.injectAdsSkinView(this)
        }
    }
}
