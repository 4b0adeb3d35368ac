/*
 * Window size in pixels; height defaults to zero when omitted.
 */
package device

data class ScreenMetrics(
    val width: Int,
    val height: Int = 0,
)
