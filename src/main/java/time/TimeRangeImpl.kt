package time

import app.range.TimeRange

/**
 * From the moment this service is created (start) to now (end), in milliseconds.
 */
class TimeRangeImpl : TimeRange {
    private val start = System.currentTimeMillis()

    override fun getEnd(): Long = System.currentTimeMillis()

    override fun getStart(): Long = start
}
