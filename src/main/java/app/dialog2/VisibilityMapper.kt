/*
 * Collapses three visibility flags into one DialogVisibility value, covering all eight
 * combinations.
 */
package app.dialog2

object VisibilityMapper {

    /** The [DialogVisibility] for the shown positive button, negative button and subtitle. */
    fun toDialogVisibility(isPositiveVisible: Boolean, isNegativeVisible: Boolean, isSubtitleVisible: Boolean): DialogVisibility =
        when {
            // Branches are checked top down, so the three-flag case must come first; otherwise
            // true, true, true would stop at POSITIVE_AND_NEGATIVE_VISIBLE.
            isPositiveVisible && isNegativeVisible && isSubtitleVisible -> DialogVisibility.ALL_VISIBLE
            isPositiveVisible && isNegativeVisible -> DialogVisibility.POSITIVE_AND_NEGATIVE_VISIBLE
            isPositiveVisible && isSubtitleVisible -> DialogVisibility.POSITIVE_AND_SUBTITLE_VISIBLE
            isNegativeVisible && isSubtitleVisible -> DialogVisibility.NEGATIVE_AND_SUBTITLE_VISIBLE
            // Single flags come after every pair for the same reason.
            isPositiveVisible -> DialogVisibility.POSITIVE_VISIBLE
            isNegativeVisible -> DialogVisibility.NEGATIVE_VISIBLE
            isSubtitleVisible -> DialogVisibility.SUBTITLE_VISIBLE
            else -> DialogVisibility.NONE_VISIBLE
        }
}
