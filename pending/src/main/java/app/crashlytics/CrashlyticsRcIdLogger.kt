package app.crashlytics

import callbacks.RcCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsRcIdLogger : RcCallback {
    /**
     * Calls the same d member as onRcIdSelected.
     */
    override fun onClose() {
        FirebaseCrashlytics.getInstance().d("")
    }

    override fun onRcIdSelected(rcId: String) {
        FirebaseCrashlytics.getInstance().d(rcId)
    }
}
