/*
 * Holds constant tracking values; TRACK supplies the default actionPEV1 setting.
 */
package com.syvetro.fx.api.adobe.models

object AdobeTrackingValues {
    const val TRACK = "trackAction"
}
