package app.media.validation

/**
 * Where the media meta service is reached, from the API configuration, and how long a call may take.
 */
interface MediaApiConfig {
    val baseUrl: String
    val timeout: Long
}
