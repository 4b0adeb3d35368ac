package app.converters

import adobe.result.Try
import mapping.logIfNull
import mapping.logIfNullOrEmpty
import logging.Logger

abstract class BaseConverter<FROM, TO>(
    protected val loggerService: Logger
) : Converter<FROM, TO> {
    protected open val tag = javaClass.simpleName

    /**
     * Logs under tag, then throws if variable is null; empty strings are logged but still
     * returned.
     */
    protected fun <T> requireValue(variable: T?, propertyName: String): T =
        Try {
            // A null value also matches String?, so nulls always take this first branch.
            when (variable) {
                is String? -> loggerService.logIfNullOrEmpty(
                    tag = tag,
                    variable = variable,
                    name = propertyName
                )
                else -> loggerService.logIfNull(
                    tag = tag,
                    variable = variable,
                    name = propertyName
                )
            }

            variable ?: throw Exception("Variable '$propertyName' is null and should not use nullable (Ref. $tag)")
        }.get()
}
