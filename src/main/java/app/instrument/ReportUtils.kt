package app.instrument

import app.sdk.ApiResponse
import app.sdk.ApplicationContextHolder
import org.json.JSONArray
import java.io.File

/** Where ANR reports are kept, how a thread's stack is written down, and how reports are sent. */
object ReportUtils {

    const val ANR_REPORT_PREFIX = "anr_log_"

    @JvmStatic
    fun reportsDir(): File =
        File(ApplicationContextHolder.getApplicationContext().cacheDir, "instrument").apply { mkdirs() }

    @JvmStatic
    fun listAnrReportFiles(): List<File> =
        reportsDir().listFiles { file -> file.name.startsWith(ANR_REPORT_PREFIX) }?.toList().orEmpty()

    @JvmStatic
    fun stackTraceOf(thread: Thread): String =
        thread.stackTrace.joinToString("\n") { it.toString() }

    /** A thread with no frames has nothing to report. */
    @JvmStatic
    fun isReportable(thread: Thread): Boolean = thread.stackTrace.isNotEmpty()

    /**
     * Sends the reports under [key]. The SDK's server is not reached from here (the Facebook SDK
     * is a stand-in), so the answer is an error and the reports stay on disk.
     */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: (ApiResponse) -> Unit) {
        callback(ApiResponse(null, "$key: no SDK server to send ${reports.length()} reports to"))
    }
}
