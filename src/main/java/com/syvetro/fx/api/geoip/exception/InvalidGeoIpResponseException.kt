/*
 * Exception type whose required message is also passed to Exception's constructor.
 */
package com.syvetro.fx.api.geoip.exception

class InvalidGeoIpResponseException(override val message: String) : Exception(message)
