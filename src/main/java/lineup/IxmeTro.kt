/*
 * Pairs a personalized lineup content item with a nullable key.
 */
package lineup

import app.content.model.ContentItem

data class IxmeTro(
    val key: String?,
    val personalizedLineup: ContentItem.PersonalizedLineup,
)
