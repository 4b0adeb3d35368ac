/*
 * Tracks the Cast session lifecycle as a SessionState and notifies keyed listeners on each change.
 * Each framework session callback that handles an event sets a fixed state through updateState.
 * updateState stores the state and calls every listener only when it differs from the current
 * value, so two starts in a row fire once. Duplicate keys on add and unknown keys on remove are
 * logged at WARN and ignored.
 */
package app.cast

import app.cast2.CastSessionObserver
import com.google.android.gms.cast.framework.CastSession
import com.syvetro.fx.cast.models.SessionState
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

class ChromecastSessionStateService(private val logger: Logger) : CastSessionObserver {

    companion object {
        private val TAG =
            DefaultLogServiceTag.joinTags("Service", ChromecastSessionStateService::class.java.simpleName)
    }

    /**
     * UNKNOWN until the first state-setting callback arrives.
     */
    private var state: SessionState = SessionState.UNKNOWN
    private val registeredEvents: ConcurrentHashMap<String, (SessionState) -> Unit> =
        ConcurrentHashMap()

    private fun notifyListeners() {
        logger.log(LogLevel.INFO, TAG, "Chromecast state is : ${getState()}")
        // Each listener receives the state read after it was stored, not a value captured earlier.
        registeredEvents.values.forEach { it.invoke(getState()) }
    }

    private fun updateState(value: SessionState) {
        if (state != value) {
            state = value
            notifyListeners()
        }
    }

    override fun addSessionStateListener(key: String, onStateChanged: (SessionState) -> Unit) {
        if (registeredEvents.containsKey(key)) {
            logger.log(LogLevel.WARN, TAG, "Key already registered")
            return
        }
        registeredEvents[key] = onStateChanged
    }

    override fun removeSessionStateListener(key: String) {
        if (!registeredEvents.containsKey(key)) {
            logger.log(LogLevel.WARN, TAG, "Key not found")
            return
        }
        registeredEvents.remove(key)
    }

    fun getState(): SessionState {
        return state
    }

    override fun onSessionEnded(
        session: CastSession,
        error: Int
    ) {
        // The error code is not read, so any end, with or without an error, becomes ENDED.
        updateState(SessionState.ENDED)
    }

    override fun onSessionEnding(session: CastSession) {
        updateState(SessionState.ENDING)
    }

    /**
     * A successful resume sets STARTED. The other resume callbacks do not change the state, so it
     * keeps whatever value the last handled callback set.
     */
    override fun onSessionResumeFailed(
        session: CastSession,
        error: Int
    ) {
    }

    override fun onSessionResumed(
        session: CastSession,
        wasSuspended: Boolean
    ) {
        // Resuming reports STARTED, the same value as a fresh start, so listeners see no change
        // when a session resumes while already STARTED.
        updateState(SessionState.STARTED)
    }

    override fun onSessionResuming(
        session: CastSession,
        sessionId: String
    ) {
    }

    override fun onSessionStartFailed(
        session: CastSession,
        error: Int
    ) {
        // The error code is ignored, and only the START_FAILED state reaches listeners.
        updateState(SessionState.START_FAILED)
    }

    override fun onSessionStarted(
        session: CastSession,
        sessionId: String
    ) {
        updateState(SessionState.STARTED)
    }

    override fun onSessionStarting(session: CastSession) {
        updateState(SessionState.STARTING)
    }

    override fun onSessionSuspended(
        session: CastSession,
        reason: Int
    ) {
        // The reason code is ignored, and every suspension maps to SUSPENDED.
        updateState(SessionState.SUSPENDED)
    }
}
