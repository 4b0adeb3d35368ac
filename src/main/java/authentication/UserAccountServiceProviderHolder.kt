/*
 * Declares a single accessor that gives callers a StateSource from the implementing object.
 */
package authentication

import app.account.StateSource

interface UserAccountServiceProviderHolder {
    fun getUserAccountServiceProvider(): StateSource
}
