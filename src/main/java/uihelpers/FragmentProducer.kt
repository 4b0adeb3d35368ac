/*
 * Wraps a fixed fragment as a function that returns it on every call.
 */
package uihelpers

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
