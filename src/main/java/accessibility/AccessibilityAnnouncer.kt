/*
 * Declares a contract for voice accessibility listeners keyed by id, and for announcements.
 */
package accessibility

interface AccessibilityAnnouncer {
    fun addVoiceA11yListener(uniqueId: String, onVoiceA11yChanged: (Boolean) -> Unit)

    fun removeListener(uniqueId: String)

    fun announce(message: String)

    fun isVoiceA11yEnabled(): Boolean
}
