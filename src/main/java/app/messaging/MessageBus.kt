/*
 * Declares how typed message handlers are registered and removed, keyed by message class.
 */
package app.messaging

import kotlin.reflect.KClass

interface MessageBus {
    fun <T : Any> subscribe(messageType: KClass<T>, onReceive: (T) -> Unit)

    fun <T : Any> unsubscribe(messageType: KClass<T>, onReceive: (T) -> Unit)
}
