/*
 * Base for model converters that lets subclasses demand non-null fields, logging absent values
 * before failing the conversion.
 */
package app.converters

import adobe.result.Try
import app.lineup.mapping.logIfNull
import app.lineup.mapping.logIfNullOrEmpty
import logging.Logger

abstract class BaseConverter<FROM, TO>(
    protected val loggerService: Logger
) : Converter<FROM, TO> {
    /**
     * Defaults to the runtime subclass name, so log lines and exception text name the concrete
     * converter.
     */
    protected open val tag = javaClass.simpleName

    protected fun <T> requireValue(variable: T?, propertyName: String): T =
        Try {
            // A null of any type also matches String?, so every null goes through the
            // null-or-empty logger; an empty string is logged but still returned.
            when (variable) {
                is String? -> loggerService.logIfNullOrEmpty(
                    tag = tag,
                    value = variable,
                    propertyName = propertyName
                )
                else -> loggerService.logIfNull(
                    tag = tag,
                    value = variable,
                    propertyName = propertyName
                )
            }

            // The exception is raised inside the Try block, and the outcome is taken out with
            // get().
            variable ?: throw Exception("Variable '$propertyName' is null and should not use nullable (Ref. $tag)")
        }.get()

    /**
     * Without the distinct JVM name, this extension and the function above would have clashing JVM
     * signatures.
     */
    @JvmName("requireValueOf")
    protected fun <T> T?.requireValue(propertyName: String): T = requireValue(this, propertyName)
}
