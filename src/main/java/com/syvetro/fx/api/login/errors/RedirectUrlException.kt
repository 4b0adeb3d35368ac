/*
 * Signals a redirect URL failure as an IOException that carries only a message and no cause.
 */
package com.syvetro.fx.api.login.errors

import java.io.IOException

class RedirectUrlException(message: String) : IOException(message)
