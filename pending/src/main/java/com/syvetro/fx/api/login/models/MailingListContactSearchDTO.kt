package com.syvetro.fx.api.login.models

import q7.c_2

/**
 * email is required. tableId falls back to 1 when the caller omits it.
 */
data class MailingListContactSearchDTO(
    @c_2("email") private val email: String,
    @c_2("coreTableId") private val tableId: Int = 1
)
