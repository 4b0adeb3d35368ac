/*
 * Returns the Unix time in seconds that lies this many seconds from now.
 */
package app.common

fun Long.toUnixSeconds(): Long {
    val endDate = System.currentTimeMillis() + (this * 1000)
    return endDate / 1000
}
