/*
 * Maps an index to the runtime Kotlin class of the item at that index.
 */
package solsaro.swimlanes

internal class ItemTypeFunction(
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return items[index]::class
    }
}
