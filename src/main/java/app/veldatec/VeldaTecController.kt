/*
 * Watches sign-in state and player end-of-media events for one program and, while the user is
 * signed out, sends at most one interruption per sign-in update to the program's show service
 * event registry. start must run before interrupt or any state event, because it acquires the kit
 * that dispatchInterrupt reads; stop removes both observers under the same stringify() key.
 */
package app.veldatec

import kotlinx.coroutines.Dispatchers
import app.ids.stringify
import app.player.PlayerController
import session.UserSessionStore
import app.show.ShowPlaybackApi
import app.show.ShowServiceKitPool
import com.syvetro.fx.player.controller.models.PlayerControllerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import video.player.PlayerAction

class VeldaTecController(
    private val signInStateMonitor: UserSessionStore,
    private val showServiceKitProvider: ShowServiceKitPool,
    private val playerController: PlayerController
) : ChainingControl, CoroutineScope {

    private var blocked = false
    private var interrupted = false
    private lateinit var showServiceKit: ShowPlaybackApi
    private val job = SupervisorJob()

    /**
     * True only when signed out and nothing was dispatched since the last sign-in update; e.g.
     * blocked=true, interrupted=false allows one dispatch, after which interrupted=true suppresses
     * more.
     */
    private fun shouldInterrupt(): Boolean {
        return this.blocked && !this.interrupted
    }

    private fun dispatchInterrupt(interruptedAction: PlayerAction) {
        this.interrupted = true
        this.showServiceKit.showService.eventRegistry.onInterrupted(interruptedAction)
    }

    private fun interruptIfNeeded() {
        if (shouldInterrupt()) {
            dispatchInterrupt(PlayerAction.EndOfMedia)
        }
    }

    private fun updateSignInState(isSignedIn: Boolean) {
        this.blocked = isSignedIn.not()
        this.interrupted = false
    }

    override fun start(programKey: String) {
        showServiceKit = showServiceKitProvider.acquireKit(programKey)
        signInStateMonitor.observeAuthenticationState(stringify()) { isSignedIn ->
            updateSignInState(isSignedIn)
        }
        // End of media dispatches EndOfMedia, while an explicit interrupt() call dispatches
        // Interrupt instead.
        playerController.mediaRegistry.addStateListener(stringify()) {
            if (it == PlayerControllerState.END_OF_MEDIA) {
                interruptIfNeeded()
            }
        }
    }

    /**
     * Clears blocked but leaves interrupted and the acquired kit as they are.
     */
    override fun stop() {
        blocked = false
        signInStateMonitor.clearAuthentication(stringify())
        playerController.mediaRegistry.removeStateListener(stringify())
    }

    override fun interrupt() {
        if (shouldInterrupt()) {
            dispatchInterrupt(PlayerAction.Interrupt)
        }
    }

    override fun isBlocked(): Boolean {
        return blocked
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job
}
