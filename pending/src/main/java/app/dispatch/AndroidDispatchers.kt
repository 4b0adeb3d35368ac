/*
 * Creates Android Handlers bound to a Looper, getting an asynchronous one by reflection when
 * asked, and wraps the main looper's Handler in a HandlerContext to provide Main.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object AndroidDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Synchronous handlers need no reflection.
        if (!async) return Handler(looper)

        return if (Build.VERSION.SDK_INT >= 28) {
            // Handler.createAsync is looked up reflectively
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)
                .let { it as Handler }
        } else {
            // Only NoSuchMethodException falls back to a synchronous Handler; other reflection
            // errors escape createHandler.
            try {
                // On lower versions, Handler(looper, null, true) is not accessible directly
                Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, kotlin.Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructors were not found, fallback to sync loop
                Handler(looper)
            }
        }
    }
    /**
     * Any Throwable from building the main handler, reflective failures included, leaves Main null
     * instead of failing object initialisation.
     */
    val Main: HandlerDispatcherBase? = try {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        null
    }

    fun createHandlerDispatcher(handler: Handler, name: String?) = HandlerContext(handler, name)
    
}
