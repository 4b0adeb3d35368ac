/*
 * Maps an integer attribute code to an alignment, falling back to CENTER when unknown.
 */
package tv.tou.android.video.ui.view.widgets

enum class BlockAlignment(private val code: Int) {
    CENTER(0),
    LEFT(1);

    companion object {
        fun fromCode(code: Int): BlockAlignment {
            return values().firstOrNull { it.code == code } ?: CENTER
        }
    }
}
