/*
 * Reports whether every JVM member behind a Kotlin callable is accessible, by checking each kind
 * of callable's field, getter, setter, method, default-argument method or constructor. A member
 * that does not exist counts as accessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflection

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl

internal val KCallable<*>.isAccessible: Boolean
    get() = when (this) {
        is KMutableProperty<*> -> {
            val getter = javaField?.isAccessible ?: true && javaGetter?.isAccessible ?: true
            getter && javaSetter?.isAccessible ?: true
        }
        is KProperty<*> -> javaField?.isAccessible ?: true && javaGetter?.isAccessible ?: true
        is KProperty.Getter<*> -> property.javaField?.isAccessible ?: true && javaMethod?.isAccessible ?: true
        is KMutableProperty.Setter<*> -> property.javaField?.isAccessible ?: true && javaMethod?.isAccessible ?: true
        is KFunction<*> -> {
            javaMethod?.isAccessible ?: true &&
                (asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.isAccessible ?: true &&
                javaConstructor?.isAccessible ?: true
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
    }
