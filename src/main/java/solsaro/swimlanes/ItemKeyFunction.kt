/*
 * Turns an index into a key by calling keyFn with that index and its item.
 */
package solsaro.swimlanes

internal class ItemKeyFunction(
    private val keyFn: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return keyFn(index, items[index])
    }
}
