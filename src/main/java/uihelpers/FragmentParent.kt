/*
 * Walks up the parent-fragment chain recursively and returns the nearest ancestor of the given
 * type, or null at the top; the receiver itself is never tested.
 */
package uihelpers

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

fun Fragment.findParentFragmentOfType(parentType: KClass<out Fragment>): Fragment? {
    val parentFragment: Fragment? = parentFragment
    return when {
        parentFragment == null -> null
        parentType.isInstance(parentFragment) -> parentFragment
        else -> parentFragment.findParentFragmentOfType(parentType)
    }
}
