package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Holds the contact list under one key; the list may be empty.
 */
internal data class AdestraContactsDTO(
    @field:c_2("contacts") val contacts: List<AdestraContactDTO>
)
