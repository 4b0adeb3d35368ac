package app.login.api

/** The Adestra service as AdestraApiService builds it; it calls no endpoint yet. */
interface ApiService
