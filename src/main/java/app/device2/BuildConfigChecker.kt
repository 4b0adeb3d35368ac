/*
 * Reports whether the app is a debug build by reading the injected BuildConfigService's isDebug
 * flag.
 */
package app.device2

import config.BuildConfigService

class BuildConfigChecker(private val buildConfigurationService: BuildConfigService) {

    fun isDebugBuild(): Boolean {
        return buildConfigurationService.isDebug
    }
}
