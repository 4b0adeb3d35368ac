/*
 * Extends the Cast framework's SessionManagerListener for CastSession with keyed callbacks that
 * receive SessionState values.
 */
package app.cast2

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.syvetro.fx.cast.models.SessionState

interface CastSessionObserver : SessionManagerListener<CastSession> {

    fun addSessionStateListener(key: String, onStateChanged: (SessionState) -> Unit)

    fun removeSessionStateListener(key: String)
}
