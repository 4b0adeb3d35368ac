/*
 * Disposable that runs the supplied callback every time dispose is called.
 */
package app.disposal

class CallbackDisposable(private val onDispose: () -> Unit) : Disposable {
    override fun dispose() {
        onDispose()
    }
}
