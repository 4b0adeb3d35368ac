package app.ui3

import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel

/**
 * Entry point that ToolbarFragment resolves from the application to share one toolbar view model.
 */
interface ToolbarViewModelProvider {
    /**
     * Returns the shared [ToolbarViewModel] instance
     */
    fun provideToolbarViewModel(): ToolbarViewModel
}
