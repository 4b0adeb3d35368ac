/*
 * Keeps listener lists keyed by message class. subscribe adds a listener once per type, and a
 * repeated listener is only logged as a warning. unsubscribe removes a listener and drops the key
 * once its last listener is gone, so a key is present only while it has listeners. Every change
 * writes a fresh list copy into the map rather than editing a list in place.
 */
package messaging

import app.messaging.MessageBus
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import kotlin.reflect.KClass

class MessagingService(private val logger: Logger) : MessageBus {

    /**
     * Each value holds (T) -> Unit functions whose T matches the key. Values are stored as Any and
     * cast back on read.
     */
    private val listenersByType = HashMap<KClass<*>, List<Any>>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getListenersByMessageType(messageType: KClass<out T>): List<(T) -> Unit> {
        return listenersByType[messageType]?.map {
            // The cast holds because subscribe stores only functions taking the key's type.
            it as (T) -> Unit
        } ?: emptyList()
    }

    override fun <T : Any> unsubscribe(
        messageType: KClass<T>,
        onReceive: (T) -> Unit
    ) {
        if (listenersByType.containsKey(messageType).not()) {
            logger.log(
                LogLevel.WARN,
                logTag,
                "Cannot unregister because type ${messageType.java.simpleName} is not registered"
            )
            return
        }

        val listeners = getListenersByMessageType(messageType).toMutableList()

        // Matching uses the function object's equality, so the caller must pass the same instance
        // it subscribed with. A new lambda with the same body will not match.
        if (listeners.contains(onReceive).not()) {
            logger.log(
                LogLevel.WARN,
                logTag,
                "Cannot unregister because listener ${onReceive::class.java.simpleName} is not registered"
            )
            return
        }

        // A lone listener removes the whole key instead of leaving an empty list.
        if (listeners.size > 1) {
            listeners.remove(onReceive)
            listenersByType[messageType] = listeners.toList()
            return
        }

        listenersByType.remove(messageType)
    }

    override fun <T : Any> subscribe(
        messageType: KClass<T>,
        onReceive: (T) -> Unit
    ) {
        if (listenersByType.containsKey(messageType).not()) {
            listenersByType[messageType] = mutableListOf()
        }

        // The list is copied, extended and stored back. The method returns here on success.
        listenersByType[messageType]?.toMutableList()?.let {
            if (it.contains(onReceive).not()) {
                it.add(onReceive)
                listenersByType[messageType] = it
                return
            }
        }

        // This is reached only when the listener is already in the list.
        logger.log(
            LogLevel.WARN,
            logTag,
            "Cannot register because listener ${onReceive::class.java.simpleName} is already registered"
        )
    }

    companion object {
        private val logTag = DefaultLogServiceTag.joinTags(
            "Service",
            MessagingService::class.java.simpleName
        )
    }
}
