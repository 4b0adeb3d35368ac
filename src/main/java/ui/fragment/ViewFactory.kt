/*
 * Lets a subclass supply the root view BaseFragment displays.
 */
package ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ViewFactory {
    fun createView(inflater: LayoutInflater, container: ViewGroup?): View?
}
