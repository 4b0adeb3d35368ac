/*
 * Two-member sealed hierarchy; CannotFindShowServiceException takes only a message, while
 * UnexpectedShowException needs a cause argument, which may be null.
 */
package tv.tou.android.video.core.exception

sealed class ShowException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    class CannotFindShowServiceException(message: String?) : ShowException(message)

    class UnexpectedShowException(message: String?, cause: Throwable?) : ShowException(message, cause)
}
