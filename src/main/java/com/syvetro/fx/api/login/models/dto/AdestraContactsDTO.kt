/*
 * Wraps the "contacts" JSON array, with each element read as an AdestraContactDTO.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal data class AdestraContactsDTO(
    @field:SerializedName("contacts") val contacts: List<AdestraContactDTO>
)
