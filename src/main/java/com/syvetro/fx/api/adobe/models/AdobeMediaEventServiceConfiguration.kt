/*
 * Holds media event tracking settings as an immutable value, with optional app id and metadata
 * prefix defaulting to null.
 */
package com.syvetro.fx.api.adobe.models

data class AdobeMediaEventServiceConfiguration(
    val trackingServer: String,
    val reportSuite: String,
    val enableSSL: Boolean,
    val marketingCloudOrgId: String,
    val playerName: String,
    val appId: String? = null,
    val appMetaPrefix: String? = null
)
