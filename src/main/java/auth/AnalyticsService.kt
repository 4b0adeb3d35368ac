package auth

/** The Adestra analytics service's calls, as AdestraApiService implements them; it has none yet. */
interface AnalyticsService
