/*
 * Exception type that carries a message and an optional underlying cause.
 */
package ott.android.component.shared.exceptions

class TestCrashException(message: String, cause: Throwable? = null) : Exception(message, cause)
