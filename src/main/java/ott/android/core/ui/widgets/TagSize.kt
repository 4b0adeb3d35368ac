package ott.android.core.ui.widgets

/**
 * fromValue matches on value, not ordinal, so entries can be reordered without changing what
 * layouts select.
 */
internal enum class TagSize(private val value: Int) {

    /**
     * Uses a drawable padding of Dimens.premiumTagPaddingSmall
     * and a drawable size of Dimens.premiumTagIconSizeSmall
     */
    SMALL(0),

    /**
     * Uses a drawable padding of Dimens.premiumTagPaddingLarge
     * and a drawable size of Dimens.premiumTagIconSizeLarge
     */
    LARGE(1)
    ;

    companion object {

        // Unknown values fall back to SMALL
        fun fromValue(value: Int): TagSize {
            return entries.find { it.value == value } ?: SMALL
        }
    }
}
