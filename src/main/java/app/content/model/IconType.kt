/*
 * Icon kinds. findByName matches ignoring case and returns null when nothing matches, where
 * BadgeType's lookup falls back to a default.
 */
package app.content.model

enum class IconType {
    CALENDAR,
    HIGHLIGHT,
    BROWSE,
    DESTINATION,
    ;

    companion object {
        fun findByName(type: String?): IconType? {
            for (iconType in values()) {
                if (iconType.name.equals(type, true)) {
                    return iconType
                }
            }

            return null
        }
    }
}
