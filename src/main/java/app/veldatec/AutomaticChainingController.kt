/*
 * Turns the end of a playback item into a chaining action and reports it through the chaining
 * registry. start acquires a show kit for the program key and registers a player state listener,
 * and release removes the listener under the same key. reset reads the selected item's chain
 * action and builds the matching VeldaTecAction. It then either sends the action at once or, for
 * an exit while media is still playing, holds it until the listener sees END_OF_MEDIA. showNext
 * and isChaining together measure recent activity against the inactivity timeout.
 */
package app.veldatec

import accessibility.AccessibilityAnnouncer
import app.content.ChainAction
import app.content.ShowLineupItem
import app.content.model.LineupItem
import app.ids.ObjectExtensions
import app.player.PlayerController
import app.show.ShowPlaybackApi
import app.show.ShowPlaybackController
import app.show.ShowServiceKitPool
import autoplay.IsAutomaticChainingAutoplay
import com.syvetro.fx.player.controller.models.PlayerControllerState

internal class AutomaticChainingController(
    private val isAutomaticChainingAutoplay: IsAutomaticChainingAutoplay,
    private val getVeldatecInactivityTimeout: VeldatecInactivityTimeout,
    private val a11yService: AccessibilityAnnouncer,
    private val automaticChainingEventRegistration: ChainingRegistry,
    private val showServiceKitProvider: ShowServiceKitPool,
    private val playerController: PlayerController,
    private val automaticChainingDisconnectionService: ChainingControl
) : VeldaTecSession {

    // #region Dependencies
    private val eventHandler: ChainingCallbacks get() = automaticChainingEventRegistration
    private val inactivityTimeoutMillis: Long get() = getVeldatecInactivityTimeout.inactivityTimeout
    // #endregion

    // #region Internal state
    private var pendingAction: VeldaTecAction? = null
    /**
     * Set by start; until then every playback lookup below yields null, so reset falls back to
     * None(blocked = false).
     */
    private var playerStateSource: ShowPlaybackApi? = null
    /**
     * Starts at construction time, so isChaining reports true right after creation until the
     * timeout passes without a showNext call.
     */
    private var lastActivityTime: Long = System.currentTimeMillis()
    // #endregion

    private val currentProgram: ShowLineupItem? get() = showPlaybackController()?.state?.nextItem?.let { listOf(it).firstOrNull() }
    private val currentSuggestions: List<LineupItem> get() = showPlaybackController()?.state?.tracks ?: emptyList()
    private fun showPlaybackController(): ShowPlaybackController? = playerStateSource?.showService

    // #region Private helpers

    private fun dispatchAction(action: VeldaTecAction) {
        eventHandler.notifyAutomaticChainingAction(action)
    }

    /**
     * Only END_OF_MEDIA is acted on: a pending action takes priority and is dispatched once,
     * otherwise None is sent when autoplay is off.
     */
    private fun handlePlayerState(playerState: PlayerControllerState) {
        when (playerState) {
            PlayerControllerState.END_OF_MEDIA -> {
                pendingAction?.let {
                    if (it is VeldaTecAction.Next) {
                        it.showLineupItem?.let { program ->
                            showPlaybackController()?.selectItemWithReset(program.url)
                        }
                    }
                    dispatchAction(it)
                    // Cleared so a later end of media cannot dispatch the same action twice; the
                    // return then skips the autoplay check.
                    pendingAction = null
                    return
                }

                if (!isAutomaticChainingAutoplay.invoke()) {
                    dispatchAction(VeldaTecAction.None(blocked = false))
                }
            }
            else -> {}
        }
    }

    // #endregion

    // #region Lifecycle
    override fun start(programKey: String) {
        // Must run before reset, or the controller lookups have no source and reset always sends
        // None.
        playerStateSource = showServiceKitProvider.acquireKit(programKey)

        // Keyed by this controller's string form, the same key that release uses to remove the
        // listener.
        playerController.mediaRegistry.addStateListener(ObjectExtensions.stringify(this)) {
            handlePlayerState(playerController.state)
        }
    }

    override val chainingRegistry: ChainingRegistry
        get() = automaticChainingEventRegistration

    override fun stop() {
        eventHandler.notifyResetAnimation(true)
    }

    override fun interrupt() {
        eventHandler.notifyResetAnimation(false)
    }

    /**
     * True only when autoplay is on and voice accessibility is off; for example, autoplay on with
     * voice accessibility on gives false.
     */
    override fun isBlocked(): Boolean = isAutomaticChainingAutoplay.invoke() && !a11yService.isVoiceA11yEnabled()

    override fun reset() {
        // The blocked flag comes from the disconnection service; with no controller, state or
        // selected item, the result is None(blocked = false).
        val action =
            showPlaybackController()?.state?.selectedItem
                ?.let { media ->
                    val a11yBlocked = automaticChainingDisconnectionService.isBlocked()
                    // A missing links object is treated the same as NONE.
                    when (media.links?.action) {
                        null,
                        ChainAction.NONE -> VeldaTecAction.None(a11yBlocked)
                        ChainAction.EXIT -> VeldaTecAction.Exit(a11yBlocked, currentProgram)
                        ChainAction.SUGGESTION -> VeldaTecAction.Recommendation(a11yBlocked, currentSuggestions)
                        ChainAction.NEXT -> VeldaTecAction.Next(a11yBlocked, currentProgram)
                    }
                }
                ?: VeldaTecAction.None(blocked = false)

        // An exit is held back until the current media has ended
        if (action is VeldaTecAction.Exit && playerController.state != PlayerControllerState.END_OF_MEDIA) {
            // Overwrites any earlier pending action, so only the latest exit is sent when the
            // media ends.
            pendingAction = action
        } else {
            dispatchAction(action)
        }
    }

    override fun closePlayer(shouldClosePlayer: Boolean) {
        eventHandler.notifyClosePlayer(shouldClosePlayer)
    }

    /**
     * For example, with the 7,200,000 ms default, this is true 3,600,000 ms after the last
     * showNext and false once 7,200,000 ms have passed.
     */
    override fun isChaining(): Boolean = System.currentTimeMillis() - lastActivityTime < inactivityTimeoutMillis

    override fun showNext() {
        lastActivityTime = System.currentTimeMillis()
    }

    override fun release() {
        playerController.mediaRegistry.removeStateListener(ObjectExtensions.stringify(this))
    }

    // #endregion
}
