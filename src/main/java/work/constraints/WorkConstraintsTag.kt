/*
 * Holds the log tag, built by WorkManager's Logger with its prefix.
 */
package work.constraints

import androidx.work.Logger

internal val WorkConstraintsTag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
