/*
 * Polls every 500 ms for processes in a not-responding state and saves a report with the main
 * thread's stack when one has this app's uid. start schedules pollTask at a fixed rate on a single
 * thread; each poll looks up the ActivityManager and calls reportAnr. lastReportedStack carries
 * state across polls: a stack equal to the last one saved is skipped, so one long hang seen by
 * many polls yields one report. A stack is also skipped when ReportUtils.isReportable rejects the
 * main thread.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.crash.CrashGuard
import app.instrument.Bitrate
import app.instrument.ReportUtils
import app.sdk.ApplicationContextHolder
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Periodically checks whether this process is not responding and records a report
 * for the main thread.
 */
internal object AnrWatchdog {
    /**
     * Having only one thread means the periodic polls scheduled by start never overlap one
     * another.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var lastReportedStack: String = ""

    /** Periodic check of the error state of this process. */
    private val pollTask = Runnable {
        poll()
    }

    private fun poll() {
        if (CrashGuard.isCrashing(AnrWatchdog::class.java)) return
        try {
            // Ordinary exceptions here, such as a failed cast, fall into the first catch and are
            // dropped; only other throwables reach CrashGuard.
            val am = ApplicationContextHolder.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager
            reportAnr(am)
        } catch (exception: Exception) {
            /* intentionally left blank */
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrWatchdog::class.java)
        }
    }

    /**
     * Reports ANR if found
     *
     * @param am activity manager
     */
    @JvmStatic
    fun reportAnr(am: ActivityManager?) {
        if (CrashGuard.isCrashing(AnrWatchdog::class.java)) return
        try {
            // processesInErrorState returns null when no process is in an error state, which skips
            // the loop.
            val processes = am?.processesInErrorState
            if (processes != null) {
                val ourUid = myUid
                for (process in processes) {
                    if (process.condition != ANR_CONDITION) {
                        continue
                    }
                    if (process.uid != ourUid) {
                        continue
                    }

                    val mainLooperThread = Looper.getMainLooper().thread
                    val stack = ReportUtils.stackTraceOf(mainLooperThread)
                    // Example: if polls at 0 ms and 500 ms capture the same blocked stack, only
                    // the 0 ms poll saves a report.
                    if (stack == lastReportedStack) {
                        continue
                    }
                    if (!ReportUtils.isReportable(mainLooperThread)) {
                        continue
                    }

                    // ANR detected.
                    lastReportedStack = stack
                    Bitrate.Factory.fromAnr(process.shortMsg, stack).save()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrWatchdog::class.java)
        }
    }

    /** Starts ANR watchdog if possible. */
    @JvmStatic
    fun start() {
        if (CrashGuard.isCrashing(AnrWatchdog::class.java)) return
        try {
            // The zero initial delay runs the first poll at once; each further call would schedule
            // another periodic task on the same executor.
            executor.scheduleAtFixedRate(pollTask, 0, REGULAR_INTERVAL, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrWatchdog::class.java)
        }
    }

    /**
     * The uid is read once, when the object is initialized, and compared with each error-state
     * process.
     */
    private val myUid: Int =
        Process.myUid()

    /** Polling interval in milliseconds. */
    private const val REGULAR_INTERVAL: Long = 500

    private const val ANR_CONDITION = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
}
