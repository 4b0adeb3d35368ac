@file:JvmName("NetworkingExceptionKt")

package com.syvetro.fx.core.network.extensions.models

fun Throwable.toNetworkingException(): NetworkingException {
    // An existing NetworkingException is returned as is. Otherwise the new one takes this
    // throwable as its cause, and gets an errorCode only from a Retrofit HTTP
    // error.
    return when (this) {
        is NetworkingException -> this
        is retrofit2.HttpException -> {
            NetworkingException(
                message = message,
                cause = this,
                errorCode = code()
            )
        }
        else -> NetworkingException(
            message = message,
            cause = this
        )
    }
}
