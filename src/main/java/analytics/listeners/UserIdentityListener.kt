/*
 * Defines one callback, onUserIdentified, that receives an IdentifiedUser value.
 */
package analytics.listeners

import com.syvetro.fx.analytics.models.IdentifiedUser

interface UserIdentityListener
{
	fun onUserIdentified(identifiedUser: IdentifiedUser)
}
