package auth

/** The UIE service's calls, as UIEApiService implements them; it has none yet. */
interface UieApi
