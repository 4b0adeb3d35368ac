/*
 * Page metadata that also carries extra key/value pairs sent with page views.
 */
package app.analytics4

import com.syvetro.fx.analytics.models.ContentMeta

class ContentMetaWithParams(
    title: String,
    contextData: Map<String, Any>,
    val parameters: List<Pair<String, String>>,
) : ContentMeta(
    title,
    contextData
)
