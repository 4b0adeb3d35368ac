/*
 * Converts milliseconds to seconds and back; the extension functions delegate to TimeUnits.
 */
package time

object TimeUnits {
    fun millisToSeconds(timeInMilliseconds: Long): Long {
        // Integer division truncates, so 1999 ms gives 1 s.
        return timeInMilliseconds/1000
    }

    fun secondsToMillis(timeInSeconds: Int): Long {
        return timeInSeconds * 1000L
    }
}

fun Long.millisToSeconds(): Long = TimeUnits.millisToSeconds(this)

fun Int.secondsToMillis(): Long = TimeUnits.secondsToMillis(this)
