package callback.noop

/**
 * For places that need a Callback but have nothing to start.
 */
class NoOpCallback : Callback {

    override fun start() {
        // NO OP
    }
}
