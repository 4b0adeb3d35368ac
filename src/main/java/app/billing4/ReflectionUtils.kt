/*
 * Wraps class lookup, method lookup and method invocation so that failures return null instead of
 * throwing. Expected lookup and invocation failures are ignored silently, and any other Throwable
 * goes to CrashGuard.handleThrowable. While CrashGuard reports the process as crashing, every
 * method returns null without trying.
 */
package app.billing4

import android.content.Context
import app.crash.CrashGuard
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {

    @JvmStatic
    fun findClass(className: String): Class<*>? {
        if (CrashGuard.isProcessCrashing(ReflectionUtils::class.java)) return null
        try {
            return Class.forName(className)
        } catch (e: ClassNotFoundException) {
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, ReflectionUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun findClassInContext(context: Context, className: String): Class<*>? {
        if (CrashGuard.isProcessCrashing(ReflectionUtils::class.java)) return null
        try {
            // Use context's classloader instead of default one.
            return context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, ReflectionUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashGuard.isProcessCrashing(ReflectionUtils::class.java)) return null
        try {
            // getDeclaredMethod finds methods declared on this class itself, private ones
            // included, but not inherited ones.
            return clazz.getDeclaredMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, ReflectionUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashGuard.isProcessCrashing(ReflectionUtils::class.java)) return null
        try {
            // getMethod finds only public methods, including inherited ones.
            return clazz.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, ReflectionUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method, instance: Any?, vararg args: Any): Any? {
        if (CrashGuard.isProcessCrashing(ReflectionUtils::class.java)) return null
        try {
            // A null instance is passed through as null, which suits static methods. An instance
            // of the wrong type makes cast throw ClassCastException, which reaches CrashGuard.
            val castedInstance = instance?.let { clazz.cast(it) }
            // An exception thrown inside the target arrives wrapped in InvocationTargetException
            // and yields null, so callers cannot tell it apart from a method that returns null.
            return method.invoke(castedInstance, *args)
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, ReflectionUtils::class.java)
        }
        return null
    }
}
