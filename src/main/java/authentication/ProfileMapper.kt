/*
 * Builds a User2 from the account fields and the profile's stats metadata, and returns a default
 * User2 when there is no rc id. Empty account strings become null, and missing telco, plan and
 * forfait entries become empty strings.
 */
package authentication

import app.browser.emptyToNull
import app.profile.ProfileAccount
import app.profile2.UserProfile
import auth2.PartnerCompany
import auth2.PartnerCompanyType
import auth2.User2
import java.util.Locale

/**
 * Maps the account and the user profile to a [User2].
 */
class ProfileMapper(
    private val profileAccount: ProfileAccount,
    private val userProfile: UserProfile
) {
    fun buildProfile(): User2 {
        val rcId = profileAccount.rcId
        if (rcId.isNullOrEmpty()) {
            return User2()
        }

        val email = profileAccount.email?.emptyToNull()
        val firstName = profileAccount.firstName?.emptyToNull()
        val lastName = profileAccount.lastName?.emptyToNull()

        // Joins the two names with a space when both exist and otherwise uses whichever one is
        // present. For example, "Ann" with null gives "Ann", and two nulls give null.
        val displayName = when {
            firstName == null -> lastName
            lastName == null -> firstName
            else -> "$firstName $lastName"
        }

        // A missing key becomes empty, so telco is never null.
        val telco = userProfile.statsMetas["rc.telco"] ?: ""
        // Compares in upper case with the root locale, so "telus" and "Telus" both match, while an
        // empty telco gives NONE.
        val isTelusUser = "TELUS".equals(telco.uppercase(Locale.ROOT))

        val forfaitDivision = userProfile.statsMetas["rc.plan"] ?: ""
        val forfaitDescription = userProfile.statsMetas["rc.forfait"] ?: ""

        // The raw telco string is kept as the partner name even when the type is NONE.
        val partnerCompany = PartnerCompany(
            if (isTelusUser) PartnerCompanyType.TELUS else PartnerCompanyType.NONE,
            telco
        )

        // Null messages become an empty list, and ppid is null when the profile has no user.
        return User2(
            rcid = rcId,
            givenName = firstName,
            familyName = lastName,
            displayName = displayName,
            email = email,
            photoUrl = profileAccount.avatar?.emptyToNull(),
            isEmailVerified = profileAccount.isEmailVerified,
            gender = profileAccount.gender,
            birthYear = profileAccount.birthYear,
            postalCode = profileAccount.postalCode,
            partnerCompany = partnerCompany,
            isPremium = userProfile.tier.isPremium,
            showAds = userProfile.hasAds,
            subscription = userProfile.subscription,
            planInfo = forfaitDivision,
            featuresInfo = forfaitDescription,
            claimsToken = userProfile.claimsToken,
            ppid = userProfile.user?.ppid,
            messages = userProfile.messages ?: emptyList()
        )
    }
}
