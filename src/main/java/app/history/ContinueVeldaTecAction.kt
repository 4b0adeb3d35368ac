/*
 * Forwards a continue request to the screen view as the AUTO_CHAINING_CONTINUE chain action.
 */
package app.history

import app.ui.state.ChainAction
import app.ui.state.ScreenView

class ContinueVeldaTecAction(private val historyRepository: ScreenView) {

    fun continueVeldaTec() {
        historyRepository.performAction(ChainAction.AUTO_CHAINING_CONTINUE)
    }

}
