/*
 * Extends the Cast framework's CastStateListener with keyed CastState callbacks and a getter for
 * the current state.
 */
package app.cast2

import com.google.android.gms.cast.framework.CastStateListener
import com.syvetro.fx.cast.models.CastState

interface CastStateObserver : CastStateListener {

    fun addStateListener(key: String, onStateChanged: (CastState) -> Unit)

    fun getCastState(): CastState

    fun removeStateListener(key: String)
}
