package app.instance

/**
 * Provider of App instance id.
 */
interface AppInstanceProvider {

    /**
     * Reads the same id that setAppInstanceId writes.
     */
    fun getAppInstanceId(): String?

    fun setAppInstanceId(appInstanceId: String)
}
