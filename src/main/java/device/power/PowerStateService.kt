package device.power

/**
 * The device's power state as it bears on the app: battery optimisation, Doze, background limits.
 */
interface PowerStateService {

    fun isIgnoringBatteryOptimizations(): Boolean

    fun isDeviceIdle(): Boolean

    fun isBackgroundRestricted(): Boolean
}
