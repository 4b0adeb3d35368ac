package com.syvetro.fx.core.services.logging.models

import java.util.concurrent.ConcurrentHashMap

class LoginEvent {

    /* Login Succeeded */
    private var isLoginSucceeded: Boolean = false

    /* String Parameters map */
    val stringParameters: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /* Integer Parameters map */
    val integerParameters: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    /**
     * Returns this for chaining. Until this is called, loginSucceeded() reports false.
     */
    fun setLoginSucceeded(isLoginSucceeded: Boolean): LoginEvent {
        this.isLoginSucceeded = isLoginSucceeded
        return this
    }

    /* The boolean of successful login */
    fun loginSucceeded(): Boolean = isLoginSucceeded
}
