/*
 * An analytics event that carries the content item it concerns.
 */
package app.content2

import app.analytics13.AnalyticsEvent

interface ItemHolder : AnalyticsEvent {
    val item: ContentItem
}
