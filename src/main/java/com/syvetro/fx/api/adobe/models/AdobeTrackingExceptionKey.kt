/*
 * Maps each tracking exception constant to its dotted string key.
 */
package com.syvetro.fx.api.adobe.models

enum class AdobeTrackingExceptionKey(val key: String) {
    SESSION_REFERRER("session.referrer")
}
