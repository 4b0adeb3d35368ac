package app.util.ui

object DurationUtils {
    /**
     * Maps the given duration to a standard duration value.
     *
     * @param duration The duration to map.
     * @return The mapped duration value: `-2` and `0` are kept, anything else maps to `-1`.
     */
    fun mapDuration(duration: Int): Int {
        // The -1 branch returns the same value as else. For example, 0 stays 0 and 7 maps to -1.
        return when (duration) {
            -2 -> -2
            -1 -> -1
            0 -> 0
            else -> -1
        }
    }
}
