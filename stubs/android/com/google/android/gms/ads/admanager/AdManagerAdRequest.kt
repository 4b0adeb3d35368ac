// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (play-services-ads is not
// served): an ad request with the publisher id, targeting and network extras its builder collects.
package com.google.android.gms.ads.admanager

import android.os.Bundle
import com.google.android.gms.ads.AdRequest

/**
 * Targeting and extras are exposed as Maps here, whereas the SDK's request returns custom
 * targeting as a Bundle.
 */
class AdManagerAdRequest private constructor(
    publisherProvidedId: String?,
    customTargeting: Map<String, String>,
    networkExtras: Map<Class<*>, Bundle>,
) : AdRequest(publisherProvidedId, customTargeting, networkExtras) {

    class Builder {
        private var publisherProvidedId: String? = null
        private val customTargeting = linkedMapOf<String, String>()
        private val networkExtras = linkedMapOf<Class<*>, Bundle>()

        fun setPublisherProvidedId(publisherProvidedId: String?): Builder = apply {
            this.publisherProvidedId = publisherProvidedId
        }

        fun addCustomTargeting(key: String, value: String): Builder = apply {
            customTargeting[key] = value
        }

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = apply {
            this.networkExtras[adapterClass] = networkExtras
        }

        fun build(): AdManagerAdRequest =
            AdManagerAdRequest(publisherProvidedId, customTargeting.toMap(), networkExtras.toMap())
    }
}
