package app.content.model

enum class BadgeType {
    DEFAULT,
    LIVE,
    CLOCK,
    PAID,
    ;

    companion object {
        /**
         * Matches names ignoring case, so "live" gives LIVE; null or unknown names fall back to
         * DEFAULT.
         */
        fun findByName(name: String?): BadgeType {
            for (type in BadgeType.values()) {
                if (type.name.equals(name, true)) {
                    return type
                }
            }
            return DEFAULT
        }
    }
}
