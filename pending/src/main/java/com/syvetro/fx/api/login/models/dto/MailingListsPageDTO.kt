package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Every field is nullable and defaults to null, so a partial page still builds; callers must check
 * each value before use.
 */
data class MailingListsPageDTO(
    @c_2("totalNumberOfItems") val totalNumberOfItems: Int? = null,
    @c_2("page") val page: Int? = null,
    @c_2("pageSize") val pageSize: Int? = null,
    @c_2("items") val items: List<MailingListDTO>? = null,
    @c_2("selfLink") val selfLink: SelfLinkDTO? = null,

    // navigation links
    @c_2("firstPageLink") val firstPageLink: String? = null,
    @c_2("previousPageLink") val previousPageLink: String? = null,
    @c_2("nextPageLink") val nextPageLink: String? = null,
    @c_2("lastPageLink") val lastPageLink: String? = null
)
