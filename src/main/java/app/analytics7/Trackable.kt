/*
 * Declares a start and stop pair; implementers decide what each call does.
 */
package app.analytics7

interface Trackable {
    fun start()
    fun stop()
}
