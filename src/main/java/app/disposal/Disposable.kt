/*
 * Contract for releasable resources, with duplicate-free registration into a list.
 */
package app.disposal

interface Disposable {
    fun dispose()

    fun addTo(disposeOn: MutableList<Disposable>) {
        if (!disposeOn.contains(this)) {
            disposeOn.add(this)
        }
    }
}
