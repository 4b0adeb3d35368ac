/*
 * Gson maps one page of a paged mailing-list response onto this class. Every field is nullable
 * with a null default, so a key missing from the JSON stays null instead of failing. The self link
 * is a nested object, while the four navigation links are plain strings.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal data class MailingListsPageDTO(
    @SerializedName("totalNumberOfItems") val totalNumberOfItems: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("items") val items: List<MailingListDTO>? = null,
    @SerializedName("selfLink") val selfLink: SelfLinkDTO? = null,

    // navigation links
    @SerializedName("firstPageLink") val firstPageLink: String? = null,
    @SerializedName("previousPageLink") val previousPageLink: String? = null,
    @SerializedName("nextPageLink") val nextPageLink: String? = null,
    @SerializedName("lastPageLink") val lastPageLink: String? = null
)
