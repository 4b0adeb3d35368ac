package identity

import com.syvetro.fx.analytics.models.IdentifiedUser

/**
 * Gives the signed-in user's identity for analytics, or null when no one is signed in.
 */
interface IdentifiedUserService {
    fun getIdentifiedUser(): IdentifiedUser?
}
