package tv.tou.android.interactors.environment.models

/**
 * API configuration used by user api client
 */
data class UserApiConfiguration(
    val loginApiBaseUrl: String,
    val loginApiTimeout: Long,
    val profilingApiBaseUrl: String,
    val profilingTimeout: Long,
    val mobileScopes: String
)
