/*
 * Gives a non-null Tier, treating a missing tier as STANDARD.
 */
package contentutils

import app.content.model.Tier

internal fun Tier?.orStandard(): Tier {
    return this ?: Tier.STANDARD
}
