package callback.noop

/**
 * For places that need a Callback but have nothing to do on close.
 */
class NoOpCallback : Callback {

    override fun onClose() {
        // NO OP
    }
}
