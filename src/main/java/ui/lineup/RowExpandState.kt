/*
 * Maps a row's expand level to a state: exactly 1 is Expand, exactly 0 is Collapse.
 */
package ui.lineup

enum class RowExpandState(val level: Float) {
    Expand(1.0f),
    Collapse(0.0f),
    Moving(-1.0f);

    companion object {
        /**
         * Exact float checks, so 0.5 or 0.999 both give Moving, as does -1.
         */
        fun fromLevel(level: Float): RowExpandState {
            return if(level == 1f) Expand
            else if(level == 0f) Collapse
            else Moving
        }
    }
}
