/*
 * Holds one integer per product region value, each defaulting to zero when not supplied.
 */
package com.syvetro.fx.api.login.models

data class ProductsRegions(
    private val info: Int = 0,
    private val premiere: Int = 0,
    private val tele: Int = 0,
    private val iciMusique: Int = 0,
    private val ohdio: Int = 0
)
