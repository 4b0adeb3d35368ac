/*
 * Uploads stored ANR reports and starts the watchdog. Past an atomic flag, the body of start runs
 * at most once: it sends stored reports when reporting is enabled, then starts AnrWatchdog.
 * sendReports loads report files, keeps valid ones, sorts them, sends up to five as one JSON
 * array, and deletes only those five after a successful response. Each method first checks
 * CrashGuard and passes any throwable to CrashGuard.handle instead of letting it reach the caller.
 */
package app.anr

import app.crash.CrashGuard
import app.instrument.Bitrate
import app.instrument.ReportUtils
import app.sdk.ApiResponse
import app.sdk.ApplicationContextHolder
import app.util.SdkUtils
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

internal object AnrReporter {

    private val uploadStarted = AtomicBoolean(false)

    /** Sends stored reports when enabled and starts the ANR watchdog, once. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashGuard.isCrashing(AnrReporter::class.java)) return
        try {
            // The flag is set before any work, so later calls return here even if the first run
            // threw.
            if (uploadStarted.getAndSet(true)) {
                return
            }
            if (ApplicationContextHolder.isReportingEnabled()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrReporter::class.java)
        }
    }

    /** Sends stored ANR reports. */
    @JvmStatic
    fun sendReports() {
        if (CrashGuard.isCrashing(AnrReporter::class.java)) return
        try {
            if (SdkUtils.isSendingDisabled()) return

            // Files are sorted by Bitrate's own ordering through a guarded comparator; after
            // sorting, the first five are sent.
            val reports = ReportUtils.listAnrReportFiles()
                .map { filePath -> Bitrate.Factory.fromFile(filePath) }
                .filter(Bitrate::isValid)
                .sortedWith(Comparator { first, second -> compareReports(first, second) })

            val sent = reports.take(5)
            val jsonArray = JSONArray()
            sent.forEach { report -> jsonArray.put(report) }

            ReportUtils.sendReports("anr_reports", jsonArray) { response ->
                onUploaded(sent, response)
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrReporter::class.java)
        }
    }

    private fun compareReports(first: Bitrate, second: Bitrate): Int {
        if (CrashGuard.isCrashing(AnrReporter::class.java)) return 0
        try {
            return first.compareTo(second)
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrReporter::class.java)
        }
        return 0
    }

    private fun onUploaded(reports: List<Bitrate>, response: ApiResponse) {
        if (CrashGuard.isCrashing(AnrReporter::class.java)) return
        try {
            try {
                if (response.error() != null) {
                    return
                }
                // An absent body or a false success value ends here without deleting, so the files
                // are sent again next time; a missing success key makes getBoolean throw a
                // JSONException, which is swallowed below.
                val success = response.jsonObject()?.getBoolean("success")
                if (success != true) return
                for (report in reports) {
                    report.delete()
                }
            } catch (je: JSONException) {
                // swallow
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrReporter::class.java)
        }
    }
}
