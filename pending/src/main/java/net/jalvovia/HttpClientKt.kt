package net.jalvovia

import calladapter.CallAdapterProvider
import converter.ConverterFactory
import java.util.concurrent.TimeUnit
import serialization.SerializerFactory
import sg.F_2
import tg.g_2
import ug.a_2
import vd.w_2
import vd.z_2

/**
 * The same timeout, in seconds, goes to f and L, and interceptors are added in argument order.
 */
fun z_2.configureClient(timeout: Long, vararg interceptors: w_2): z_2 {
    val client = this.C()
        .f(timeout, TimeUnit.SECONDS)
        .L(timeout, TimeUnit.SECONDS)

    interceptors.forEach {
        client.a(it)
    }

    return client.c()
}

/**
 * Builds an implementation of serviceType bound to baseUrl and this client.
 */
fun <T> z_2.createRetrofitService(baseUrl: String, serviceType: Class<T>): T =
    F_2.b_2()
        .c(baseUrl)
        .g(this)
        .a(CallAdapterProvider.create())
        .a(g_2.d())
        .b(a_2.g(SerializerFactory().create()))
        .b(ConverterFactory())
        .e()
        .b(serviceType)
