/*
 * A screen with a title that renders AppState and performs ChainAction requests.
 */
package app.ui.state

import com.syvetro.fx.core.models.AppState

interface ScreenView {
    fun setTitle(title: String)
    fun getTitle(): String
    fun render(appState: AppState)
    fun performAction(actionType: ChainAction)
}
