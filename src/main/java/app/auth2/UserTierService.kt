/*
 * Declares a single lookup that returns the current user's Tier.
 */
package app.auth2

import app.content.model.Tier

interface UserTierService {
    fun getTier(): Tier
}
