package app.access

import app.content.model.Tier

/**
 * Utility for checking tier-based access permissions.
 */
object TierAccessChecker {

    /**
     * Checks if the user's tier is at least as high as the item's tier.
     *
     * @param itemTier The tier required for the item
     * @param userTier The user's current tier
     * @return true if user can access the item, false if restricted
     */
    fun isTierAtLeast(itemTier: Tier, userTier: Tier): Boolean {
        // Relies on higher tiers having larger values; an equal tier grants access.
        return itemTier.value <= userTier.value
    }

    /**
     * Checks if a Premium user with a validated email accesses a Premium item.
     *
     * @param itemTier The tier required for the item
     * @param userTier The user's current tier
     * @param isEmailValidated Whether the user's email is validated
     * @return true if user is a Premium user accessing Premium content with a validated email
     */
    fun canAccessWithValidatedEmail(
        itemTier: Tier,
        userTier: Tier,
        isEmailValidated: Boolean
    ): Boolean {
        // Email validation matters only when item and user are both Premium; otherwise the result
        // is false.
        return itemTier.isPremium &&
               userTier.isPremium &&
               isEmailValidated
    }

    /**
     * Checks if the item is a Member item and the user is a Standard user.
     *
     * @param itemTier The tier required for the item
     * @param userTier The user's current tier
     * @return true if the item is a Member item and the user is Standard
     */
    fun isMemberAccessible(itemTier: Tier, userTier: Tier): Boolean {
        // True only for a Member item and a Standard user; Premium users get false here.
        return itemTier.isMember && userTier.isStandard
    }

    /**
     * Checks if the item is Premium restricted for a non-Premium user.
     *
     * @param itemTier The tier required for the item
     * @param userTier The user's current tier
     * @return true if the item is Premium and the user is not Premium
     */
    fun isPremiumRestricted(itemTier: Tier, userTier: Tier): Boolean {
        // Uses only the isPremium flags, not the value ordering used by isTierAtLeast.
        return itemTier.isPremium && !userTier.isPremium
    }

    /**
     * Checks if the item is Premium accessible for Premium user.
     *
     * @param itemTier The tier required for the item
     * @param userTier The user's current tier
     * @return true if both the item and the user are Premium
     */
    fun isPremiumAccessible(itemTier: Tier, userTier: Tier): Boolean {
        // Same as canAccessWithValidatedEmail without the email condition.
        return itemTier.isPremium && userTier.isPremium
    }

    /**
     * Checks if the item's tier badge is shown: Premium items carry it for every user tier; the
     * lock drawn on it comes from isPremiumRestricted.
     *
     * @param itemTier The tier required for the item
     * @param userTier The user's current tier
     * @return true if the item is Premium
     */
    fun shouldShowTierBadge(itemTier: Tier, userTier: Tier): Boolean {
        return itemTier.isPremium
    }
}
