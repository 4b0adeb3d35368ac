/*
 * Holds at most one view model at a time. startSession releases any current one, then takes a
 * fresh instance from the provider, stores it and initializes it. stopSession releases the view
 * model and forgets it, so a second stop does nothing.
 */
package solrevio

import javax.inject.Provider

class AutomaticChainingControllerImpl(
    private val automaticChainingViewModelProvider: Provider<AutomaticChainingViewModel>
) : AutomaticChainingController {
    private var viewModel: AutomaticChainingViewModel? = null

    override fun startSession(programKey: String, mediaId: String): AutomaticChainingViewModel {
        stopSession()
        val newViewModel = automaticChainingViewModelProvider.get()
        viewModel = newViewModel
        newViewModel.initialize(programKey, mediaId)
        return newViewModel
    }

    override fun stopSession() {
        viewModel?.release()
        viewModel = null
    }
}
