/*
 * Keeps the last review-dialog attempt time in memory, using Instant.MIN as the not-set marker.
 * Reads return the stored value, or the package's first install time from PackageManager while the
 * marker is present. Clearing writes the marker back, so the next read falls back to the install
 * time again.
 */
package app.review

import android.content.Context
import android.content.pm.PackageInfo
import stats.ReviewDialogStore
import java.time.Instant

class InstallTimeStore(private val context: Context) : ReviewDialogStore {

    companion object {
        private val DEFAULT_TIME = Instant.MIN
    }

    /**
     * The value lives only as long as this instance, so a new instance always starts at the
     * marker.
     */
    private var installTime: Instant = DEFAULT_TIME

    // Falls back to the app's first install time while no date has been stored.
    override var lastDialogTryDate: Instant
        get() {
            val storedInstallTime = getStoredInstallTime()

            if (storedInstallTime == DEFAULT_TIME) {
                val packageInfo: PackageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)

                // firstInstallTime is in epoch milliseconds, which matches what ofEpochMilli
                // expects.
                return Instant.ofEpochMilli(packageInfo.firstInstallTime)

            }
            return storedInstallTime
        }
        set(date) {
            installTime = date
        }

    override fun clearLastDialogTry() {
        lastDialogTryDate = DEFAULT_TIME
    }

    fun getStoredInstallTime(): Instant {
        return installTime
    }

}
