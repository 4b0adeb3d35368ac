/*
 * Holds action tracking settings; actionPE and actionPEV1 default to AdobeTrackingKeys.DEFAULT_PE
 * and AdobeTrackingValues.TRACK.
 */
package com.syvetro.fx.api.adobe.models

data class AdobeTrackingServiceConfiguration(
    val reportSuite: String,
    val marketingCloudOrgId: String,
    val actionPE: String = AdobeTrackingKeys.DEFAULT_PE,
    val actionPEV1: String = AdobeTrackingValues.TRACK
)
