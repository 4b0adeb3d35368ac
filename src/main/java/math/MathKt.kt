package math

/** Returns the sign of this integer: -1, 0, or 1, depending on whether this value is less than, equal to, or greater than zero. */
fun Int.sign(): Int = if (this < 0) -1 else if (this > 0) 1 else 0

/** Returns the sign of this long value: -1, 0, or 1, depending on whether this value is less than, equal to, or greater than zero. */
fun Long.sign(): Int = if (this < 0) -1 else if (this > 0) 1 else 0

/**
 * Returns the closest `Int` value to this floating-point value.
 *
 * Special cases: for `NaN` it throws an exception, `Int.MAX_VALUE` is returned for values greater than `Int.MAX_VALUE`,
 * `Int.MIN_VALUE` is returned for values less than `Int.MIN_VALUE`.
 */
fun Double.roundToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Clamp before converting, because Long.toInt() keeps only the low 32 bits. For example, 3e9
    // would otherwise wrap to -1294967296.
    return when {
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }
}

/**
 * Math.round(Float) already returns an Int that saturates at the Int bounds, so no clamp is needed
 * here.
 */
fun Float.roundToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

fun Double.roundToLong(): Long {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

/**
 * Widening Float to Double is exact, so this reuses the Double version, including its NaN check.
 */
fun Float.roundToLong(): Long = toDouble().roundToLong()
