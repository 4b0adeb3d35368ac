package tv.tou.android.component.analytics.models

import kotlinx.serialization.Serializable

/**
 * CMS Data Layer Model
 */
@Serializable
data class Cms(
    val content: Content,
    val department: Department? = null,
)
