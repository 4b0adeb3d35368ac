/*
 * buildClient uses the current global strategy; buildWithStrategy replaces it globally first.
 */
package app.okhttp

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.buildClient(): OkHttpClient {
    return OkHttpStrategy.build(this)
}
fun OkHttpClient.Builder.buildWithStrategy(okHttpStrategy: OkHttpStrategy): OkHttpClient {
    // The assignment persists, so later buildClient calls also use this strategy.
    OkHttpStrategy.strategy = okHttpStrategy
    return OkHttpStrategy.build(this)
}
