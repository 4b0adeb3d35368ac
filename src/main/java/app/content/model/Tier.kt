package app.content.model

/**
 * value is separate from ordinal; parse matches on name, not value.
 */
enum class Tier(val value: Int) {
    STANDARD(0),
    MEMBER(1),
    PREMIUM(2);

    val isMember: Boolean
        @JvmName("isMember")
        get() = this == MEMBER

    val isPremium: Boolean
        @JvmName("isPremium")
        get() = this == PREMIUM

    val isStandard: Boolean
        @JvmName("isStandard")
        get() = this == STANDARD

    companion object {
        // Case-insensitive match on the constant name; unknown values fall back to STANDARD.
        fun parse(tier: String): Tier {
            values().forEach {
                if (it.name.equals(tier, true)) {
                    return it
                }
            }
            // Empty or unmatched input gives STANDARD, never null.
            return STANDARD
        }

        // The mappers' name for parse: DTOs carry the tier as a nullable name ("Member").
        fun fromValue(tier: String?): Tier = parse(tier.orEmpty())
    }
}
