/*
 * A closed set of actions: removing one entry named by its index, program URL and title, or a
 * field-less reset; being sealed lets a `when` cover both cases without an else branch.
 */
package app.myviews

sealed class MyViewsAction {
    class RemoveMyViewAtIndex(
        val index: Int,
        val programUrl: String,
        val title: String,
    ) : MyViewsAction() {
        /**
         * Two removals are equal only when index, URL and title all match, as a data class would
         * compare them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemoveMyViewAtIndex) return false

            if (index != other.index) return false
            if (programUrl != other.programUrl) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = index
            result = 31 * result + programUrl.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "RemoveMyViewAtIndex(index=$index, programUrl=$programUrl, title=$title)"
        }
    }
    object Reset : MyViewsAction()
}
