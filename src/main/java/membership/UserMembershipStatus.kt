package membership

import app.content.model.Tier

/**
 * The signed-in user's membership as playback and the account screens check it; AuthUserTierProvider
 * implements it.
 */
interface UserMembershipStatus {

    val tier: Tier

    suspend fun isEmailConfirmationNeeded(): Boolean

    val userId: String?

    val userName: String?
}
