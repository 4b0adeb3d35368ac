package callbacks

/**
 * A service that App starts once at process start.
 */
interface ServiceInitializer {

    fun initService()
}
