package app.util.ui

import com.google.android.material.snackbar.Snackbar

object DurationUtils {
    /**
     * Maps the given duration to a standard duration value.
     *
     * @param duration The duration to map.
     * @return The mapped duration value: Snackbar.LENGTH_INDEFINITE and Snackbar.LENGTH_LONG are
     * kept, anything else maps to Snackbar.LENGTH_SHORT.
     */
    fun mapDuration(duration: Int): Int {
        // The LENGTH_SHORT branch returns the same value as else. For example, LENGTH_LONG stays
        // LENGTH_LONG and 7 maps to LENGTH_SHORT.
        return when (duration) {
            Snackbar.LENGTH_INDEFINITE -> Snackbar.LENGTH_INDEFINITE
            Snackbar.LENGTH_SHORT -> Snackbar.LENGTH_SHORT
            Snackbar.LENGTH_LONG -> Snackbar.LENGTH_LONG
            else -> Snackbar.LENGTH_SHORT
        }
    }
}
