/*
 * Gson writes the list of integer identifiers under the "list_id" key.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

class Options(
    @SerializedName("list_id")
    val listId: List<Int>
)
