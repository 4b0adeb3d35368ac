/*
 * Holds constant tracking keys; DEFAULT_PE supplies AdobeTrackingServiceConfiguration's default
 * actionPE.
 */
package com.syvetro.fx.api.adobe.models

object AdobeTrackingKeys {
    // Actions
    const val DEFAULT_PE = "lnk_o"
}
