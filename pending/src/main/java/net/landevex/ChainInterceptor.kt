package net.landevex

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object ChainInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This is an unchecked cast that throws ClassCastException if the chain is not a RealInterceptorChain.
        chain as RealInterceptorChain

        // Copy of the chain carrying the value from f().t(chain); all other values keep their defaults.
        val newChain = chain.e(
            requestHeader = chain.f().t(chain)
        )
        // Proceeds with the copy, not the original chain.
        val response = newChain.a(chain.j())
        return response
    }
}
