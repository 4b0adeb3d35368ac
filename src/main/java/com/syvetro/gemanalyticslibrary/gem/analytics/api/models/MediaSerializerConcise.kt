/*
 * Exposes a Media serializer that hands every call to RemoveEmptyObjectProperties wrapping Media's
 * generated serializer.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.KSerializer

object MediaSerializerConcise :
    KSerializer<GemAppAnalyticsRequest.Content.Media> by RemoveEmptyObjectProperties(GemAppAnalyticsRequest.Content.Media.serializer())
