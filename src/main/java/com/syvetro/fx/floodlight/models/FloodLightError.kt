/*
 * Sealed set of failure cases, each with a message and an error code. NoUrlProvided is one shared
 * instance that keeps the default code of -1.
 */
package com.syvetro.fx.floodlight.models

sealed class FloodLightError(private val message: String, private val errorCode: Int = -1) {
    object NoUrlProvided : FloodLightError("No Url Provided")

    data class ApiError(private val message: String, private val errorCode: Int) :
        FloodLightError(message = message, errorCode = errorCode)

    data class Unknown(private val message: String, private val errorCode: Int) :
        FloodLightError(message = message, errorCode = errorCode)
}
