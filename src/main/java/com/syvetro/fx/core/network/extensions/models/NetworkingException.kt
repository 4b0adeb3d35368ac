/*
 * Open Exception with an optional message, an optional cause and a public nullable errorCode.
 */
package com.syvetro.fx.core.network.extensions.models

open class NetworkingException(message: String? = null, cause: Throwable? = null, val errorCode: Int? = null) :
    Exception(message, cause)
