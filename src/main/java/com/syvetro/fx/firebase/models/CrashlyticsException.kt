/*
 * Exception whose message and cause both default to null and go unchanged to Exception.
 */
package com.syvetro.fx.firebase.models

class CrashlyticsException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
