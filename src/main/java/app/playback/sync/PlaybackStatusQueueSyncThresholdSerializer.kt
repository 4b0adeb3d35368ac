/*
 * Encodes the threshold as its bare eventCount integer and decodes any integer back into it.
 */
package app.playback.sync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlaybackStatusQueueSyncThresholdSerializer : KSerializer<PlaybackStatusQueueSyncThreshold> {
    /**
     * An INT primitive descriptor makes formats write a plain number, e.g. JSON 10 rather than an
     * object with an eventCount key.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("PlaybackStatusQueueSyncThreshold", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: PlaybackStatusQueueSyncThreshold) {
        encoder.encodeInt(value.eventCount)
    }

    /**
     * There is no range check: zero or negative values are wrapped as read.
     */
    override fun deserialize(decoder: Decoder): PlaybackStatusQueueSyncThreshold =
        PlaybackStatusQueueSyncThreshold(decoder.decodeInt())
}
