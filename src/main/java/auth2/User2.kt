/*
 * Holds one user's profile, premium and ad flags, partner, subscription texts, claims token and
 * messages as one immutable record. The no-argument constructor builds a placeholder user, and
 * tierOf turns a user that may be null into a content tier.
 */
package auth2

import app.content.model.Tier
import app.profile2.ProfileMessage
import app.profile2.Subscription

data class User2(
    val rcid: String,
    val givenName: String?,
    val familyName: String?,
    val displayName: String?,
    val email: String?,
    val photoUrl: String?,
    val isEmailVerified: Boolean,
    val gender: String?,
    val birthYear: Int?,
    val postalCode: String?,
    val isPremium: Boolean,
    val showAds: Boolean,
    val partnerCompany: PartnerCompany,

    // Subscription Info
    val subscription: Subscription?,
    val planInfo: String,
    val featuresInfo: String,

    val claimsToken: String,
    val ppid: String?,

    val messages: List<ProfileMessage>
) {
    /**
     * Uses empty strings and nulls to mark absent data; isPremium is false, showAds is true and
     * the partner is NONE with its default label.
     */
    constructor() : this(
        rcid = "",
        givenName = null,
        familyName = null,
        displayName = null,
        email = null,
        photoUrl = null,
        isEmailVerified = false,
        gender = null,
        birthYear = null,
        postalCode = null,
        isPremium = false,
        showAds = true,
        partnerCompany = PartnerCompany(PartnerCompanyType.NONE),
        subscription = null,
        planInfo = "",
        featuresInfo = "",
        claimsToken = "",
        ppid = null,
        messages = emptyList()
    )

    companion object {
        // A null user is STANDARD, a premium user is PREMIUM and every other user is MEMBER; for
        // example, User2() has isPremium false and so gives MEMBER.
        fun tierOf(user: User2?): Tier {
            return when {
                user == null -> Tier.STANDARD
                user.isPremium -> Tier.PREMIUM
                else -> Tier.MEMBER
            }
        }
    }
}
