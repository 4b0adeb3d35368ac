/*
 * Asks the screen view to perform the ERROR_RETRY chain action.
 */
package app.history

import app.ui.state.ChainAction
import app.ui.state.ScreenView

class RetryErrorAction(private val historyRepository: ScreenView) {

    fun retryError() {
        historyRepository.performAction(ChainAction.ERROR_RETRY)
    }

}
