/*
 * Maps Kotlin callables to the Java Constructor, Field or Method behind them, through the caller
 * member held by kotlin-reflect's implementation objects. It also converts a KType to a Java Type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflection

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.computeJavaType
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

/**
 * The safe cast gives null when the caller's member is not a constructor.
 */
internal val <T> KFunction<T>.javaConstructor: Constructor<T>? get() = this.asKCallableImpl()?.caller?.member as? Constructor<T>

internal val KProperty<*>.javaField: Field?
    get() = this.asKPropertyImpl()?.javaField

internal val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

internal val KFunction<*>.javaMethod: Method?
    get() = this.asKCallableImpl()?.caller?.member as? Method

internal val KMutableProperty<*>.javaSetter: Method?
    get() = setter.javaMethod

/**
 * Uses the cached Java type when there is one and otherwise computes it. A KType that is not a
 * KTypeImpl throws ClassCastException.
 */
fun KType.getJavaType(): Type = (this as KTypeImpl).javaType ?: this.computeJavaType()
