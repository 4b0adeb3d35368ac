package navbar

import androidx.fragment.app.Fragment

/**
 * Gives this fragment's view the focus when [predicate] holds and focus is not already inside it.
 * Posted, so it runs once the resumed view is laid out and the activity's focus has settled.
 */
fun Fragment.ensureBottomNavFocus(predicate: () -> Boolean) {
    val root = view ?: return
    root.post {
        if (isResumed && predicate() && !root.hasFocus()) {
            root.requestFocus()
        }
    }
}
