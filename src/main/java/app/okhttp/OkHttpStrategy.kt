/*
 * Lets OkHttp client building be swapped at runtime through one global strategy held in the
 * companion. The companion itself implements the interface without overriding build, so building
 * through it forwards to whatever strategy is current, which starts as a plain builder.build() and
 * is logged on each replacement.
 */
package app.okhttp

import android.util.Log
import okhttp3.OkHttpClient

interface OkHttpStrategy {
    // Unless overridden, building goes through the globally selected strategy.
    fun build(builder: OkHttpClient.Builder): OkHttpClient = strategy.build(builder)

    object DefaultStrategy : OkHttpStrategy {
        override fun build(builder: OkHttpClient.Builder): OkHttpClient {
            return builder.build()
        }
    }

    companion object StrategyHolder : OkHttpStrategy {
        var strategy: OkHttpStrategy = DefaultStrategy
            set(strategy) {
                Log.i("OkHttpStrategy", "Setting strategy: $strategy")
                field = strategy
            }
    }

}
