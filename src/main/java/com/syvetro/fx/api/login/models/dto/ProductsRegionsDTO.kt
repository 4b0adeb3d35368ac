/*
 * Gson fills nullable per-product counts, and the Converter turns them into a ProductsRegions
 * model with no nulls.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName
import com.syvetro.fx.api.login.models.ProductsRegions
data class ProductsRegionsDTO(
    @SerializedName("info") val info: Int? = null,
    @SerializedName("tele") val tele: Int? = null,
    @SerializedName("iciMusique") val iciMusique: Int? = null,
    @SerializedName("ohdio") val ohdio: Int? = null,
    @SerializedName("premiere") val premiere: Int? = null
){
    object Converter {
        /**
         * A null DTO and a null field both become 0. For example, a DTO with only info = 3 gives
         * info 3 and zero for the other four.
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
