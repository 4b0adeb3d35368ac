/*
 * Extension form of getOrNull, returning null for any Failure.
 */
package adobe.result

fun <T> Try<T>.getOrNull(): T? = when (this) {
    is Try.Success -> value
    is Try.Failure -> null
}
