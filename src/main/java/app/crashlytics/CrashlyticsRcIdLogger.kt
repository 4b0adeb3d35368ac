package app.crashlytics

import callbacks.RcCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsRcIdLogger : RcCallback {
    /**
     * Calls the same setUserId member as onRcIdSelected, with an empty id.
     */
    override fun onClose() {
        FirebaseCrashlytics.getInstance().setUserId("")
    }

    override fun onRcIdSelected(rcId: String) {
        FirebaseCrashlytics.getInstance().setUserId(rcId)
    }
}
