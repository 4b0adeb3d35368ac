/*
 * Turns the easter egg on only when the injected build checker reports a debug build.
 */
package ui.easteregg.settings

import app.device2.BuildConfigChecker
import config.BuildConfiguration

class EasterEggSetting internal constructor(
    private val isEasterEggEnabled: BuildConfigChecker,
) : BuildConfiguration {

    override fun isEasterEggEnabled(): Boolean {
        return isEasterEggEnabled.isDebugBuild()
    }

}
