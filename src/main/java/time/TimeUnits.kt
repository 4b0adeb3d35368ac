package time

/**
 * Integer division truncates, so 1999 gives 1.
 */
internal fun millisToSeconds(timeInMilliseconds: Long): Long {
    return timeInMilliseconds/1000
}

internal fun secondsToMillis(timeInSeconds: Int): Long {
    // 1000L makes the product Long, avoiding Int overflow.
    return timeInSeconds * 1000L
}
