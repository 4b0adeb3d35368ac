package ott.android.component.shared.views.widgets

/**
 * The sizes of the badges.
 */
internal enum class BadgeSize(private val value: Int) {
    /**
     * These values are the integers read from the badgeView size attribute in BadgeView.
     */
    SMALL(0), LARGE(1);

    companion object {

        /**
         * Returns the [BadgeSize] with the given [value] or [SMALL] if none is found.
         */
        fun fromValue(value: Int) = entries.find { it.value == value } ?: SMALL
    }
}
