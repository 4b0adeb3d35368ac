/*
 * Sealed family of logstash errors, so a when over them can be exhaustive.
 */
package com.syvetro.fx.logstash.models

sealed class LogstashException(message: String?, cause: Throwable?) : Exception(message, cause) {
  /**
   * Every field has a default, and errorCode is optional.
   */
  data class ApiException(
      override val message: String = "",
      override val cause: Throwable? = null,
      val errorCode: Int? = null
  ) : LogstashException(message, cause)

  data class EventListNotFound(override val message: String) : LogstashException(message, null)
  data class NullApiServiceException(override val message: String) : LogstashException(message, null)
  /**
   * Always requires the underlying cause.
   */
  data class SerializationException(override val message: String, override val cause: Throwable) : LogstashException(message, cause)
}
