package callback.noop

/**
 * A start-up task that the app initializer starts once (the Fire TV channel sync, or nothing).
 */
interface Callback {

    fun start()
}
