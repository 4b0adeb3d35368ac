/*
 * Open Exception subclass whose required message goes straight to Exception.
 */
package com.syvetro.fx.core.exception

open class BrowserNotFoundException(message: String) : Exception(message)
