/*
 * Wraps another serializer for NullableField types. The descriptor and decoding pass straight to
 * the delegate, while encoding checks isEmpty first and writes JSON null instead of delegating.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class NullableFieldSerializer<T : NullableField>(
    private val delegate: KSerializer<T>
) : KSerializer<T> {
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun deserialize(decoder: Decoder): T {
        return delegate.deserialize(decoder).also { println(it) }
    }

    override fun serialize(encoder: Encoder, value: T) {
        println(value)
        // An empty value never reaches the delegate, so none of its properties are written.
        if (!value.isEmpty()) {
            delegate.serialize(encoder, value)
        } else {
            encoder.encodeNull()
        }
    }
}
