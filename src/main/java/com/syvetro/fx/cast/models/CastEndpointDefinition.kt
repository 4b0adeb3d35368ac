package com.syvetro.fx.cast.models

/**
 * A config that is used to call for media information
 *
 * @param url the endpoint url
 * @param clientKey of the calling app
 */
data class CastEndpointDefinition(val url: String, val clientKey: String)
