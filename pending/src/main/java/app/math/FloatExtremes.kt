/*
 * Finds the largest or smallest of one or more floats by folding the vararg values into a running
 * result with kotlin.math.max or min; any NaN makes the result NaN.
 */
package app.math

/** `min` and `max` implementations that accept float arrays. */
internal object FloatExtremes : Bitrate() {
    @JvmStatic
    fun maxOf(a: Float, vararg other: Float): Float {
        var temp = a
        for (value in other) {
            temp = kotlin.math.max(temp, value)
        }
        return temp
    }
    @JvmStatic
    fun minOf(a: Float, vararg other: Float): Float {
        var temp = a
        for (value in other) {
            temp = kotlin.math.min(temp, value)
        }
        return temp
    }
}
