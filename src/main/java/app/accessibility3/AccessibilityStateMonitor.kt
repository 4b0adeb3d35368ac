/*
 * Tracks whether any enabled accessibility service gives spoken feedback, passes changes to
 * callbacks stored by id, and sends announcement events only while speech is on. The system state
 * listener is registered when the map holds one entry after a put, and removed when it becomes
 * empty. A system state change is handled one second later on the main looper, where every
 * callback is given a freshly computed state.
 */
package app.accessibility3

import accessibility.AccessibilityAnnouncer
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import java.util.concurrent.ConcurrentHashMap

class AccessibilityStateMonitor(
    applicationContext: Context,
) : AccessibilityAnnouncer, AccessibilityManager.AccessibilityStateChangeListener {

    private val accessibilityManager = applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    /**
     * Keyed by uniqueId, so adding the same id again replaces its callback instead of adding a
     * second one.
     */
    private val listeners = ConcurrentHashMap<String, (Boolean) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registers a listener for spoken-feedback state changes and reports the current state right away.
     */
    override fun addVoiceA11yListener(
        uniqueId: String,
        onVoiceA11yChanged: (isVoiceA11yEnabled: Boolean) -> Unit,
    ) {
        listeners[uniqueId] = onVoiceA11yChanged
        if (listeners.size == 1) {
            accessibilityManager.addAccessibilityStateChangeListener(this)
        }
        // Called at once on the caller's thread with the current state, so a new listener does not
        // have to wait for a change.
        onVoiceA11yChanged(isVoiceA11yEnabled())
    }

    /**
     * Removes a listener; the system listener is unregistered once none are left.
     */
    override fun removeListener(
        uniqueId: String,
    ) {
        listeners.remove(uniqueId)
        if (listeners.size == 0) {
            accessibilityManager.removeAccessibilityStateChangeListener(this)
        }
    }

    override fun announce(
        message: String,
    ) {
        // With no spoken-feedback service enabled, the message is dropped and no event is sent.
        if (!isVoiceA11yEnabled()) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            text.add(message)
            isEnabled = true
        }
        accessibilityManager.sendAccessibilityEvent(event)
    }

    override fun isVoiceA11yEnabled(): Boolean {
        val enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        // True when at least one enabled service gives spoken feedback.
        return enabledAccessibilityServiceList.isNotEmpty()
    }

    /**
     * The enabled flag is ignored. After the 1000 ms delay each listener gets isVoiceA11yEnabled()
     * instead, which reflects spoken-feedback services rather than accessibility as a whole.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        mainHandler.postDelayed(
            {
                notifyListeners()
            },
            1000,
        )
    }

    private fun notifyListeners() {
        for ((_, listener) in listeners) {
            listener(isVoiceA11yEnabled())
        }
    }
}
