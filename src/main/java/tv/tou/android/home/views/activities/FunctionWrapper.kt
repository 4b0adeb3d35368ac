/*
 * Wraps a Boolean-returning lambda as a pre-draw listener, and the lambda's result decides whether
 * the pending draw goes ahead.
 */
package tv.tou.android.home.views.activities

import android.view.ViewTreeObserver
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a [ViewTreeObserver.OnPreDrawListener], comparing equal by the wrapped function.
 */
class FunctionWrapper(private val function: () -> Boolean) :
    ViewTreeObserver.OnPreDrawListener,
    FunctionAdapter {
    override fun onPreDraw(): Boolean = function.invoke()

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any listener that is also a FunctionAdapter over the same function instance compares equal,
     * and hashCode uses that function so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is ViewTreeObserver.OnPreDrawListener &&
            other is FunctionAdapter &&
            function == other.functionDelegate

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
