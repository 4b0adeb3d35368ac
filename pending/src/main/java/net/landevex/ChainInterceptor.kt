package net.landevex

import Bd.g_2
import vd.D_2
import vd.w_2

object ChainInterceptor : w_2 {

    override fun a(chain: w_2.a_2): D_2 {
        // This is an unchecked cast that throws ClassCastException if the chain is not a g_2.
        chain as g_2

        // Copy of the chain carrying the value from f().t(chain); all other values keep their defaults.
        val newChain = chain.e(
            requestHeader = chain.f().t(chain)
        )
        // Proceeds with the copy, not the original chain.
        val response = newChain.a(chain.j())
        return response
    }
}
