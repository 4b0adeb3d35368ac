/*
 * Holds a Waiter in a wrapper whose text form is WaiterEB(waiter).
 */
package app.channels

import continuation.Waiter

internal class WaiterWrapper(val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
