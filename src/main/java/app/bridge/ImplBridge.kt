/*
 * Returns the given Bitrate as a FeatureFlagService, which Bitrate implements.
 */
package app.bridge

import app.feature.Bitrate
import featureflags.FeatureFlagService

class ImplBridge {
    fun adapt(impl: Bitrate): FeatureFlagService = impl
}
