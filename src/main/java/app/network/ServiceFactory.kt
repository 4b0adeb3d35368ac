package app.network

import apibuilder.ApiServiceBuilder

/**
 * An [ApiServiceBuilder] whose base URL and time-out can be configured.
 */
interface ServiceFactory<T> : apibuilder.ApiServiceBuilder<T> {
    /**
     * Configures the factory with the given API base URL and time-out.
     */
    fun configure(baseUrl: String, timeout: Long)
}
