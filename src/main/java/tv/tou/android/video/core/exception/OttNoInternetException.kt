/*
 * Standalone exception with no message, cause or fields; getMessage returns null.
 */
package tv.tou.android.video.core.exception

class OttNoInternetException : Exception()
