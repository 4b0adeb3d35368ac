/*
 * configureClient derives a new OkHttpClient from the receiver with equal connect and read
 * timeouts in seconds. The given interceptors are added in order after the receiver's own.
 * createRetrofitService binds a Retrofit service to that client. Retrofit tries call adapters and
 * converters in registration order, so the custom ones take precedence over RxJava3 and Gson.
 */
package net.jalvovia

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import calladapter.CallAdapterProvider
import network.converter.DefaultConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import serialization.SerializerFactory
/**
 * The receiver is not changed. A timeout of zero is passed through to OkHttp as is.
 */
fun OkHttpClient.configureClient(timeout: Long, vararg interceptors: Interceptor): OkHttpClient {
    val client = this.newBuilder()
        .connectTimeout(timeout, TimeUnit.SECONDS)
        .readTimeout(timeout, TimeUnit.SECONDS)

    interceptors.forEach {
        client.addInterceptor(it)
    }

    return client.build()
}

fun <T> OkHttpClient.createRetrofitService(baseUrl: String, serviceType: Class<T>): T =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(this)
        .addCallAdapterFactory(CallAdapterProvider.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(DefaultConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(SerializerFactory().create()))
        .build()
        .create(serviceType)
