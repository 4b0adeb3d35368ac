/*
 * Sends two integer id lists, "list_ids" and "unsub_list_ids", serialized as JSON arrays.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal data class MailingListUnsubscriptionRequestDTO(
    @field:SerializedName("list_ids") val listIds: List<Int>,
    @field:SerializedName("unsub_list_ids") val unsubListIds: List<Int>
)
