package app.media.validation

/**
 * Where the media validation service is reached, from the API configuration, and how long a call
 * may take.
 */
interface ValidationMediaConfiguration {
    val baseUrl: String
    val timeout: Long
}
