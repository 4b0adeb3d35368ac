package app.login.api

/** The UIE service as UIEApiService builds it; it calls no endpoint yet. */
interface LoginApi
