package com.syvetro.fx.api.login.models.dto

import com.syvetro.fx.api.login.models.ProductsRegions
import q7.c_2

data class ProductsRegionsDTO(
    @c_2("info") val info: Int? = null,
    @c_2("tele") val tele: Int? = null,
    @c_2("iciMusique") val iciMusique: Int? = null,
    @c_2("ohdio") val ohdio: Int? = null,
    @c_2("premiere") val premiere: Int? = null
){
    object Converter {
        /**
         * A null DTO or any null field becomes 0, e.g. tele = null gives tele = 0, so a missing
         * count cannot be told apart from zero.
         */
        fun from(dto: ProductsRegionsDTO?): ProductsRegions = ProductsRegions(
            info = dto?.info ?: 0,
            premiere = dto?.premiere ?: 0,
            tele = dto?.tele ?: 0,
            iciMusique = dto?.iciMusique ?: 0,
            ohdio = dto?.ohdio ?: 0
        )
    }
}
