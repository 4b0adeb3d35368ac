/*
 * Holds a user's tier, HD and ad flags, subscription, promos, identity and messages; only
 * statsMetas can be reassigned.
 */
package app.profile2

import app.content.model.Tier

data class UserProfile(
    val tier: Tier,
    val hasHD: Boolean,
    val hasAds: Boolean,
    var statsMetas: Map<String, String>,
    val subscription: Subscription?,
    val claimsToken: String,
    val eligiblePromos: List<SubscriptionPromo>?,
    val user: UserIdentity?,
    val messages: List<ProfileMessage>?
)
