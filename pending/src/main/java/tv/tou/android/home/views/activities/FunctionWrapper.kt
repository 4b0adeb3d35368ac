package tv.tou.android.home.views.activities

import condition.ConditionHost
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a [ConditionHost.Condition], comparing equal by the wrapped function.
 */
class FunctionWrapper(private val function: () -> Boolean) :
    ConditionHost.Condition,
    FunctionAdapter {
    override fun evaluate(): Boolean = function.invoke()

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers around the same function are equal, so a fresh wrapper can find or remove a
     * condition added earlier.
     */
    override fun equals(other: Any?): Boolean = other is ConditionHost.Condition &&
            other is FunctionAdapter &&
            function == other.functionDelegate

    /**
     * Hashes the function alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
