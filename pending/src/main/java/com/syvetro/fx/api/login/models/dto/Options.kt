package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * listId is non-null with no default, so it must always be supplied.
 */
class Options(
    @c_2("list_id")
    val listId: List<Int>
)
