@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // okhttp's internal chain members

package net.landevex

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object ChainInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This is an unchecked cast that throws ClassCastException if the chain is not a RealInterceptorChain.
        chain as RealInterceptorChain

        // Copy of the chain carrying the exchange from call.initExchange(chain); all other values keep their defaults.
        val newChain = chain.copy(
            exchange = chain.call.initExchange(chain)
        )
        // Proceeds with the copy, not the original chain.
        return newChain.proceed(chain.request)
    }
}
