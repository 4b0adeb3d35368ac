/*
 * Copies the adapter's items into a list in index order; an empty adapter gives an empty list.
 */
package uihelpers

import androidx.leanback.widget.ObjectAdapter

fun ObjectAdapter.items(): List<Any> = (0 until size()).map { i -> get(i) }
