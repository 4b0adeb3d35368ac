package app.dispatch

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Passes coroutine exceptions to the thread's uncaught exception pre-handler, if any,
 * on API 26 - 27.
 */
internal class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Holding this marks "not looked up yet"; a null result is cached too, so a failed lookup is
     * not retried.
     */
    @Volatile
    private var _preHandler: Any? = this // this is uninitialized preHandler marker

    private val preHandler: Method?
        get() {
            var cur = _preHandler
            if (cur !== this) return cur as Method?
            // try to get pre-handler
            cur = try {
                val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                // It is invoked with a null receiver, so only a public static method is kept.
                if (java.lang.reflect.Modifier.isPublic(method.modifiers) &&
                    java.lang.reflect.Modifier.isStatic(method.modifiers)) {
                    method // Is public static method
                } else {
                    null // Not public static
                }
            } catch (_: Throwable) {
                null // Any exception -- not supported
            }
            _preHandler = cur
            return cur
        }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On any other API level the exception is not forwarded here.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) { // Android 8.x only
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
