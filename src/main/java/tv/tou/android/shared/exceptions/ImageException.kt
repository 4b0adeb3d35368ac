/*
 * Exception whose cause-only constructor reuses the cause's message as its own.
 */
package tv.tou.android.shared.exceptions

class ImageException : Exception {

    constructor(message: String?, cause: Throwable? = null) : super(message, cause)

    constructor(cause: Throwable) : this(cause.message, cause)
}
