/*
 * Rebuilds a reflection view of a function class from its own Metadata annotation. The encoded
 * data is parsed into a name resolver and a function proto, deserialized into a descriptor, and
 * wrapped as a KFunction with no owning class container.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflection

import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.EmptyContainerForLocal
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.deserializeToDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Reflects a function object into a [KFunction] from its Kotlin metadata.
 * Returns null when the metadata annotation is missing or carries no data.
 */
internal fun <R> Function<R>.reflectFunction(): KFunction<R>? {
    val metadata =
        this.javaClass.getAnnotation(Metadata::class.java) ?: return null

    val d1: Array<String> = metadata.d1.takeIf { it.isNotEmpty() } ?: return null
    val d2 = metadata.d2

    // d1 carries the encoded proto, and d2 the strings the resolver looks names up in.
    val (nameResolver: JvmNameResolver, proto) = JvmProtoBufUtil.readFunctionDataFrom(d1, d2)

    // Bit 3 (value 8) of xi supplies the version's boolean flag.
    val jvmMetadataVersion = JvmMetadataVersion(metadata.mv, metadata.xi and (1 shl 3) != 0)

    val typeTable: TypeTable =
        TypeTable(proto.typeTable)

    val descriptor = this.javaClass.deserializeToDescriptor(
        proto,
        nameResolver,
        typeTable,
        jvmMetadataVersion,
        MemberDeserializer::loadFunction
    )

    // The descriptor's return type is never checked against R, so a wrong R only fails where a
    // result is used.
    @Suppress("UNCHECKED_CAST")
    return KFunctionImpl(EmptyContainerForLocal, descriptor) as KFunction<R>
}
