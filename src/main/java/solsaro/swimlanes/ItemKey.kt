/*
 * Returns the item's key; a non-Keyed item or a null key throws.
 */
package solsaro.swimlanes

import app.content.model.Keyed

internal fun <T> ItemKey(
    index: Int,
    item: T
): Any {
    return (item as Keyed).key!!
}
