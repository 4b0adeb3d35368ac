/*
 * Builds, saves and reloads one ANR report as a JSON file. Factory.fromAnr stamps a new report
 * with the current time in seconds and names its file from that time; fromFile reads a report
 * back, where bad or missing fields become null or 0. save writes only valid reports.
 */
package app.instrument

import org.json.JSONObject
import java.io.File

/**
 * One ANR report: the cause and the main thread's stack, kept as a JSON file until it is sent.
 * Reports sort newest first.
 */
class Bitrate private constructor(
    private val file: File,
    private val cause: String?,
    private val stackTrace: String?,
    private val timestamp: Long,
) : Comparable<Bitrate> {

    /**
     * A report read from a bad file has null fields or a 0 timestamp, so it fails here.
     */
    fun isValid(): Boolean = cause != null && stackTrace != null && timestamp > 0

    /**
     * The operands are swapped, so timestamp 200 sorts before 100.
     */
    override fun compareTo(other: Bitrate): Int = other.timestamp.compareTo(timestamp)

    fun save() {
        if (isValid()) file.writeText(toString())
    }

    fun delete() {
        file.delete()
    }

    override fun toString(): String = JSONObject()
        .put(PARAM_CAUSE, cause)
        .put(PARAM_STACK_TRACE, stackTrace)
        .put(PARAM_TIMESTAMP, timestamp)
        .toString()

    object Factory {
        @JvmStatic
        fun fromAnr(cause: String?, stackTrace: String): Bitrate {
            // This is in seconds: 5123 ms gives 5, so the file is anr_log_5.json.
            val timestamp = System.currentTimeMillis() / 1000
            val file = File(ReportUtils.reportsDir(), "${ReportUtils.ANR_REPORT_PREFIX}$timestamp.json")
            return Bitrate(file, cause, stackTrace, timestamp)
        }

        /** A file that does not hold a report gives an invalid one. */
        @JvmStatic
        fun fromFile(file: File): Bitrate {
            val json = try {
                JSONObject(file.readText())
            } catch (e: Exception) {
                // Any read or parse failure leaves every opt call below at its default.
                JSONObject()
            }
            return Bitrate(
                file,
                json.optString(PARAM_CAUSE).ifEmpty { null },
                json.optString(PARAM_STACK_TRACE).ifEmpty { null },
                json.optLong(PARAM_TIMESTAMP),
            )
        }
    }

    private companion object {
        const val PARAM_CAUSE = "reason"
        const val PARAM_STACK_TRACE = "callstack"
        const val PARAM_TIMESTAMP = "timestamp"
    }
}
