/*
 * Single audience entry; Gson fills id and abbr by matching JSON keys to the property names.
 */
package com.syvetro.fx.lotame.models

data class AudienceKeyValue(
    val id: String?,
    val abbr: String?
)
