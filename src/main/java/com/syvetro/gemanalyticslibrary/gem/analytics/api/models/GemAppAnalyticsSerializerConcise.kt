package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.KSerializer

/**
 * This class makes serialization of nested empty objects from [GemAppAnalyticsRequest] prettier.
 *
 * [RemoveEmptyObjectProperties] deletes the property of type object if it is empty.
 */
object GemAppAnalyticsSerializerConcise :
    KSerializer<GemAppAnalyticsRequest> by RemoveEmptyObjectProperties(GemAppAnalyticsRequest.serializer())
