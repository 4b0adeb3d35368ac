package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Two separate id lists; nothing here requires them to match or be non-empty.
 */
internal data class MailingListUnsubscriptionRequestDTO(
    @field:c_2("list_ids") val listIds: List<Int>,
    @field:c_2("unsub_list_ids") val unsubListIds: List<Int>
)
