package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class RemoveEmptyObjectProperties<T>(serializer: KSerializer<T>) :
    JsonTransformingSerializer<T>(serializer) {
    /**
     * Drops properties whose value is an empty string; JSON null keeps its "null" content and
     * stays. Every property must be primitive, since jsonPrimitive throws on objects or arrays.
     */
    override fun transformSerialize(element: JsonElement) =
        JsonObject(element.jsonObject.filter { it.value.jsonPrimitive.content != "" })
}
