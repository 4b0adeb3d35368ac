/*
 * Maps integer layout attribute codes to alignments, with CENTER for any unknown code.
 */
package ott.android.component.dialog.views

enum class Alignment(private val code: Int) {
    /**
     * Default alignment, centered.
     */
    CENTER(0),

    /**
     * Left-aligned.
     */
    LEFT(1);

    companion object {
        fun fromCode(id: Int): Alignment = Alignment.values().firstOrNull { it.code == id } ?: CENTER
    }
}
