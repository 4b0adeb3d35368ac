package app.accessibility

import logging.Logger
import accessibility.AccessibilityAnnouncer
import androidx.annotation.StringRes
import app.ids.stringify
import app.resources2.ResourceProvider
import com.syvetro.fx.core.models.DefaultLogServiceTag

/**
 * Subclasses share one announcer, resource provider and logger; each instance registers with the
 * announcer under its stringify() value.
 */
abstract class BaseAccessibleComponent(
    private val a11yService: AccessibilityAnnouncer,
    private val resourcesService: ResourceProvider,
    private val logger: Logger
) {
    private val tag: String = DefaultLogServiceTag.joinTags("Service", this.javaClass.simpleName)

    open fun reportError() {
        // Unregisters this component from the announcer, using the same stringify() key.
        a11yService.removeListener(this.stringify())
    }

    /**
     * Announces a message to be spoken.
     *
     * @param messageResId string resource to announce; when it resolves, it takes precedence over [message]
     * @param message text to announce otherwise
     */
    protected fun announceMessageToUser(@StringRes messageResId: Int? = null, message: String = "") {
        // A non-null resource id is resolved and used. Only a null id or null lookup falls back to
        // message, which defaults to empty text.
        val finalMessage = messageResId?.let { resourcesService.getString(it) } ?: message
        a11yService.announce(finalMessage)
    }

    protected fun isA11yEnabled() = a11yService.isVoiceA11yEnabled()


}
