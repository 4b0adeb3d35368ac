/*
 * Single-method source that returns an AuthSession on demand.
 */
package app.account

import auth.AuthSession

interface StateSource {
    fun get(): AuthSession
}
