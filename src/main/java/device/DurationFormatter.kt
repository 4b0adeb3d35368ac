/*
 * Formats second counts as short minute and second labels, null for missing or non-positive input.
 */
package device

object DurationFormatter {
    @JvmStatic
    fun formatDuration(seconds: Long?): String? {
        return formatSeconds(seconds, text = null)
    }

    private fun formatSeconds(seconds: Long?, text: String?): String? {
        if (seconds == null || seconds <= 0) return null
        return when {
            seconds < 60 -> formatSecondsPart(seconds.toInt(), text)
            // Under five minutes seconds are kept: 125 gives "2 min 5 s" and 120 gives "2 min";
            // text is appended only after the last part.
            seconds < 300 -> {
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                if (remainingSeconds.toInt() == 0) {
                    formatMinutes(minutes, text)
                } else {
                    formatMinutes(minutes, null) + " ${formatSecondsPart(remainingSeconds.toInt(), text)}"
                }
            }
            else -> formatMinutes(seconds / 60, text)
        }
    }

    private fun formatMinutes(minutes: Long, text: String?): String {
        return if (!text.isNullOrEmpty()) "$minutes min $text" else "$minutes min"
    }

    private fun formatSecondsPart(seconds: Int, text: String?): String {
        return if (!text.isNullOrEmpty()) "$seconds s $text" else "$seconds s"
    }

    fun formatRemaining(duration: Long?, percentage: Int?, text: String): String? {
        if (duration == null || percentage == null) return null
        // Duration 600 at 25 percent leaves 0.75, so 450 seconds and "7 min text"; 100 percent or
        // more gives null.
        val progress = (100 - percentage) / 100f
        return formatSeconds(
            seconds = (duration * progress).toLong(),
            text = text,
        )
    }
}
