package data.observable

import kotlinx.coroutines.flow.StateFlow

/**
 * A [StateFlow] that is also a [MutableSharedFlow].
 */
interface MutableStateFlow<T> : StateFlow<T>, MutableSharedFlow<T> {

    /**
     * Redeclared as var so holders of this type can assign it.
     */
    override var value: T

    fun compareAndSet(expect: T, update: T): Boolean
}
