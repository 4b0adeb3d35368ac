/*
 * Both line counts must be positive and minLines at most maxLines; (2, 1) throws
 * IllegalArgumentException.
 */
package ui.compose

fun validateLines(minLines: Int, maxLines: Int) {
    require(minLines > 0 && maxLines > 0) {
        "both minLines $minLines and maxLines $maxLines must be greater than zero"
    }
    require(minLines <= maxLines) {
        "minLines $minLines must be less than or equal to maxLines $maxLines"
    }
}
