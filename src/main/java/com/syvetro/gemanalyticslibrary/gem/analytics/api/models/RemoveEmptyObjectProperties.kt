package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class RemoveEmptyObjectProperties<T>(serializer: KSerializer<T>) :
    JsonTransformingSerializer<T>(serializer) {
    /**
     * Drops properties whose value is an empty string or an empty object; JSON null keeps its
     * "null" content and stays. Arrays and non-empty objects are kept as they are.
     */
    override fun transformSerialize(element: JsonElement) =
        JsonObject(element.jsonObject.filter {
            when (val v = it.value) {
                is JsonPrimitive -> v.content != ""
                is JsonObject -> v.isNotEmpty()
                else -> true
            }
        })
}
