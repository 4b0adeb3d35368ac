package app.crash

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Once code owned by an object has thrown, that object counts as crashing and its guarded
 * entry points return early from then on.
 */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = owner in crashing

    @JvmStatic
    fun handle(throwable: Throwable, owner: Any) {
        crashing.add(owner)
        Log.e("CrashGuard", "Disabled after a crash: $owner", throwable)
    }

    @JvmStatic
    fun isProcessCrashing(owner: Any): Boolean = isCrashing(owner)

    @JvmStatic
    fun handleThrowable(throwable: Throwable, owner: Any) = handle(throwable, owner)
}
